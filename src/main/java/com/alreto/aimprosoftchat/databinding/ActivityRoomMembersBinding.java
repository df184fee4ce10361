/*
 * Gives typed access to the room members screen: a toolbar, a status subheader, a username search
 * field with its progress bar, a list and an invite button, under a LinearLayout root. inflate
 * creates the layout and passes its root to bind. bind resolves each child by ID, wraps the
 * subheader in its own nested binding, and builds the instance once all six are found. A missing
 * ID ends bind with an exception naming that ID.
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

public final class ActivityRoomMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton inviteMembersFab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * Nested binding over the view with ID subheader, so the included layout's children are reached
   * through this field rather than by lookups on the root.
   */
  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbarRoomMembers;

  @NonNull
  public final EditText usernameSearch;

  /**
   * Private; arguments arrive from bind in this exact positional order, after null checks.
   */
  private ActivityRoomMembersBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton inviteMembersFab, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar searchProgress, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Toolbar toolbarRoomMembers, @NonNull EditText usernameSearch) {
    this.rootView = rootView;
    this.inviteMembersFab = inviteMembersFab;
    this.recyclerView = recyclerView;
    this.searchProgress = searchProgress;
    this.subheader = subheader;
    this.toolbarRoomMembers = toolbarRoomMembers;
    this.usernameSearch = usernameSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is never added
    // twice; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_room_members, parent, false);
    // attachToParent set with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMembersBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of the current lookup so the error path below can name the view that was
    // missing.
    missingId: {
      id = R.id.invite_members_fab;
      FloatingActionButton inviteMembersFab = rootView.findViewById(id);
      if (inviteMembersFab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // ToolbarSubheaderStatusBinding.bind checks its own children and can throw before
      // toolbar_room_members and username_search are checked.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar_room_members;
      Toolbar toolbarRoomMembers = rootView.findViewById(id);
      if (toolbarRoomMembers == null) {
        break missingId;
      }

      id = R.id.username_search;
      EditText usernameSearch = rootView.findViewById(id);
      if (usernameSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
      return new ActivityRoomMembersBinding((LinearLayout) rootView, inviteMembersFab, recyclerView,
          searchProgress, binding_subheader, toolbarRoomMembers, usernameSearch);
    }
    // For example, a missing search_progress yields a message ending in
    // package:id/search_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
