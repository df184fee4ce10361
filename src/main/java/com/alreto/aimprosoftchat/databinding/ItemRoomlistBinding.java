/*
 * Binds the item_roomlist layout to a holder over its RelativeLayout root, with two TextViews and
 * two ImageViews. Every entry point funnels into bind: the inflate overloads first inflate the
 * layout, then bind resolves the four children in order. It either constructs the holder or
 * throws, naming the first absent ID. The holder keeps final references, so its fields stay tied
 * to the root it was bound from.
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

public final class ItemRoomlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iconNewMessages;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomState;

  private ItemRoomlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView iconNewMessages, @NonNull ImageView itemIcon, @NonNull TextView roomName,
      @NonNull ImageView roomState) {
    this.rootView = rootView;
    this.iconNewMessages = iconNewMessages;
    this.itemIcon = itemIcon;
    this.roomName = roomName;
    this.roomState = roomState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout params. Attaching is done next via addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_roomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // The IDs mix naming styles (icon_new_messages, roomName), and each one must match the
      // layout exactly or bind throws.
      TextView iconNewMessages = rootView.findViewById(R.id.icon_new_messages);
      if (iconNewMessages == null) {
        id = R.id.icon_new_messages;
        break missingId;
      }
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        id = R.id.item_icon;
        break missingId;
      }
      TextView roomName = rootView.findViewById(R.id.roomName);
      if (roomName == null) {
        id = R.id.roomName;
        break missingId;
      }
      ImageView roomState = rootView.findViewById(R.id.room_state);
      if (roomState == null) {
        id = R.id.room_state;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRoomlistBinding((RelativeLayout) rootView, iconNewMessages, itemIcon, roomName,
          roomState);
    }
    // Converts the failing int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
