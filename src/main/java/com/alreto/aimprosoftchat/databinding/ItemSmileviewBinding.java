/*
 * Binds the item_smileview layout, a LinearLayout holding an EmojiAppCompatTextView and a label
 * TextView. Both inflate methods end in bind, which finds the two views by id before building the
 * object. getRoot returns the LinearLayout.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemSmileviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the emoji-aware text view from the androidx emoji library, so the layout must declare
   * that widget under emoji_icon, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView emojiIcon;

  @NonNull
  public final TextView smileLabel;

  private ItemSmileviewBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView emojiIcon, @NonNull TextView smileLabel) {
    this.rootView = rootView;
    this.emojiIcon = emojiIcon;
    this.smileLabel = smileLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmileviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmileviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this row; parent only supplies layout params, and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_smileview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmileviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If emoji_icon is missing, smile_label is never looked up, and the error names emoji_icon.
    missingId: {
      id = R.id.emoji_icon;
      EmojiAppCompatTextView emojiIcon = rootView.findViewById(id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.smile_label;
      TextView smileLabel = rootView.findViewById(id);
      if (smileLabel == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemSmileviewBinding((LinearLayout) rootView, emojiIcon, smileLabel);
    }
    // id still holds whichever of the two ids failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
