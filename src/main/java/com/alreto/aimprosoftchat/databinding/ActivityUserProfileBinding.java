/*
 * Gives typed access to the activity_user_profile layout under a CoordinatorLayout root: an app
 * bar, an avatar image, a button container, two buttons and a toolbar. It also holds two included
 * layouts wrapped in their own bindings: content in ContentInfoUserProfileBinding and subheader in
 * ToolbarSubheaderStatusBinding. inflate builds the tree and passes the root to bind, which
 * resolves each ID in field order and returns a binding only when none is missing.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarContainer;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final ContentInfoUserProfileBinding content;

  @NonNull
  public final Button dialogBtn;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView avatarContainer,
      @NonNull RelativeLayout buttonsLayout, @NonNull ContentInfoUserProfileBinding content,
      @NonNull Button dialogBtn, @NonNull Button editBtn,
      @NonNull ToolbarSubheaderStatusBinding subheader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarContainer = avatarContainer;
    this.buttonsLayout = buttonsLayout;
    this.content = content;
    this.dialogBtn = dialogBtn;
    this.editBtn = editBtn;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's own, which bind needs. addView
    // attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing ID for the
    // error message after the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ImageView avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // The include is found as a plain View and bound by ContentInfoUserProfileBinding.bind, so
      // the views inside it are resolved here, between the buttons_layout and dialog_btn lookups.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentInfoUserProfileBinding binding_content = ContentInfoUserProfileBinding.bind(content);

      id = R.id.dialog_btn;
      Button dialogBtn = rootView.findViewById(id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.subheader;
      // Same pattern as content: a null check on the include itself, then the nested binding
      // resolves its inner views before the toolbar is looked up.
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderStatusBinding binding_subheader =
          ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another type fails with ClassCastException.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appBar, avatarContainer,
          buttonsLayout, binding_content, dialogBtn, editBtn, binding_subheader, toolbar);
    }
    // If dialog_btn is absent, id still holds R.id.dialog_btn and the exception message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
