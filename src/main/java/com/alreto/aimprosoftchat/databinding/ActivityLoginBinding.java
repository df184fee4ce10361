/*
 * Holds typed references to the views of the activity_login layout, so callers can reach them
 * without their own findViewById calls. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required view by ID in a fixed order, wraps included
 * sub-layouts in their own binding classes and passes everything to the private constructor. A
 * missing view stops the lookup and raises NullPointerException naming that ID, so a caller gets
 * either a fully populated binding or an exception.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ItemLogoAlretoBinding aimLogo;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ActivityChooseTeamBinding chooseTeam;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final AutoCompleteTextView email;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final ViewFlipper loginFlipper;

  @NonNull
  public final RelativeLayout logoWithText;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox rememberLoginCheckbox;

  @NonNull
  public final ActivityRestorePasswordBinding restore;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivitySignInBinding signIn;

  @NonNull
  public final ActivityAnimationSplashScreenBinding splashAnimationScreen;

  private ActivityLoginBinding(@NonNull LinearLayout rootView_,
      @NonNull ItemLogoAlretoBinding aimLogo, @NonNull ImageView arrowBack,
      @NonNull ActivityChooseTeamBinding chooseTeam, @NonNull CardView containerCardView,
      @NonNull AutoCompleteTextView email, @NonNull Button emailSignInButton,
      @NonNull ViewFlipper loginFlipper, @NonNull RelativeLayout logoWithText,
      @NonNull EditText password, @NonNull CheckBox rememberLoginCheckbox,
      @NonNull ActivityRestorePasswordBinding restore, @NonNull LinearLayout rootView,
      @NonNull ActivitySignInBinding signIn,
      @NonNull ActivityAnimationSplashScreenBinding splashAnimationScreen) {
    this.rootView_ = rootView_;
    this.aimLogo = aimLogo;
    this.arrowBack = arrowBack;
    this.chooseTeam = chooseTeam;
    this.containerCardView = containerCardView;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.loginFlipper = loginFlipper;
    this.logoWithText = logoWithText;
    this.password = password;
    this.rememberLoginCheckbox = rememberLoginCheckbox;
    this.restore = restore;
    this.rootView = rootView;
    this.signIn = signIn;
    this.splashAnimationScreen = splashAnimationScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but with false so
    // it never attaches the view itself; attaching happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found; e.g.
    // if password is absent, the block breaks with id equal to R.id.password and the message ends
    // with that resource name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; running through
    // it to the end returns a binding.
    missingId: {
      id = R.id.aim_logo;
      View aimLogo = rootView.findViewById(id);
      if (aimLogo == null) {
        break missingId;
      }
      ItemLogoAlretoBinding binding_aimLogo = ItemLogoAlretoBinding.bind(aimLogo);

      id = R.id.arrow_back;
      // The cast assumes the layout puts this ID on an ImageView; a view of another type fails
      // with ClassCastException instead of the missing-view error.
      ImageView arrowBack = (ImageView) rootView.findViewById(id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.choose_team;
      View chooseTeam = rootView.findViewById(id);
      if (chooseTeam == null) {
        break missingId;
      }
      ActivityChooseTeamBinding binding_chooseTeam = ActivityChooseTeamBinding.bind(chooseTeam);

      id = R.id.container_card_view;
      CardView containerCardView = (CardView) rootView.findViewById(id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.email;
      AutoCompleteTextView email = (AutoCompleteTextView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = (Button) rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.login_flipper;
      ViewFlipper loginFlipper = (ViewFlipper) rootView.findViewById(id);
      if (loginFlipper == null) {
        break missingId;
      }

      id = R.id.logo_with_text;
      RelativeLayout logoWithText = (RelativeLayout) rootView.findViewById(id);
      if (logoWithText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remember_login_checkbox;
      CheckBox rememberLoginCheckbox = (CheckBox) rootView.findViewById(id);
      if (rememberLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.restore;
      View restore = rootView.findViewById(id);
      if (restore == null) {
        break missingId;
      }
      ActivityRestorePasswordBinding binding_restore = ActivityRestorePasswordBinding.bind(restore);

      // No lookup or null check here, because the root itself is reused; the cast requires the
      // layout's top element to be a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sign_in;
      View signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }
      ActivitySignInBinding binding_signIn = ActivitySignInBinding.bind(signIn);

      id = R.id.splash_animation_screen;
      View splashAnimationScreen = rootView.findViewById(id);
      if (splashAnimationScreen == null) {
        break missingId;
      }
      ActivityAnimationSplashScreenBinding binding_splashAnimationScreen = ActivityAnimationSplashScreenBinding.bind(splashAnimationScreen);

      // The root is cast again here; a root that is not a LinearLayout would already have failed
      // at rootView1.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_aimLogo, arrowBack,
          binding_chooseTeam, containerCardView, email, emailSignInButton, loginFlipper,
          logoWithText, password, rememberLoginCheckbox, binding_restore, rootView1, binding_signIn,
          binding_splashAnimationScreen);
    }
    // Turns the numeric ID into its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
