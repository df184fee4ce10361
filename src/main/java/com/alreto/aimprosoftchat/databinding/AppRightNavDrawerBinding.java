/*
 * Wraps the app_right_nav_drawer layout in typed fields for the room name and info texts, the
 * favorite and mute icons, a progress bar and a status text, plus a nested binding for the items
 * subtree. inflate builds the root and passes it to bind, which checks the ids one by one and
 * throws with the name of the first one it cannot find. The root must be a LinearLayout.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.AutoLinkTextView;

public final class AppRightNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteRoom;

  @NonNull
  public final TextView infoCreated;

  /**
   * Typed as the project's AutoLinkTextView, so the layout must declare that class for this id, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  /**
   * A binding, not a view: the views inside the items subtree are reached through this object's
   * own fields.
   */
  @NonNull
  public final RightNavDrawerContentBinding items;

  @NonNull
  public final ImageView muteRoom;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView updatingStatusText;

  private AppRightNavDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteRoom, @NonNull TextView infoCreated,
      @NonNull AutoLinkTextView infoDescription, @NonNull TextView infoTitle,
      @NonNull RightNavDrawerContentBinding items, @NonNull ImageView muteRoom,
      @NonNull TextView roomName, @NonNull ProgressBar searchProgress,
      @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.favoriteRoom = favoriteRoom;
    this.infoCreated = infoCreated;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.items = items;
    this.muteRoom = muteRoom;
    this.roomName = roomName;
    this.searchProgress = searchProgress;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRightNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRightNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_right_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRightNavDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorite_room;
      ImageView favoriteRoom = rootView.findViewById(id);
      if (favoriteRoom == null) {
        break missingId;
      }

      id = R.id.info_created;
      TextView infoCreated = rootView.findViewById(id);
      if (infoCreated == null) {
        break missingId;
      }

      id = R.id.info_description;
      AutoLinkTextView infoDescription = rootView.findViewById(id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.items;
      // Looked up as a plain View, because its children are bound separately in the next step.
      View items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind; any exception it throws propagates straight out of
      // this method instead of going through the missingId path below.
      RightNavDrawerContentBinding binditems = RightNavDrawerContentBinding.bind(items);

      id = R.id.mute_room;
      ImageView muteRoom = rootView.findViewById(id);
      if (muteRoom == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.updating_status_text;
      TextView updatingStatusText = rootView.findViewById(id);
      if (updatingStatusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new AppRightNavDrawerBinding((LinearLayout) rootView, favoriteRoom, infoCreated,
          infoDescription, infoTitle, binditems, muteRoom, roomName, searchProgress,
          updatingStatusText);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
