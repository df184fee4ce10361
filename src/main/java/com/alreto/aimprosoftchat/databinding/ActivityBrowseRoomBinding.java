/*
 * Collects the views of the activity_browse_room layout under a LinearLayout root: a custom view
 * pager, a floating action button, a search view, a tab layout, a toolbar and an included
 * subheader. Both inflate overloads lead to bind, which looks up six ids in a fixed order and
 * wraps the subheader view in its own ToolbarSubheaderBinding. A missing view stops the lookups
 * and raises an exception that names that id.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lapism.searchview.widget.SearchView;

public final class ActivityBrowseRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomViewPager browseRoomPager;

    @NonNull
    public final FloatingActionButton createRoomBtn;

    @NonNull
    public final SearchView searchView;

    /**
     * Typed as a nested binding rather than a View, because bind builds it from the view found
     * under R.id.subheader.
     */
    @NonNull
    public final ToolbarSubheaderBinding subheader;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbarBrowseRoom;

    private ActivityBrowseRoomBinding(@NonNull LinearLayout rootView,
            @NonNull CustomViewPager browseRoomPager,
            @NonNull FloatingActionButton createRoomBtn, @NonNull SearchView searchView,
            @NonNull ToolbarSubheaderBinding subheader, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbarBrowseRoom) {
        this.rootView = rootView;
        this.browseRoomPager = browseRoomPager;
        this.createRoomBtn = createRoomBtn;
        this.searchView = searchView;
        this.subheader = subheader;
        this.tabLayout = tabLayout;
        this.toolbarBrowseRoom = toolbarBrowseRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowseRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach, so the returned view is
        // the layout root that bind expects. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_browse_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseRoomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves id pointing at the view
        // that was not found.
        missingId: {
            id = R.id.browse_room_pager;
            CustomViewPager browseRoomPager = rootView.findViewById(id);
            if (browseRoomPager == null) {
                break missingId;
            }

            id = R.id.create_room_btn;
            FloatingActionButton createRoomBtn = rootView.findViewById(id);
            if (createRoomBtn == null) {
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
            // Runs only once the subheader view is known to exist, passing it to the nested
            // binding's bind before the remaining lookups go on.
            ToolbarSubheaderBinding binding_subheader = ToolbarSubheaderBinding.bind(subheader);

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_browse_room;
            Toolbar toolbarBrowseRoom = rootView.findViewById(id);
            if (toolbarBrowseRoom == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here after all the lookups have passed.
            return new ActivityBrowseRoomBinding((LinearLayout) rootView, browseRoomPager,
                    createRoomBtn, searchView, binding_subheader, tabLayout, toolbarBrowseRoom);
        }
        // getResourceName turns the numeric id into its resource name, so a missing tab_layout,
        // for example, is reported by name instead of as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
