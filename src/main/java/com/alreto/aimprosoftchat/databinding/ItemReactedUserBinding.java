/*
 * Binds the item_reacted_user layout to one holder: a RelativeLayout root holding a FrameLayout,
 * three ImageViews and a TextView. inflate and bind share a path: inflate the layout, then bind
 * looks up the five children in a fixed order. It either builds the holder or throws for the first
 * missing child. Fields are final and set once in the private constructor, so a holder reflects
 * the views present at bind time.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemReactedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView removeReaction;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView userName;

  private ItemReactedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarIcon,
      @NonNull ImageView removeReaction, @NonNull ImageView statusIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarIcon = avatarIcon;
    this.removeReaction = removeReaction;
    this.statusIcon = statusIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while still using parent's layout params.
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_reacted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactedUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each of these IDs may sit at
      // any depth.
      FrameLayout avatarContainer = rootView.findViewById(R.id.avatar_container);
      if (avatarContainer == null) {
        id = R.id.avatar_container;
        break missingId;
      }
      ImageView avatarIcon = rootView.findViewById(R.id.avatarIcon);
      if (avatarIcon == null) {
        id = R.id.avatarIcon;
        break missingId;
      }
      ImageView removeReaction = rootView.findViewById(R.id.removeReaction);
      if (removeReaction == null) {
        id = R.id.removeReaction;
        break missingId;
      }
      ImageView statusIcon = rootView.findViewById(R.id.statusIcon);
      if (statusIcon == null) {
        id = R.id.statusIcon;
        break missingId;
      }
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }
      // The holder is built only after all five lookups succeed; the root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemReactedUserBinding((RelativeLayout) rootView, avatarContainer, avatarIcon,
          removeReaction, statusIcon, userName);
    }
    // For example, if a layout lacked statusIcon, the lookups would stop there and report only
    // that name, even if userName were missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
