/*
 * Binds the item_mention_suggest_room layout, a LinearLayout holding two TextViews and an
 * ImageView, to typed fields. Callers can inflate the layout through either inflate method, and
 * both end in bind. They can also pass a view they inflated themselves straight to bind. bind
 * resolves every child by ID before it builds the object, so a returned instance always has all
 * three fields set. The fields are final and stay tied to that one view tree.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMentionSuggestRoomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the child fields below are all found inside
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mentionSuggestionRoomMembers;

  @NonNull
  public final TextView mentionSuggestionRoomName;

  @NonNull
  public final ImageView suggestionPrivateRoomIcon;

  private ItemMentionSuggestRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mentionSuggestionRoomMembers, @NonNull TextView mentionSuggestionRoomName,
      @NonNull ImageView suggestionPrivateRoomIcon) {
    this.rootView = rootView;
    this.mentionSuggestionRoomMembers = mentionSuggestionRoomMembers;
    this.mentionSuggestionRoomName = mentionSuggestionRoomName;
    this.suggestionPrivateRoomIcon = suggestionPrivateRoomIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionSuggestRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionSuggestRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params. Attaching happens
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mention_suggest_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionSuggestRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.mention_suggestion_room_members;
      TextView mentionSuggestionRoomMembers = rootView.findViewById(id);
      if (mentionSuggestionRoomMembers == null) {
        break missingId;
      }

      id = R.id.mention_suggestion_room_name;
      TextView mentionSuggestionRoomName = rootView.findViewById(id);
      if (mentionSuggestionRoomName == null) {
        break missingId;
      }

      id = R.id.suggestion_private_room_icon;
      ImageView suggestionPrivateRoomIcon = rootView.findViewById(id);
      if (suggestionPrivateRoomIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ItemMentionSuggestRoomBinding((LinearLayout) rootView,
          mentionSuggestionRoomMembers, mentionSuggestionRoomName, suggestionPrivateRoomIcon);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
