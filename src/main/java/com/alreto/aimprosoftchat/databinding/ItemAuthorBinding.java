/*
 * Exposes the author row layout under its LinearLayout root: an avatar ImageView, a status-icon
 * ImageView, a status TextView and a user-name TextView. The inflate overloads build the tree from
 * item_author and pass it to bind. bind looks up the four views in a fixed order and either
 * returns a binding holding all of them or throws, naming the first ID it did not find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView iconStatusView;

  @NonNull
  public final TextView textStatusView;

  @NonNull
  public final TextView userNameView;

  private ItemAuthorBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView iconStatusView, @NonNull TextView textStatusView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconStatusView = iconStatusView;
    this.textStatusView = textStatusView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is handled by the following check, so
    // the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.item_author, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID gets reported: if both icon_status_view and
    // user_name_view are missing, the block breaks at icon_status_view and the message names only
    // that one.
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.icon_status_view;
      ImageView iconStatusView = rootView.findViewById(id);
      if (iconStatusView == null) {
        break missingId;
      }

      id = R.id.text_status_view;
      TextView textStatusView = rootView.findViewById(id);
      if (textStatusView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // All four references are non-null here; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemAuthorBinding((LinearLayout) rootView, avatarView, iconStatusView,
          textStatusView, userNameView);
    }
    // The message reads "Missing required view with ID: " followed by the full resource name, such
    // as the package, "id/" and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
