/*
 * Holds typed references to the views of the content_info_user_profile layout: a NestedScrollView
 * root, a divider, nine TextViews and nine LinearLayouts that pair up row by row under matching
 * names. Callers get an instance from either inflate method or from bind on a view tree they
 * already have; both inflate paths end in bind. bind looks up all nineteen children and only then
 * calls the private constructor, so every public field of a returned instance is non-null. The
 * class only stores references and sets no text or listeners.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ContentInfoUserProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up as a plain View, so any widget class under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView skype;

  @NonNull
  public final LinearLayout skypeLayout;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final LinearLayout timezoneLayout;

  @NonNull
  public final TextView whatIDo;

  @NonNull
  public final LinearLayout whatIdoLayout;

  @NonNull
  public final TextView whereIAm;

  @NonNull
  public final LinearLayout whereIAmLayout;

  /**
   * Only bind calls this, after every lookup succeeded. The argument order must match the call in
   * bind: neighbouring parameters share types, so a swap would still compile and put views in the
   * wrong fields.
   */
  private ContentInfoUserProfileBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull TextView email, @NonNull LinearLayout emailLayout, @NonNull TextView firstName,
      @NonNull LinearLayout firstNameLayout, @NonNull TextView lastName,
      @NonNull LinearLayout lastNameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNumber, @NonNull TextView position,
      @NonNull LinearLayout positionLayout, @NonNull TextView skype,
      @NonNull LinearLayout skypeLayout, @NonNull TextView timezone,
      @NonNull LinearLayout timezoneLayout, @NonNull TextView whatIDo,
      @NonNull LinearLayout whatIdoLayout, @NonNull TextView whereIAm,
      @NonNull LinearLayout whereIAmLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.positionLayout = positionLayout;
    this.skype = skype;
    this.skypeLayout = skypeLayout;
    this.timezone = timezone;
    this.timezoneLayout = timezoneLayout;
    this.whatIDo = whatIDo;
    this.whatIdoLayout = whatIdoLayout;
    this.whereIAm = whereIAm;
    this.whereIAmLayout = whereIAmLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true, or
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.content_info_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. With divider
      // present and email absent, id holds R.id.email at the break, and email_layout and later ids
      // are never checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      LinearLayout firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      LinearLayout lastNameLayout = rootView.findViewById(id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_layout;
      LinearLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.skype;
      TextView skype = rootView.findViewById(id);
      if (skype == null) {
        break missingId;
      }

      id = R.id.skype_layout;
      LinearLayout skypeLayout = rootView.findViewById(id);
      if (skypeLayout == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = rootView.findViewById(id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.timezone_layout;
      LinearLayout timezoneLayout = rootView.findViewById(id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.what_i_do;
      TextView whatIDo = rootView.findViewById(id);
      if (whatIDo == null) {
        break missingId;
      }

      id = R.id.whatIdo_layout;
      LinearLayout whatIdoLayout = rootView.findViewById(id);
      if (whatIdoLayout == null) {
        break missingId;
      }

      id = R.id.where_i_am;
      TextView whereIAm = rootView.findViewById(id);
      if (whereIAm == null) {
        break missingId;
      }

      id = R.id.whereIAm_layout;
      LinearLayout whereIAmLayout = rootView.findViewById(id);
      if (whereIAmLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws
      // ClassCastException even when all children were found.
      return new ContentInfoUserProfileBinding((NestedScrollView) rootView, divider, email,
          emailLayout, firstName, firstNameLayout, lastName, lastNameLayout, phoneLayout,
          phoneNumber, position, positionLayout, skype, skypeLayout, timezone, timezoneLayout,
          whatIDo, whatIdoLayout, whereIAm, whereIAmLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a package:type/entry name ending in id/email for the example above, so the message
    // names the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
