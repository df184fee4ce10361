/*
 * Binds the toolbar_subheader_room_direct layout: room name, status container, progress bar,
 * subheader title and container, and toolbar title, all under a LinearLayout root. inflate creates
 * the layout and calls bind. bind resolves six children by id, reuses the root as the room header
 * container, and throws, naming the first id it cannot find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ToolbarSubheaderRoomDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is set from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout roomHeaderContainer;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final ProgressBar subheaderProgressView;

  @NonNull
  public final TextView subheaderTitleView;

  @NonNull
  public final LinearLayout subheaderView;

  @NonNull
  public final TextView toolbarTitleView;

  private ToolbarSubheaderRoomDirectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roomHeaderContainer, @NonNull TextView roomName,
      @NonNull LinearLayout statusView, @NonNull ProgressBar subheaderProgressView,
      @NonNull TextView subheaderTitleView, @NonNull LinearLayout subheaderView,
      @NonNull TextView toolbarTitleView) {
    this.rootView = rootView;
    this.roomHeaderContainer = roomHeaderContainer;
    this.roomName = roomName;
    this.statusView = statusView;
    this.subheaderProgressView = subheaderProgressView;
    this.subheaderTitleView = subheaderTitleView;
    this.subheaderView = subheaderView;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubheaderRoomDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubheaderRoomDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only while attachToParent is false, since the add below
    // dereferences it.
    View root = inflater.inflate(R.layout.toolbar_subheader_room_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubheaderRoomDirectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first and needs no null check, but it throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout roomHeaderContainer = (LinearLayout) rootView;

      // id is updated before every lookup so the error path below can name whichever view was
      // missing, e.g. R.id.status_view if only that one is absent.
      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subheader_progress_view;
      ProgressBar subheaderProgressView = rootView.findViewById(id);
      if (subheaderProgressView == null) {
        break missingId;
      }

      id = R.id.subheader_title_view;
      TextView subheaderTitleView = rootView.findViewById(id);
      if (subheaderTitleView == null) {
        break missingId;
      }

      id = R.id.subheader_view;
      LinearLayout subheaderView = rootView.findViewById(id);
      if (subheaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      TextView toolbarTitleView = rootView.findViewById(id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as roomHeaderContainer.
      return new ToolbarSubheaderRoomDirectBinding((LinearLayout) rootView, roomHeaderContainer,
          roomName, statusView, subheaderProgressView, subheaderTitleView, subheaderView,
          toolbarTitleView);
    }
    // Only reached via a break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
