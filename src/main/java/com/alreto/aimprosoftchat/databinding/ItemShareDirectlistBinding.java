/*
 * Holds typed references to the views of the item_share_directlist layout: a RelativeLayout row
 * with an avatar container and icon, a status icon, a name/role group, three TextViews and an
 * ImageView named selectRoomsBtn. Both inflate methods inflate the layout and hand the result to
 * bind. Callers that already hold an inflated view can call bind directly. bind looks up all nine
 * child views before building the object, so a binding exists only once every one was found.
 * getRoot then returns the row's top view for placing in a list or parent.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set once in the private constructor, so a binding never switches to
 * another view tree after bind returns.
 */
public final class ItemShareDirectlistBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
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

  @NonNull
  public final ImageView selectRoomsBtn;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userWhatIDo;

  @NonNull
  public final TextView username;

  /**
   * Private so that bind is the only way to build one; it just stores views that bind has already
   * checked, and does no lookups itself.
   */
  private ItemShareDirectlistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarIcon,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout nameRoleView,
      @NonNull ImageView selectRoomsBtn, @NonNull ImageView statusIcon,
      @NonNull TextView userFullName, @NonNull TextView userWhatIDo, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarIcon = avatarIcon;
    this.containerLayout = containerLayout;
    this.nameRoleView = nameRoleView;
    this.selectRoomsBtn = selectRoomsBtn;
    this.statusIcon = statusIcon;
    this.userFullName = userFullName;
    this.userWhatIDo = userWhatIDo;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDirectlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is not attached anywhere, and its layout_ attributes are not
    // turned into layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDirectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so root is the row itself and not the
    // parent, which bind needs; parent only supplies layout params here, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_share_directlist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDirectlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just searched,
    // so the code after the block can name it.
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

      id = R.id.select_rooms_btn;
      ImageView selectRoomsBtn = rootView.findViewById(id);
      if (selectRoomsBtn == null) {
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

      // Reached only when all nine lookups succeeded; the cast needs the layout's top view to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ItemShareDirectlistBinding((RelativeLayout) rootView, avatarContainer, avatarIcon,
          containerLayout, nameRoleView, selectRoomsBtn, statusIcon, userFullName, userWhatIDo,
          username);
    }
    // Example: if avatar_container and avatarIcon are found but container_layout is not, id is
    // R.id.container_layout here, and the message ends with a name of the form
    // package:id/container_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
