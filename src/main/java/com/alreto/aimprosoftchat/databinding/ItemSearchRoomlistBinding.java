/*
 * Binds the item_search_roomlist layout to a holder over its RelativeLayout root, with a nested
 * LinearLayout, three TextViews and an ImageView. The inflate overloads inflate the layout, then
 * call bind, which looks up the five children in a fixed order. It stops at the first missing one
 * and throws an NPE naming it, or else builds the holder with every field set. The lookups happen
 * once, so callers read the public fields rather than searching the tree again.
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

public final class ItemSearchRoomlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView roomMembers;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomTypeIcon;

  @NonNull
  public final TextView userStatusInRoom;

  private ItemSearchRoomlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView roomMembers,
      @NonNull TextView roomName, @NonNull ImageView roomTypeIcon,
      @NonNull TextView userStatusInRoom) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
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
  public static ItemSearchRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while parent still provides layout params. Attaching
    // is done by the addView that follows, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_roomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each of these IDs may sit
      // anywhere below the root.
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }
      TextView roomMembers = rootView.findViewById(R.id.roomMembers);
      if (roomMembers == null) {
        id = R.id.roomMembers;
        break missingId;
      }
      TextView roomName = rootView.findViewById(R.id.room_name);
      if (roomName == null) {
        id = R.id.room_name;
        break missingId;
      }
      ImageView roomTypeIcon = rootView.findViewById(R.id.room_type_icon);
      if (roomTypeIcon == null) {
        id = R.id.room_type_icon;
        break missingId;
      }
      TextView userStatusInRoom = rootView.findViewById(R.id.user_status_in_room);
      if (userStatusInRoom == null) {
        id = R.id.user_status_in_room;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchRoomlistBinding((RelativeLayout) rootView, linearLayout, roomMembers,
          roomName, roomTypeIcon, userStatusInRoom);
    }
    // For example, if room_name and room_type_icon were both missing, the chain would stop at
    // room_name and report only that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
