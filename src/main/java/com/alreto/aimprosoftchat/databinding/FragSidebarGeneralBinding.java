/*
 * Binds the frag_sidebar_general layout, a LinearLayout root whose children include the rooms
 * list, two search indicators, an updating panel with its progress bar and status text, and a
 * nested header. bind finds the eight children in order. The header view is passed to
 * NavHeaderMainBinding.bind before the remaining lookups run, and the first missing id aborts the
 * method with its resource name.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class FragSidebarGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, unlike searchProgress and updateProgress, which are ProgressBar
   * views.
   */
  @NonNull
  public final RelativeLayout leftDrawerSearchProgress;

  @NonNull
  public final RecyclerView roomslist;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView searchingPreloader;

  /**
   * Binding object made from the view with id sidebar_header, not the raw View.
   */
  @NonNull
  public final NavHeaderMainBinding sidebarHeader;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final RelativeLayout updatingSidebar;

  @NonNull
  public final TextView updatingStatusText;

  private FragSidebarGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftDrawerSearchProgress, @NonNull RecyclerView roomslist,
      @NonNull ProgressBar searchProgress, @NonNull TextView searchingPreloader,
      @NonNull NavHeaderMainBinding sidebarHeader, @NonNull ProgressBar updateProgress,
      @NonNull RelativeLayout updatingSidebar, @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.leftDrawerSearchProgress = leftDrawerSearchProgress;
    this.roomslist = roomslist;
    this.searchProgress = searchProgress;
    this.searchingPreloader = searchingPreloader;
    this.sidebarHeader = sidebarHeader;
    this.updateProgress = updateProgress;
    this.updatingSidebar = updatingSidebar;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSidebarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSidebarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from the parent, then attached explicitly only when
    // requested.
    View root = inflater.inflate(R.layout.frag_sidebar_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSidebarGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order, and a break at any null skips the rest. A tree missing
    // both roomslist and updating_status_text therefore reports only roomslist.
    missingId: {
      id = R.id.left_drawer_search_progress;
      RelativeLayout leftDrawerSearchProgress = rootView.findViewById(id);
      if (leftDrawerSearchProgress == null) {
        break missingId;
      }

      id = R.id.roomslist;
      RecyclerView roomslist = rootView.findViewById(id);
      if (roomslist == null) {
        break missingId;
      }

      // search_progress is the same app-wide id used by the search page layout. findViewById here
      // searches only under this sidebar root, so each binding gets the view from its own tree.
      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searching_preloader;
      TextView searchingPreloader = rootView.findViewById(id);
      if (searchingPreloader == null) {
        break missingId;
      }

      id = R.id.sidebar_header;
      View sidebarHeader = rootView.findViewById(id);
      if (sidebarHeader == null) {
        break missingId;
      }
      // Called before update_progress is looked up. Any exception from this nested bind propagates
      // unchanged, ahead of the missing-id checks for the last three views.
      NavHeaderMainBinding binding__sidebarHeader = NavHeaderMainBinding.bind(sidebarHeader);

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updating_sidebar;
      RelativeLayout updatingSidebar = rootView.findViewById(id);
      if (updatingSidebar == null) {
        break missingId;
      }

      id = R.id.updating_status_text;
      TextView updatingStatusText = rootView.findViewById(id);
      if (updatingStatusText == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes last, so a root of another type raises
      // ClassCastException only after every child was found.
      return new FragSidebarGeneralBinding((LinearLayout) rootView, leftDrawerSearchProgress,
          roomslist, searchProgress, searchingPreloader, binding__sidebarHeader, updateProgress,
          updatingSidebar, updatingStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
