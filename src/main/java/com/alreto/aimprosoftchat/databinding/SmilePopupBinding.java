/*
 * Binds the smile_popup layout, whose root is itself the SmileView. No child lookups are needed,
 * and the single public field is the same object that getRoot() returns.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.SmileView;

import java.util.Objects;

public final class SmilePopupBinding implements ViewBinding {
  @NonNull
  private final SmileView rootView;

  @NonNull
  public final SmileView smileView;

  private SmilePopupBinding(@NonNull SmileView rootView, @NonNull SmileView smileView) {
    this.rootView = rootView;
    this.smileView = smileView;
  }

  @Override
  @NonNull
  public SmileView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmilePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmilePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; adding the root to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.smile_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmilePopupBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no lookup that would fail first. A null view throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a SmileView.
    SmileView smileView = (SmileView) rootView;

    return new SmilePopupBinding((SmileView) rootView, smileView);
  }
}
