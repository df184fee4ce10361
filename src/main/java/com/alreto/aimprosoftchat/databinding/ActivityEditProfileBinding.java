/*
 * Binds the views of the activity_edit_profile layout to typed, final fields so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind looks up each required view by id in a fixed order and wraps the subheader view in
 * its own nested binding. It builds the instance through the private constructor only when every
 * lookup succeeded; otherwise the first missing id ends the call with a NullPointerException
 * naming it.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, because the constructor is private, so every field of a
 * returned binding already refers to a found view.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind gets it by casting the view
   * it was given to LinearLayout, so a root of another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView applyEditBtn;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final EditText profileAboutMe;

  @NonNull
  public final TextInputLayout profileAboutMeLayout;

  @NonNull
  public final EditText profileDepartment;

  @NonNull
  public final TextInputLayout profileDepartmentLayout;

  @NonNull
  public final EditText profileEmail;

  @NonNull
  public final EditText profileFirstName;

  @NonNull
  public final TextInputLayout profileFirstNameLayout;

  @NonNull
  public final TextInputLayout profileJobLayout;

  @NonNull
  public final EditText profileJobPosition;

  @NonNull
  public final EditText profileLastName;

  @NonNull
  public final TextInputLayout profileLastNameLayout;

  @NonNull
  public final EditText profileLocation;

  @NonNull
  public final TextInputLayout profileLocationLayout;

  @NonNull
  public final EditText profileNameSecondary;

  @NonNull
  public final EditText profilePhone;

  @NonNull
  public final TextInputLayout profilePhoneLayout;

  @NonNull
  public final ScrollView profileScroll;

  @NonNull
  public final EditText profileSkype;

  @NonNull
  public final TextInputLayout profileSkypeLayout;

  @NonNull
  public final EditText profileSupervisor;

  @NonNull
  public final TextInputLayout profileSupervisorLayout;

  @NonNull
  public final EditText profileTimezone;

  /**
   * A RelativeLayout found under the root by the root_view id; it is a separate view from
   * rootLayout, which getRoot returns, and not an alias of it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view with the subheader id, not that view itself, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final TextInputLayout timezoneLayout;

  @NonNull
  public final Toolbar toolbarProfile;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Stores each reference as given with no checks of its own; the non-null guarantee comes from
   * bind, the only caller, which reaches this call only after every lookup returned a view.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView applyEditBtn, @NonNull ImageView avatarView, @NonNull ImageView cameraView,
      @NonNull Spinner countryCode, @NonNull ImageView deleteView, @NonNull EditText profileAboutMe,
      @NonNull TextInputLayout profileAboutMeLayout, @NonNull EditText profileDepartment,
      @NonNull TextInputLayout profileDepartmentLayout, @NonNull EditText profileEmail,
      @NonNull EditText profileFirstName, @NonNull TextInputLayout profileFirstNameLayout,
      @NonNull TextInputLayout profileJobLayout, @NonNull EditText profileJobPosition,
      @NonNull EditText profileLastName, @NonNull TextInputLayout profileLastNameLayout,
      @NonNull EditText profileLocation, @NonNull TextInputLayout profileLocationLayout,
      @NonNull EditText profileNameSecondary, @NonNull EditText profilePhone,
      @NonNull TextInputLayout profilePhoneLayout, @NonNull ScrollView profileScroll,
      @NonNull EditText profileSkype, @NonNull TextInputLayout profileSkypeLayout,
      @NonNull EditText profileSupervisor, @NonNull TextInputLayout profileSupervisorLayout,
      @NonNull EditText profileTimezone, @NonNull RelativeLayout rootView,
      @NonNull ToolbarSubheaderStatusBinding subheader, @NonNull TextInputLayout timezoneLayout,
      @NonNull Toolbar toolbarProfile, @NonNull ProgressBar updateProgress) {
    // The fields are final, so a binding keeps pointing at the same views for its whole life;
    // re-inflating the layout needs a new binding.
    this.rootLayout = rootLayout;
    this.applyEditBtn = applyEditBtn;
    this.avatarView = avatarView;
    this.cameraView = cameraView;
    this.countryCode = countryCode;
    this.deleteView = deleteView;
    this.profileAboutMe = profileAboutMe;
    this.profileAboutMeLayout = profileAboutMeLayout;
    this.profileDepartment = profileDepartment;
    this.profileDepartmentLayout = profileDepartmentLayout;
    this.profileEmail = profileEmail;
    this.profileFirstName = profileFirstName;
    this.profileFirstNameLayout = profileFirstNameLayout;
    this.profileJobLayout = profileJobLayout;
    this.profileJobPosition = profileJobPosition;
    this.profileLastName = profileLastName;
    this.profileLastNameLayout = profileLastNameLayout;
    this.profileLocation = profileLocation;
    this.profileLocationLayout = profileLocationLayout;
    this.profileNameSecondary = profileNameSecondary;
    this.profilePhone = profilePhone;
    this.profilePhoneLayout = profilePhoneLayout;
    this.profileScroll = profileScroll;
    this.profileSkype = profileSkype;
    this.profileSkypeLayout = profileSkypeLayout;
    this.profileSupervisor = profileSupervisor;
    this.profileSupervisorLayout = profileSupervisorLayout;
    this.profileTimezone = profileTimezone;
    this.rootView = rootView;
    this.subheader = subheader;
    this.timezoneLayout = timezoneLayout;
    this.toolbarProfile = toolbarProfile;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for, so the root's
    // own layout_ attributes are not applied until it is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // always false here so that inflate returns the new root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // The labelled block stands in for nested ifs. The order of lookups decides which id is
    // reported when several are missing: if both camera_view and profile_email were absent, the
    // break at camera_view ends the block and the message names only camera_view.
    missingId: {
      id = R.id.apply_edit_btn;
      ImageView applyEditBtn = rootView.findViewById(id);
      if (applyEditBtn == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      ImageView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.country_code;
      Spinner countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.delete_view;
      ImageView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.profile_about_me;
      EditText profileAboutMe = rootView.findViewById(id);
      if (profileAboutMe == null) {
        break missingId;
      }

      id = R.id.profile_about_me_layout;
      TextInputLayout profileAboutMeLayout = rootView.findViewById(id);
      if (profileAboutMeLayout == null) {
        break missingId;
      }

      id = R.id.profile_department;
      EditText profileDepartment = rootView.findViewById(id);
      if (profileDepartment == null) {
        break missingId;
      }

      id = R.id.profile_department_layout;
      TextInputLayout profileDepartmentLayout = rootView.findViewById(id);
      if (profileDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.profile_email;
      EditText profileEmail = rootView.findViewById(id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_first_name;
      EditText profileFirstName = rootView.findViewById(id);
      if (profileFirstName == null) {
        break missingId;
      }

      id = R.id.profile_first_name_layout;
      TextInputLayout profileFirstNameLayout = rootView.findViewById(id);
      if (profileFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_job_layout;
      TextInputLayout profileJobLayout = rootView.findViewById(id);
      if (profileJobLayout == null) {
        break missingId;
      }

      id = R.id.profile_job_position;
      EditText profileJobPosition = rootView.findViewById(id);
      if (profileJobPosition == null) {
        break missingId;
      }

      id = R.id.profile_last_name;
      EditText profileLastName = rootView.findViewById(id);
      if (profileLastName == null) {
        break missingId;
      }

      id = R.id.profile_last_name_layout;
      TextInputLayout profileLastNameLayout = rootView.findViewById(id);
      if (profileLastNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_location;
      EditText profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_location_layout;
      TextInputLayout profileLocationLayout = rootView.findViewById(id);
      if (profileLocationLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_secondary;
      EditText profileNameSecondary = rootView.findViewById(id);
      if (profileNameSecondary == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      EditText profilePhone = rootView.findViewById(id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profile_phone_layout;
      TextInputLayout profilePhoneLayout = rootView.findViewById(id);
      if (profilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.profile_scroll;
      ScrollView profileScroll = rootView.findViewById(id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.profile_skype;
      EditText profileSkype = rootView.findViewById(id);
      if (profileSkype == null) {
        break missingId;
      }

      id = R.id.profile_skype_layout;
      TextInputLayout profileSkypeLayout = rootView.findViewById(id);
      if (profileSkypeLayout == null) {
        break missingId;
      }

      id = R.id.profile_supervisor;
      EditText profileSupervisor = rootView.findViewById(id);
      if (profileSupervisor == null) {
        break missingId;
      }

      id = R.id.profile_supervisor_layout;
      TextInputLayout profileSupervisorLayout = rootView.findViewById(id);
      if (profileSupervisorLayout == null) {
        break missingId;
      }

      id = R.id.profile_timezone;
      EditText profileTimezone = rootView.findViewById(id);
      if (profileTimezone == null) {
        break missingId;
      }

      // root_view is searched like any other descendant id; the local is named rootView1 so it
      // does not clash with the rootView parameter, which is the layout's root.
      id = R.id.root_view;
      RelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The subheader is first checked as a plain View so its absence is reported under the
      // subheader id; only then is it handed to ToolbarSubheaderStatusBinding.bind, whose result
      // replaces the raw view.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.timezone_layout;
      TextInputLayout timezoneLayout = rootView.findViewById(id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = rootView.findViewById(id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the cast of the root to
      // LinearLayout is the only check on the root's class and runs after all lookups.
      return new ActivityEditProfileBinding((LinearLayout) rootView, applyEditBtn, avatarView,
          cameraView, countryCode, deleteView, profileAboutMe, profileAboutMeLayout,
          profileDepartment, profileDepartmentLayout, profileEmail, profileFirstName,
          profileFirstNameLayout, profileJobLayout, profileJobPosition, profileLastName,
          profileLastNameLayout, profileLocation, profileLocationLayout, profileNameSecondary,
          profilePhone, profilePhoneLayout, profileScroll, profileSkype, profileSkypeLayout,
          profileSupervisor, profileSupervisorLayout, profileTimezone, rootView1,
          binding_subheader, timezoneLayout, toolbarProfile, updateProgress);
    }
    // id still holds the resource id of the lookup that failed; getResourceName turns it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
