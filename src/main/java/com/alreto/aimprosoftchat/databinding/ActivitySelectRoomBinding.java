/*
 * Gathers the views of the room-selection screen, such as a list, search controls, two progress
 * bars and a create button, into typed fields. inflate builds the layout with attachment deferred
 * and passes its top view to bind. bind resolves the eight required IDs one by one and either
 * returns a complete instance or stops at the first missing ID and throws with its resource name.
 * The subheader comes as a nested status-subheader binding.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lapism.searchview.widget.SearchView;

public final class ActivitySelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton createRoomBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbarBrowseRoom;

  @NonNull
  public final EditText usernameSearch;

  private ActivitySelectRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton createRoomBtn, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar searchProgress,
      @NonNull SearchView searchView, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Toolbar toolbarBrowseRoom, @NonNull EditText usernameSearch) {
    this.rootView = rootView;
    this.createRoomBtn = createRoomBtn;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.searchProgress = searchProgress;
    this.searchView = searchView;
    this.subheader = subheader;
    this.toolbarBrowseRoom = toolbarBrowseRoom;
    this.usernameSearch = usernameSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that root is the inflated top view, not the parent; the
    // optional attach follows, and a true flag expects a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which ID an error names when several are missing; reordering
   * the checks changes the message, not the outcome.
   */
  @NonNull
  public static ActivitySelectRoomBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the throw with id set to the failed lookup; falling through to
    // the end of the block is impossible because it ends in a return.
    missingId: {
      id = R.id.create_room_btn;
      FloatingActionButton createRoomBtn = rootView.findViewById(id);
      if (createRoomBtn == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The subheader view must exist before it is wrapped; the nested binding then resolves that
      // layout's own child views.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar_browse_room;
      Toolbar toolbarBrowseRoom = rootView.findViewById(id);
      if (toolbarBrowseRoom == null) {
        break missingId;
      }

      id = R.id.username_search;
      EditText usernameSearch = rootView.findViewById(id);
      if (usernameSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even when every child ID was found.
      return new ActivitySelectRoomBinding((LinearLayout) rootView, createRoomBtn, loadingProgress,
          recyclerView, searchProgress, searchView, binding_subheader, toolbarBrowseRoom,
          usernameSearch);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // the NullPointerException carries that text to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
