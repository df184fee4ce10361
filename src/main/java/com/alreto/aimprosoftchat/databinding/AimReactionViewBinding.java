/*
 * Wraps the aim_reaction_view layout, whose root FrameLayout is the only view it exposes. bind
 * does no ID lookup and stores the root twice, as rootView and as reactionRootView, so both fields
 * refer to the same object.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class AimReactionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout reactionRootView;

  private AimReactionViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reactionRootView) {
    this.rootView = rootView;
    this.reactionRootView = reactionRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AimReactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AimReactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aim_reaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AimReactionViewBinding bind(@NonNull View rootView) {
    // The root is checked directly, since there is no child lookup to report a missing ID; a null
    // root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a FrameLayout.
    FrameLayout reactionRootView = (FrameLayout) rootView;

    return new AimReactionViewBinding((FrameLayout) rootView, reactionRootView);
  }
}
