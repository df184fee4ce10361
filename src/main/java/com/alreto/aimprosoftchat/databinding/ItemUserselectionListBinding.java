/*
 * Holds typed references to the views of the item_userselection_list layout: a RelativeLayout row
 * with an avatar container, avatar and shadow images, a status icon, a name/role group, four
 * TextViews and a CheckBox, selectedUserCb. Both inflate methods inflate the layout and pass it to
 * bind, which can also be called on an existing view. bind finds all eleven child views by id
 * before building the object, so a binding never holds a missing view. getRoot returns the row
 * itself.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

/**
 * Fields are final and assigned once in the private constructor; only bind reaches that
 * constructor.
 */
public final class ItemUserselectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout nameRoleView;

  /**
   * Declared as CheckBox, so the view under selectedUserCb in the layout must be a CheckBox or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox selectedUserCb;

  @NonNull
  public final ImageView shadowAvatar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userRole;

  @NonNull
  public final TextView userWhatIDo;

  @NonNull
  public final TextView username;

  /**
   * Stores the views bind found; it checks nothing itself.
   */
  private ItemUserselectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarIcon,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout nameRoleView,
      @NonNull CheckBox selectedUserCb, @NonNull ImageView shadowAvatar,
      @NonNull ImageView statusIcon, @NonNull TextView userFullName, @NonNull TextView userRole,
      @NonNull TextView userWhatIDo, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarIcon = avatarIcon;
    this.containerLayout = containerLayout;
    this.nameRoleView = nameRoleView;
    this.selectedUserCb = selectedUserCb;
    this.shadowAvatar = shadowAvatar;
    this.statusIcon = statusIcon;
    this.userFullName = userFullName;
    this.userRole = userRole;
    this.userWhatIDo = userWhatIDo;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserselectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserselectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the row itself, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_userselection_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserselectionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check breaks out with id still set to the id just searched, so the throw below
    // can name it.
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.nameRoleView;
      LinearLayout nameRoleView = rootView.findViewById(id);
      if (nameRoleView == null) {
        break missingId;
      }

      id = R.id.selectedUserCb;
      CheckBox selectedUserCb = rootView.findViewById(id);
      if (selectedUserCb == null) {
        break missingId;
      }

      id = R.id.shadowAvatar;
      ImageView shadowAvatar = rootView.findViewById(id);
      if (shadowAvatar == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.userFullName;
      TextView userFullName = rootView.findViewById(id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.userWhatIDo;
      TextView userWhatIDo = rootView.findViewById(id);
      if (userWhatIDo == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the layout's top view to be
      // a RelativeLayout, otherwise it throws ClassCastException.
      return new ItemUserselectionListBinding((RelativeLayout) rootView, avatarContainer, avatarIcon,
          containerLayout, nameRoleView, selectedUserCb, shadowAvatar, statusIcon, userFullName,
          userRole, userWhatIDo, username);
    }
    // Example: if the lookups succeed up to nameRoleView but selectedUserCb is missing, id is
    // R.id.selectedUserCb, and the message ends with a name of the form package:id/selectedUserCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
