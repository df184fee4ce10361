/*
 * Binds the user-selection screen, which has a chip group, a search field with a clear button, a
 * user list, progress bars and apply and create controls, into one object of typed fields. inflate
 * creates the layout without attaching it through the inflater, optionally adds it to the parent,
 * then calls bind. bind checks ten required IDs in sequence and returns an instance only when all
 * are present, otherwise it throws naming the first missing one. Unlike the search, room and
 * settings screens, its subheader is wrapped in the plain subheader binding, not the status
 * variant.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.chip.ChipGroup;

public final class ActivitySelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applySelectUsersBtn;

  @NonNull
  public final ChipGroup chipsInput;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final Button createRoomBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final ToolbarSubheaderBinding subheader;

  @NonNull
  public final Toolbar toolbarSelectUsers;

  @NonNull
  public final RecyclerView userlist;

  @NonNull
  public final EditText usernameSearch;

  /**
   * Only bind calls this, after confirming each view exists, so no field is ever null.
   */
  private ActivitySelectUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applySelectUsersBtn, @NonNull ChipGroup chipsInput,
      @NonNull ImageButton clearTextButton, @NonNull Button createRoomBtn,
      @NonNull ProgressBar loadingProgress, @NonNull ProgressBar searchProgress,
      @NonNull ToolbarSubheaderBinding subheader, @NonNull Toolbar toolbarSelectUsers,
      @NonNull RecyclerView userlist, @NonNull EditText usernameSearch) {
    this.rootView = rootView;
    this.applySelectUsersBtn = applySelectUsersBtn;
    this.chipsInput = chipsInput;
    this.clearTextButton = clearTextButton;
    this.createRoomBtn = createRoomBtn;
    this.loadingProgress = loadingProgress;
    this.searchProgress = searchProgress;
    this.subheader = subheader;
    this.toolbarSelectUsers = toolbarSelectUsers;
    this.userlist = userlist;
    this.usernameSearch = usernameSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view; a parent given here
    // still supplies layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id on that ID for the error built
    // after the block.
    missingId: {
      id = R.id.apply_select_users_btn;
      ImageView applySelectUsersBtn = rootView.findViewById(id);
      if (applySelectUsersBtn == null) {
        break missingId;
      }

      id = R.id.chips_input;
      ChipGroup chipsInput = rootView.findViewById(id);
      if (chipsInput == null) {
        break missingId;
      }

      id = R.id.clear_text_button;
      ImageButton clearTextButton = rootView.findViewById(id);
      if (clearTextButton == null) {
        break missingId;
      }

      // The same create_room_btn ID is read here as a Button, whereas the room-selection binding
      // reads it as a FloatingActionButton; each layout decides the actual type.
      id = R.id.create_room_btn;
      Button createRoomBtn = rootView.findViewById(id);
      if (createRoomBtn == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // Wrapped with the plain subheader binding, so subheader exposes that layout's views, not
      // the status subheader's.
      ToolbarSubheaderBinding binding_subheader = ToolbarSubheaderBinding.bind(subheader);

      id = R.id.toolbar_select_users;
      Toolbar toolbarSelectUsers = rootView.findViewById(id);
      if (toolbarSelectUsers == null) {
        break missingId;
      }

      id = R.id.userlist;
      RecyclerView userlist = rootView.findViewById(id);
      if (userlist == null) {
        break missingId;
      }

      id = R.id.username_search;
      EditText usernameSearch = rootView.findViewById(id);
      if (usernameSearch == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivitySelectUserBinding((LinearLayout) rootView, applySelectUsersBtn, chipsInput,
          clearTextButton, createRoomBtn, loadingProgress, searchProgress, binding_subheader,
          toolbarSelectUsers, userlist, usernameSearch);
    }
    // For example, if every view up to loading_progress is found but search_progress is missing,
    // the lookup of search_progress leaves the block and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
