/*
 * Binds the dialog_invite_dismiss_user layout: a RelativeLayout root with TextViews for the title,
 * the description and ok_button, plus an ImageView. inflate builds the tree and hands it to bind,
 * which checks description_text, icon_container, ok_button and title_text in that order. It throws
 * on the first absent one and otherwise stores all four, so callers can set text and listeners
 * without null checks.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class DialogInviteDismissUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * bind assigns whatever carries the icon_container id to ImageView, so any other widget class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  private DialogInviteDismissUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionText, @NonNull ImageView iconContainer,
      @NonNull TextView okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconContainer = iconContainer;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteDismissUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteDismissUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, and calling with attachToParent
    // true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_dismiss_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteDismissUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With description_text present and icon_container absent, id holds R.id.icon_container at
      // the break, so the message names icon_container and ok_button and title_text are not
      // checked.
      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ImageView iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogInviteDismissUserBinding((RelativeLayout) rootView, descriptionText,
          iconContainer, okButton, titleText);
    }
    // Only the first missing id is reported; a layout missing several views fails once per run
    // until each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
