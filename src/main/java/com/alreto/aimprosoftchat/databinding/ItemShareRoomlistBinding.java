/*
 * Binds the item_share_roomlist layout, a RelativeLayout row with a room name, a room description,
 * a room type icon, a divider image, a LinearLayout and an ImageView named selectRoomsBtn. The
 * inflate methods inflate the layout and pass it to bind. bind finds all six child views by id
 * before building the object, and getRoot returns the row itself.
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

public final class ItemShareRoomlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView descriptionDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomTypeIcon;

  @NonNull
  public final ImageView selectRoomsBtn;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private ItemShareRoomlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView descriptionDivider, @NonNull LinearLayout linearLayout,
      @NonNull TextView roomDescription, @NonNull TextView roomName, @NonNull ImageView roomTypeIcon,
      @NonNull ImageView selectRoomsBtn) {
    this.rootView = rootView;
    this.descriptionDivider = descriptionDivider;
    this.linearLayout = linearLayout;
    this.roomDescription = roomDescription;
    this.roomName = roomName;
    this.roomTypeIcon = roomTypeIcon;
    this.selectRoomsBtn = selectRoomsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the row itself; parent only supplies layout params, and
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.item_share_roomlist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRoomlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check leaves id set to the id just searched and jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.description_divider;
      ImageView descriptionDivider = rootView.findViewById(id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.roomDescription;
      TextView roomDescription = rootView.findViewById(id);
      if (roomDescription == null) {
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

      id = R.id.select_rooms_btn;
      ImageView selectRoomsBtn = rootView.findViewById(id);
      if (selectRoomsBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemShareRoomlistBinding((RelativeLayout) rootView, descriptionDivider,
          linearLayout, roomDescription, roomName, roomTypeIcon, selectRoomsBtn);
    }
    // Example: if description_divider, linearLayout and roomDescription are found but room_name is
    // not, the exception message names id/room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
