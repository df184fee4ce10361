/*
 * Gives typed access to the views of the activity_share layout. The inflate overloads build the
 * view tree from that layout and pass its root to bind, which looks up the search field, the rooms
 * list and the toolbar by ID and keeps them in final fields. An instance exists only when all
 * three views were found; otherwise bind throws instead.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText shareRoomSearch;

  @NonNull
  public final RecyclerView shareRoomsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull EditText shareRoomSearch,
      @NonNull RecyclerView shareRoomsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.shareRoomSearch = shareRoomSearch;
    this.shareRoomsList = shareRoomsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params and attaching is done by hand below. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that was missing.
    missingId: {
      id = R.id.share_room_search;
      EditText shareRoomSearch = rootView.findViewById(id);
      if (shareRoomSearch == null) {
        break missingId;
      }

      id = R.id.share_rooms_list;
      RecyclerView shareRoomsList = rootView.findViewById(id);
      if (shareRoomsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShareBinding((LinearLayout) rootView, shareRoomSearch, shareRoomsList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
