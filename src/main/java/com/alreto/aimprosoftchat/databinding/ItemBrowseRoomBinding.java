/*
 * Binds the room list item layout. Under a RelativeLayout root it holds a LinearLayout, a plain
 * View, an ImageView and three TextViews for the room name, its members and the user's status in
 * the room. inflate builds the tree from item_browse_room and delegates to bind. bind finds the
 * six children by ID in sequence and builds the binding only when all of them are present;
 * otherwise it throws with the resource name of the missing view. All fields are final once set by
 * the private constructor.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemBrowseRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View messageBarDelimiter;

  @NonNull
  public final TextView roomMembers;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomTypeIcon;

  @NonNull
  public final TextView userStatusInRoom;

  private ItemBrowseRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View messageBarDelimiter,
      @NonNull TextView roomMembers, @NonNull TextView roomName, @NonNull ImageView roomTypeIcon,
      @NonNull TextView userStatusInRoom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.messageBarDelimiter = messageBarDelimiter;
    this.roomMembers = roomMembers;
    this.roomName = roomName;
    this.roomTypeIcon = roomTypeIcon;
    this.userStatusInRoom = userStatusInRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the next lines attach the view when asked, and with
    // a null parent they would throw.
    View root = inflater.inflate(R.layout.item_browse_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup is followed by reassigning id before the next one, so after a break
    // id holds exactly the ID that failed; for example, if room_name is missing, linearLayout,
    // message_bar_delimiter and roomMembers were all found and the message names room_name.
    missingId: {
      // IDs are matched exactly as written, which mixes camelCase (linearLayout, roomMembers) with
      // snake_case; the layout must use these same spellings.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_bar_delimiter;
      View messageBarDelimiter = rootView.findViewById(id);
      if (messageBarDelimiter == null) {
        break missingId;
      }

      id = R.id.roomMembers;
      TextView roomMembers = rootView.findViewById(id);
      if (roomMembers == null) {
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

      id = R.id.user_status_in_room;
      TextView userStatusInRoom = rootView.findViewById(id);
      if (userStatusInRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemBrowseRoomBinding((RelativeLayout) rootView, linearLayout, messageBarDelimiter,
          roomMembers, roomName, roomTypeIcon, userStatusInRoom);
    }
    // Builds the error message from the ID left in id, not from the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
