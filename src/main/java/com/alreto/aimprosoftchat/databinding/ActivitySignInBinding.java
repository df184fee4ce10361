/*
 * Gives typed access to fourteen views of the activity_sign_in layout under a ConstraintLayout
 * root. The inflate overloads build the tree and pass the root to bind, which resolves each view
 * by ID in field order. bind either returns a binding holding all of them or throws, naming the
 * first ID it could not find. Callers read the public final fields directly; nothing in the class
 * changes them after construction.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFingerprintAuth;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Button signInContinueBtn;

  @NonNull
  public final TextView signInDescription;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final LinearLayout signInTitleDescription;

  @NonNull
  public final TextView singInLoginError;

  @NonNull
  public final TextView singInPasswordError;

  @NonNull
  public final TextInputLayout textInputLayoutLogin;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there; the constructor only stores them.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFingerprintAuth, @NonNull LinearLayout credentialLayout,
      @NonNull TextView forgotPassword, @NonNull TextInputEditText loginInput,
      @NonNull TextInputEditText passwordInput, @NonNull Button signInContinueBtn,
      @NonNull TextView signInDescription, @NonNull RelativeLayout signInLayout,
      @NonNull TextView signInTitle, @NonNull LinearLayout signInTitleDescription,
      @NonNull TextView singInLoginError, @NonNull TextView singInPasswordError,
      @NonNull TextInputLayout textInputLayoutLogin,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.btnFingerprintAuth = btnFingerprintAuth;
    this.credentialLayout = credentialLayout;
    this.forgotPassword = forgotPassword;
    this.loginInput = loginInput;
    this.passwordInput = passwordInput;
    this.signInContinueBtn = signInContinueBtn;
    this.signInDescription = signInDescription;
    this.signInLayout = signInLayout;
    this.signInTitle = signInTitle;
    this.signInTitleDescription = signInTitleDescription;
    this.singInLoginError = singInLoginError;
    this.singInPasswordError = singInPasswordError;
    this.textInputLayoutLogin = textInputLayoutLogin;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the returned root is detached and gets no
   * LayoutParams from a parent; the caller decides where it goes.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means bind always receives the
    // layout's own root, not the parent. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a check fails and breaks out, the code after
    // the block knows exactly which of the fourteen IDs was missing. The order of the checks
    // decides which one is reported when several are missing.
    missingId: {
      id = R.id.btn_fingerprint_auth;
      ImageView btnFingerprintAuth = rootView.findViewById(id);
      if (btnFingerprintAuth == null) {
        break missingId;
      }

      id = R.id.credentialLayout;
      LinearLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_input;
      TextInputEditText loginInput = rootView.findViewById(id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.sign_in_continue_btn;
      Button signInContinueBtn = rootView.findViewById(id);
      if (signInContinueBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_description;
      TextView signInDescription = rootView.findViewById(id);
      if (signInDescription == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      RelativeLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_title_description;
      LinearLayout signInTitleDescription = rootView.findViewById(id);
      if (signInTitleDescription == null) {
        break missingId;
      }

      id = R.id.sing_in_login_error;
      TextView singInLoginError = rootView.findViewById(id);
      if (singInLoginError == null) {
        break missingId;
      }

      id = R.id.sing_in_password_error;
      TextView singInPasswordError = rootView.findViewById(id);
      if (singInPasswordError == null) {
        break missingId;
      }

      id = R.id.text_input_layout_login;
      TextInputLayout textInputLayoutLogin = rootView.findViewById(id);
      if (textInputLayoutLogin == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // with ClassCastException after all lookups have passed.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnFingerprintAuth,
          credentialLayout, forgotPassword, loginInput, passwordInput, signInContinueBtn,
          signInDescription, signInLayout, signInTitle, signInTitleDescription, singInLoginError,
          singInPasswordError, textInputLayoutLogin, textInputLayoutPassword);
    }
    // getResourceName gives the full name in the form package:type/entry. For example, if
    // text_input_layout_password is the absent view, the message reads Missing required view with
    // ID: followed by its package and id/text_input_layout_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
