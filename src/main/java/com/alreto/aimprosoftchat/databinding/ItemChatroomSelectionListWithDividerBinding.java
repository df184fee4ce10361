/*
 * Binds the chat room selection list item: a RelativeLayout root with a member-count TextView, a
 * room-name TextView and a room-type ImageView. inflate builds the tree from
 * item_chatroom_selection_list_with_divider and passes it to bind. bind looks up the three
 * children by ID and constructs the binding, or throws with the name of the first missing ID.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemChatroomSelectionListWithDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView membersCountView;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomTypeIcon;

  private ItemChatroomSelectionListWithDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView membersCountView, @NonNull TextView roomName,
      @NonNull ImageView roomTypeIcon) {
    this.rootView = rootView;
    this.membersCountView = membersCountView;
    this.roomName = roomName;
    this.roomTypeIcon = roomTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSelectionListWithDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSelectionListWithDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching, when requested, is done by the
    // following check.
    View root = inflater.inflate(R.layout.item_chatroom_selection_list_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSelectionListWithDividerBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches only under this rootView, so sharing the room_name and room_type_icon
    // IDs with other layouts causes no clash. Lookups stop at the first missing view, and id then
    // holds its ID.
    missingId: {
      id = R.id.members_count_view;
      TextView membersCountView = rootView.findViewById(id);
      if (membersCountView == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_type_icon;
      ImageView roomTypeIcon = rootView.findViewById(id);
      if (roomTypeIcon == null) {
        break missingId;
      }

      // The constructor receives only non-null views; the cast needs the layout root to be a
      // RelativeLayout.
      return new ItemChatroomSelectionListWithDividerBinding((RelativeLayout) rootView,
          membersCountView, roomName, roomTypeIcon);
    }
    // The message names the ID from the last lookup attempted, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
