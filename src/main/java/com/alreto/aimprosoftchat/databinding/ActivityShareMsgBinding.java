/*
 * Gives typed access to the views of the activity_share_msg layout, including the subheader, which
 * is an included layout wrapped in its own ToolbarSubheaderBinding. inflate builds the tree and
 * hands the root to bind. bind checks seven IDs in field order and either returns a binding
 * holding every view or throws, naming the first absent one. The fields are final and set once, so
 * a binding stays tied to the tree it was built from.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityShareMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applySelectRoomBtn;

  @NonNull
  public final EditText msgText;

  @NonNull
  public final EditText roomNameSearch;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final ToolbarSubheaderBinding subheader;

  @NonNull
  public final Toolbar toolbarSelectRoom;

  @NonNull
  public final RecyclerView usersAndRoomsList;

  private ActivityShareMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applySelectRoomBtn, @NonNull EditText msgText,
      @NonNull EditText roomNameSearch, @NonNull ProgressBar searchProgress,
      @NonNull ToolbarSubheaderBinding subheader, @NonNull Toolbar toolbarSelectRoom,
      @NonNull RecyclerView usersAndRoomsList) {
    this.rootView = rootView;
    this.applySelectRoomBtn = applySelectRoomBtn;
    this.msgText = msgText;
    this.roomNameSearch = roomNameSearch;
    this.searchProgress = searchProgress;
    this.subheader = subheader;
    this.toolbarSelectRoom = toolbarSelectRoom;
    this.usersAndRoomsList = usersAndRoomsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the error code below with id still holding
    // the ID just tried, while success returns from inside the block.
    missingId: {
      id = R.id.apply_select_room_btn;
      ImageView applySelectRoomBtn = rootView.findViewById(id);
      if (applySelectRoomBtn == null) {
        break missingId;
      }

      id = R.id.msg_text;
      EditText msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.room_name_search;
      EditText roomNameSearch = rootView.findViewById(id);
      if (roomNameSearch == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      // The include is found as a plain View and then handed to ToolbarSubheaderBinding.bind,
      // which resolves the views inside it. That call runs before the toolbar lookup, so anything
      // it throws propagates before the remaining lookups run.
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderBinding binding_subheader = ToolbarSubheaderBinding.bind(subheader);

      id = R.id.toolbar_select_room;
      Toolbar toolbarSelectRoom = rootView.findViewById(id);
      if (toolbarSelectRoom == null) {
        break missingId;
      }

      id = R.id.users_and_rooms_list;
      RecyclerView usersAndRoomsList = rootView.findViewById(id);
      if (usersAndRoomsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityShareMsgBinding((LinearLayout) rootView, applySelectRoomBtn, msgText,
          roomNameSearch, searchProgress, binding_subheader, toolbarSelectRoom, usersAndRoomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
