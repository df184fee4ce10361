/*
 * Gives typed access to the views of the activity_message_details layout: a toolbar with a
 * subheader, an edit-message container with a cancel button, a RecyclerView and the app's
 * MessageBar view. inflate creates the tree from the layout and delegates to bind. bind finds each
 * view by ID in order, wraps the subheader in its own binding and fails with NullPointerException
 * naming the first ID it cannot find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.messagebar.MessageBar;

public final class ActivityMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancelEditMode;

  @NonNull
  public final LinearLayout editMessageToolbarContainer;

  @NonNull
  public final MessageBar messageBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancelEditMode, @NonNull LinearLayout editMessageToolbarContainer,
      @NonNull MessageBar messageBar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarSubheaderRoomDirectBinding subheader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancelEditMode = btnCancelEditMode;
    this.editMessageToolbarContainer = editMessageToolbarContainer;
    this.messageBar = messageBar;
    this.recyclerView = recyclerView;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching is left to the
    // flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that it identifies the failing view when the block is
    // left early; e.g. a layout without the toolbar reaches the throw with id equal to
    // R.id.toolbar.
    int id;
    missingId: {
      id = R.id.btn_cancel_edit_mode;
      ImageView btnCancelEditMode = (ImageView) rootView.findViewById(id);
      if (btnCancelEditMode == null) {
        break missingId;
      }

      id = R.id.edit_message_toolbar_container;
      LinearLayout editMessageToolbarContainer = (LinearLayout) rootView.findViewById(id);
      if (editMessageToolbarContainer == null) {
        break missingId;
      }

      id = R.id.message_bar;
      // MessageBar is a custom view class; the view under this ID must be of that type, or the
      // cast throws ClassCastException.
      MessageBar messageBar = (MessageBar) rootView.findViewById(id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderRoomDirectBinding binding_subheader = ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast here, so the layout's top
      // element must be a LinearLayout.
      return new ActivityMessageDetailsBinding((LinearLayout) rootView, btnCancelEditMode,
          editMessageToolbarContainer, messageBar, recyclerView, binding_subheader, toolbar);
    }
    // Reached only through a break; getResourceName supplies a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
