/*
 * Binds the item_message_text layout, a LinearLayout root holding an emoji-capable message text
 * view and a LinearLayout container for URL previews. bind finds the text view first and the
 * preview container second, and returns the binding only when both exist. inflate inflates the
 * layout and then calls bind.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView msgContentText;

  /**
   * Found by ID and typed as LinearLayout, so the layout element with this ID must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout previewUrlContainer;

  private ItemMessageTextBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView msgContentText,
      @NonNull LinearLayout previewUrlContainer) {
    this.rootView = rootView;
    this.msgContentText = msgContentText;
    this.previewUrlContainer = previewUrlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.msg_content_text;
      EmojiAppCompatTextView msgContentText = rootView.findViewById(id);
      if (msgContentText == null) {
        break missingId;
      }

      // Checked only after msg_content_text succeeds, so when both are missing the message names
      // msg_content_text.
      id = R.id.previewUrlContainer;
      LinearLayout previewUrlContainer = rootView.findViewById(id);
      if (previewUrlContainer == null) {
        break missingId;
      }

      return new ItemMessageTextBinding((LinearLayout) rootView, msgContentText,
          previewUrlContainer);
    }
    // id holds the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
