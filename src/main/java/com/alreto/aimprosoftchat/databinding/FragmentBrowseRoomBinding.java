/*
 * Holds typed references to the browse-room fragment layout: its RelativeLayout root, an
 * empty-list label, a pagination ProgressBar and a RecyclerView. Both inflate overloads build the
 * view tree from fragment_browse_room and pass it to bind. bind can also wrap a tree that is
 * already inflated: it looks up each child by ID and either builds the binding or throws, naming
 * the first ID it could not find. The constructor is private and every field is final, so each
 * instance is created by bind and stays tied to one view tree.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class FragmentBrowseRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyItemListLabel;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBrowseRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyItemListLabel, @NonNull ProgressBar paginationProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyItemListLabel = emptyItemListLabel;
    this.paginationProgress = paginationProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while still returning the inflated root itself; attaching, when asked for, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_browse_room, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws; the one-argument overload
      // avoids that by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseRoomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path, and id still holds the ID
    // that failed; for example, if pagination_progress is absent, the label lookup has already
    // succeeded, id has been reassigned, and the message names pagination_progress.
    missingId: {
      id = R.id.empty_item_list_label;
      TextView emptyItemListLabel = rootView.findViewById(id);
      if (emptyItemListLabel == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = rootView.findViewById(id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-ID path.
      return new FragmentBrowseRoomBinding((RelativeLayout) rootView, emptyItemListLabel,
          paginationProgress, recyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
