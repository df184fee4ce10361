/*
 * Binds the chat room divider layout: a RelativeLayout root with two RelativeLayout containers and
 * two TextViews, one pair for a message divider and one for a new-message divider. The inflate
 * overloads inflate item_chatroom_datedivider and pass the result to bind. bind finds all four
 * views by ID and wraps them together with the root, or throws a NullPointerException that names
 * the missing ID.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemChatroomDatedividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This child container is separate from rootView even though both are RelativeLayouts; it is
   * found by ID, while the root is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout dividerContainer;

  @NonNull
  public final TextView messageDividerText;

  @NonNull
  public final RelativeLayout newMessageDividerContainer;

  @NonNull
  public final TextView newMessageDividerText;

  private ItemChatroomDatedividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dividerContainer, @NonNull TextView messageDividerText,
      @NonNull RelativeLayout newMessageDividerContainer, @NonNull TextView newMessageDividerText) {
    this.rootView = rootView;
    this.dividerContainer = dividerContainer;
    this.messageDividerText = messageDividerText;
    this.newMessageDividerContainer = newMessageDividerContainer;
    this.newMessageDividerText = newMessageDividerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomDatedividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomDatedividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatroom_datedivider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomDatedividerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider_container, message_divider_text, new_message_divider_container,
    // new_message_divider_text; the first null ends the block, so only that ID appears in the
    // message even if later ones are missing too.
    missingId: {
      id = R.id.divider_container;
      RelativeLayout dividerContainer = rootView.findViewById(id);
      if (dividerContainer == null) {
        break missingId;
      }

      id = R.id.message_divider_text;
      TextView messageDividerText = rootView.findViewById(id);
      if (messageDividerText == null) {
        break missingId;
      }

      id = R.id.new_message_divider_container;
      RelativeLayout newMessageDividerContainer = rootView.findViewById(id);
      if (newMessageDividerContainer == null) {
        break missingId;
      }

      id = R.id.new_message_divider_text;
      TextView newMessageDividerText = rootView.findViewById(id);
      if (newMessageDividerText == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ItemChatroomDatedividerBinding((RelativeLayout) rootView, dividerContainer,
          messageDividerText, newMessageDividerContainer, newMessageDividerText);
    }
    // Turns the remaining numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
