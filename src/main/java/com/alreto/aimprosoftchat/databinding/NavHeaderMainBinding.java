/*
 * Binds the navigation header layout, a RelativeLayout tree with the current user's avatar, names,
 * status icon, search field and an expandable user section, to twelve typed fields. Both inflate
 * overloads use R.layout.nav_header_main and pass the result to bind. bind checks each of the
 * twelve child ids in field order and throws on the first absent one. Only a fully resolved
 * binding is ever returned, and the root is reachable only through getRoot.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.RoundRectCornerImageView;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RelativeLayout buttonsLayout;

  /**
   * Typed as the app's RoundRectCornerImageView, so the view with id current_user_avatar must be
   * that class or bind fails with ClassCastException at assignment.
   */
  @NonNull
  public final RoundRectCornerImageView currentUserAvatar;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView notificationButton;

  /**
   * Looked up as a child with id relativeLayout. Unlike the other RelativeLayout references, it is
   * not the root, which has no public field here.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView teamName;

  /**
   * Typed as ExpandableRelativeLayout from the aakira expandablelayout library. A view of another
   * type under user_expandable fails at assignment rather than being reported missing.
   */
  @NonNull
  public final ExpandableRelativeLayout userExpandable;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout buttonsLayout,
      @NonNull RoundRectCornerImageView currentUserAvatar, @NonNull TextView fullName,
      @NonNull ImageView notificationButton, @NonNull RelativeLayout relativeLayout,
      @NonNull EditText searchField, @NonNull RelativeLayout searchLayout,
      @NonNull ImageView statusIcon, @NonNull TextView teamName,
      @NonNull ExpandableRelativeLayout userExpandable, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.buttonsLayout = buttonsLayout;
    this.currentUserAvatar = currentUserAvatar;
    this.fullName = fullName;
    this.notificationButton = notificationButton;
    this.relativeLayout = relativeLayout;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.statusIcon = statusIcon;
    this.teamName = teamName;
    this.userExpandable = userExpandable;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation because attachToRoot is false. addView
   * attaches the root afterwards when asked, and that step needs parent to be non-null.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve findViewById calls, each searching the root and every descendant. There is no root cast
   * before them, so child ids are all verified first.
   */
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.current_user_avatar;
      RoundRectCornerImageView currentUserAvatar = rootView.findViewById(id);
      if (currentUserAvatar == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.notification_button;
      ImageView notificationButton = rootView.findViewById(id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.user_expandable;
      ExpandableRelativeLayout userExpandable = rootView.findViewById(id);
      if (userExpandable == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout passes all twelve lookups
      // and then throws ClassCastException.
      return new NavHeaderMainBinding((RelativeLayout) rootView, avatarContainer, buttonsLayout,
          currentUserAvatar, fullName, notificationButton, relativeLayout, searchField,
          searchLayout, statusIcon, teamName, userExpandable, userName);
    }
    // The message carries the full resource name of the first absent view. For example, a header
    // without a search field reports id/search_field and skips the checks that follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
