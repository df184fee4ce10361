/*
 * Binds the item_message_with_preview layout, whose root LinearLayout is itself the allPreviewRoot
 * view, so getRoot and allPreviewRoot return the same object. Inflation goes through bind, which
 * does no child lookups and so never reports a missing view.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMessageWithPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allPreviewRoot;

  private ItemMessageWithPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allPreviewRoot) {
    this.rootView = rootView;
    this.allPreviewRoot = allPreviewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageWithPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_with_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageWithPreviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is cast directly; the cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout allPreviewRoot = (LinearLayout) rootView;

    return new ItemMessageWithPreviewBinding((LinearLayout) rootView, allPreviewRoot);
  }
}
