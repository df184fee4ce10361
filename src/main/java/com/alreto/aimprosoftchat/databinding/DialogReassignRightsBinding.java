/*
 * Wraps the view tree of the dialog_reassign_rights layout and exposes its typed children as final
 * fields, so callers need no lookups of their own. Either inflate overload builds the tree and
 * passes it to bind. bind finds each required child in a fixed order and fails fast with the
 * resource name of the first one missing. bind can also be called directly on a tree that was
 * inflated elsewhere.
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

public final class DialogReassignRightsBinding implements ViewBinding {
  /**
   * Same LinearLayout object as the public rootView field, because both are set by casting the
   * view passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout additionalOptions;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userWhatIDo;

  @NonNull
  public final TextView username;

  private DialogReassignRightsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout additionalOptions, @NonNull ImageView avatarIcon,
      @NonNull LinearLayout rootView, @NonNull TextView userFullName,
      @NonNull TextView userWhatIDo, @NonNull TextView username) {
    this.root = root;
    this.additionalOptions = additionalOptions;
    this.avatarIcon = avatarIcon;
    this.rootView = rootView;
    this.userFullName = userFullName;
    this.userWhatIDo = userWhatIDo;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReassignRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReassignRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater uses the parent's layout
    // params without attaching the view. Attaching, when asked for, is done explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_reassign_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReassignRightsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early at the first missing view. Each lookup sets id just before it
    // runs, so after a break id holds the identifier of the failed lookup, and the code after the
    // block turns it into the error message.
    missingId: {
      id = R.id.additionalOptions;
      LinearLayout additionalOptions = rootView.findViewById(id);
      if (additionalOptions == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, since the layout's root is itself exposed as rootView. A root
      // of any other type throws ClassCastException here, not the missing-view error.
      LinearLayout rootView1 = (LinearLayout) rootView;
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

      return new DialogReassignRightsBinding((LinearLayout) rootView, additionalOptions, avatarIcon,
          rootView1, userFullName, userWhatIDo, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
