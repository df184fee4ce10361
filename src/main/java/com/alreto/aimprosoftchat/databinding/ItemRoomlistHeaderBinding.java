/*
 * Binds the item_roomlist_header layout to a holder that exposes its RelativeLayout root, an
 * ImageView and a TextView. The inflate overloads inflate the layout and call bind. bind checks
 * addRoomBtn, then channelName, and either builds the holder or throws, naming the first missing
 * one.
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

public final class ItemRoomlistHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addRoomBtn;

  @NonNull
  public final TextView channelName;

  private ItemRoomlistHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addRoomBtn, @NonNull TextView channelName) {
    this.rootView = rootView;
    this.addRoomBtn = addRoomBtn;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching. The explicit addView then
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_roomlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomlistHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      ImageView addRoomBtn = rootView.findViewById(R.id.addRoomBtn);
      if (addRoomBtn == null) {
        id = R.id.addRoomBtn;
        break missingId;
      }
      // This is reached only if addRoomBtn was found, so a layout missing both views reports
      // addRoomBtn.
      TextView channelName = rootView.findViewById(R.id.channelName);
      if (channelName == null) {
        id = R.id.channelName;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRoomlistHeaderBinding((RelativeLayout) rootView, addRoomBtn, channelName);
    }
    // getResourceName turns the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
