/*
 * Binds the item_mentionlist layout, a LinearLayout row with an avatar ImageView, a status
 * ImageView and a username TextView. inflate creates the row and always routes through bind. bind
 * resolves the three children by ID in that order and builds the binding only when none is
 * missing.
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

public final class ItemMentionlistBinding implements ViewBinding {
  /**
   * The row root itself, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView username;

  private ItemMentionlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIcon,
      @NonNull ImageView statusIcon, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.statusIcon = statusIcon;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mentionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionlistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups are scoped to rootView, so a view with the same ID elsewhere in the window is
      // never matched.
      id = R.id.avatarIcon;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemMentionlistBinding((LinearLayout) rootView, avatarIcon, statusIcon, username);
    }
    // Example: if statusIcon is absent, id still holds R.id.statusIcon and the exception message
    // ends in id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
