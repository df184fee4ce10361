/*
 * Binds the activity_pinned_items layout: a toolbar with a room subheader, a TabLayout, the app's
 * CustomViewPager and a search progress bar. inflate creates the tree and passes its root to bind.
 * bind looks up five IDs in order, wraps the subheader in its binding and builds the instance; the
 * first missing ID raises NullPointerException with that ID's resource name.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPinnedItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager pinnedPager;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarPinned;

  private ActivityPinnedItemsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager pinnedPager, @NonNull ProgressBar searchProgress,
      @NonNull ToolbarSubheaderRoomDirectBinding subheader, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarPinned) {
    this.rootView = rootView;
    this.pinnedPager = pinnedPager;
    this.searchProgress = searchProgress;
    this.subheader = subheader;
    this.tabLayout = tabLayout;
    this.toolbarPinned = toolbarPinned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinnedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinnedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the view is added below only on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pinned_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinnedItemsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; e.g. if tab_layout is absent, three lookups pass, id becomes
    // R.id.tab_layout and the throw reports that name.
    int id;
    missingId: {
      id = R.id.pinned_pager;
      // CustomViewPager is an app view class; the view under this ID must be of that type, or the
      // cast throws ClassCastException.
      CustomViewPager pinnedPager = (CustomViewPager) rootView.findViewById(id);
      if (pinnedPager == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = (ProgressBar) rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderRoomDirectBinding binding_subheader = ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_pinned;
      Toolbar toolbarPinned = (Toolbar) rootView.findViewById(id);
      if (toolbarPinned == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityPinnedItemsBinding((LinearLayout) rootView, pinnedPager, searchProgress,
          binding_subheader, tabLayout, toolbarPinned);
    }
    // Reached only through a break, turning the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
