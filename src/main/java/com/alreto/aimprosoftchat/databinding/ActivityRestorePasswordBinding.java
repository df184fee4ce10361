/*
 * Gives typed access to the password restore screen: an input layout wrapping an email field, a
 * button, and title and description text views under a RelativeLayout root. inflate creates the
 * layout and hands its root to bind. bind looks up all five children by ID in a fixed order and
 * builds the instance only when every one is found. Otherwise it throws, naming the first ID it
 * failed to find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout forgotInputLayout;

  @NonNull
  public final TextInputEditText restoreEmailInput;

  @NonNull
  public final Button restorePasswordButton;

  @NonNull
  public final TextView restorePasswordDescription;

  @NonNull
  public final TextView restorePasswordTitle;

  /**
   * Private; bind is the only caller, so every field is known to be non-null.
   */
  private ActivityRestorePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout forgotInputLayout, @NonNull TextInputEditText restoreEmailInput,
      @NonNull Button restorePasswordButton, @NonNull TextView restorePasswordDescription,
      @NonNull TextView restorePasswordTitle) {
    this.rootView = rootView;
    this.forgotInputLayout = forgotInputLayout;
    this.restoreEmailInput = restoreEmailInput;
    this.restorePasswordButton = restorePasswordButton;
    this.restorePasswordDescription = restorePasswordDescription;
    this.restorePasswordTitle = restorePasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the root is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_restore_password, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first gap: if restore_email_input and
    // restore_password_button were both missing, only restore_email_input is reported.
    missingId: {
      id = R.id.forgot_input_layout;
      // The result is assigned to the declared field type, so a view with this ID of an
      // incompatible class fails with ClassCastException, not the missing-view message.
      TextInputLayout forgotInputLayout = rootView.findViewById(id);
      if (forgotInputLayout == null) {
        break missingId;
      }

      id = R.id.restore_email_input;
      TextInputEditText restoreEmailInput = rootView.findViewById(id);
      if (restoreEmailInput == null) {
        break missingId;
      }

      id = R.id.restore_password_button;
      Button restorePasswordButton = rootView.findViewById(id);
      if (restorePasswordButton == null) {
        break missingId;
      }

      id = R.id.restore_password_description;
      TextView restorePasswordDescription = rootView.findViewById(id);
      if (restorePasswordDescription == null) {
        break missingId;
      }

      id = R.id.restore_password_title;
      TextView restorePasswordTitle = rootView.findViewById(id);
      if (restorePasswordTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type fails here even when
      // all five children exist.
      return new ActivityRestorePasswordBinding((RelativeLayout) rootView, forgotInputLayout,
          restoreEmailInput, restorePasswordButton, restorePasswordDescription, restorePasswordTitle
          );
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
