/*
 * Binds the item_message_text_system layout, a LinearLayout root with one emoji-capable text view
 * under msg_content_text. The plain text message binding uses the same ID. Here no preview
 * container is required, so bind succeeds with only the text view present.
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

public final class ItemMessageTextSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, because bind throws before construction when the view is missing.
   */
  @NonNull
  public final EmojiAppCompatTextView msgContentText;

  private ItemMessageTextSystemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView msgContentText) {
    this.rootView = rootView;
    this.msgContentText = msgContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_text_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextSystemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.msg_content_text;
      EmojiAppCompatTextView msgContentText = rootView.findViewById(id);
      if (msgContentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMessageTextSystemBinding((LinearLayout) rootView, msgContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
