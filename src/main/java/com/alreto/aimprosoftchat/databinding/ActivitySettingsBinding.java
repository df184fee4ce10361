/*
 * Holds typed references to the settings screen's views: switches, a scroll-behaviour radio group
 * with its two buttons, clickable rows, progress indicators, status and version text, and a status
 * subheader. inflate produces the layout with attachment deferred, then bind checks eighteen
 * required IDs in order. If each lookup succeeds it returns a fully populated instance; at the
 * first null it abandons the rest and throws with that ID's resource name. Callers must therefore
 * call bind, directly or through inflate, on a tree whose root is a LinearLayout holding all these
 * IDs.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

/**
 * Read-only after construction: fields are final and public, and the root is reached through
 * getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applySettingsBtn;

  @NonNull
  public final LinearLayout editProfileSetting;

  @NonNull
  public final RelativeLayout fingerprintAuthContainer;

  /**
   * Declared as a plain View, so whatever widget type the layout uses for this divider is accepted
   * without a cast.
   */
  @NonNull
  public final View fingerprintAuthDivider;

  @NonNull
  public final Switch fingerprintAuthenticationSwitch;

  @NonNull
  public final LinearLayout notificationSetting;

  /**
   * The group and its two buttons are bound as separate fields; both buttons are found by
   * searching from the root, not from within the group.
   */
  @NonNull
  public final RadioGroup rgScroll;

  @NonNull
  public final LinearLayout scrollBehaviourView;

  @NonNull
  public final RadioButton scrollBottom;

  @NonNull
  public final RadioButton scrollOldestUnread;

  @NonNull
  public final TextView settingsPrivacyPolicy;

  @NonNull
  public final RelativeLayout settingsProgress;

  @NonNull
  public final Switch showPreviewSwitch;

  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updatingStatusText;

  @NonNull
  public final TextView version;

  /**
   * Private; bind is the only caller, passing views it has already null-checked plus the nested
   * subheader binding.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applySettingsBtn, @NonNull LinearLayout editProfileSetting,
      @NonNull RelativeLayout fingerprintAuthContainer, @NonNull View fingerprintAuthDivider,
      @NonNull Switch fingerprintAuthenticationSwitch, @NonNull LinearLayout notificationSetting,
      @NonNull RadioGroup rgScroll, @NonNull LinearLayout scrollBehaviourView,
      @NonNull RadioButton scrollBottom, @NonNull RadioButton scrollOldestUnread,
      @NonNull TextView settingsPrivacyPolicy, @NonNull RelativeLayout settingsProgress,
      @NonNull Switch showPreviewSwitch, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Toolbar toolbarSettings, @NonNull ProgressBar updateProgress,
      @NonNull TextView updatingStatusText, @NonNull TextView version) {
    this.rootView = rootView;
    this.applySettingsBtn = applySettingsBtn;
    this.editProfileSetting = editProfileSetting;
    this.fingerprintAuthContainer = fingerprintAuthContainer;
    this.fingerprintAuthDivider = fingerprintAuthDivider;
    this.fingerprintAuthenticationSwitch = fingerprintAuthenticationSwitch;
    this.notificationSetting = notificationSetting;
    this.rgScroll = rgScroll;
    this.scrollBehaviourView = scrollBehaviourView;
    this.scrollBottom = scrollBottom;
    this.scrollOldestUnread = scrollOldestUnread;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsProgress = settingsProgress;
    this.showPreviewSwitch = showPreviewSwitch;
    this.subheader = subheader;
    this.toolbarSettings = toolbarSettings;
    this.updateProgress = updateProgress;
    this.updatingStatusText = updatingStatusText;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the settings layout's root, not the
    // parent; attaching then happens below only when asked, and needs a parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of the block leaves the failing ID
    // ready for the message after it.
    missingId: {
      id = R.id.apply_settings_btn;
      ImageView applySettingsBtn = rootView.findViewById(id);
      if (applySettingsBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_setting;
      LinearLayout editProfileSetting = rootView.findViewById(id);
      if (editProfileSetting == null) {
        break missingId;
      }

      id = R.id.fingerprint_auth_container;
      RelativeLayout fingerprintAuthContainer = rootView.findViewById(id);
      if (fingerprintAuthContainer == null) {
        break missingId;
      }

      id = R.id.fingerprint_auth_divider;
      // No cast is needed for a plain View, but the null check still makes the divider required.
      View fingerprintAuthDivider = rootView.findViewById(id);
      if (fingerprintAuthDivider == null) {
        break missingId;
      }

      id = R.id.fingerprint_authentication_switch;
      Switch fingerprintAuthenticationSwitch = rootView.findViewById(id);
      if (fingerprintAuthenticationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      LinearLayout notificationSetting = rootView.findViewById(id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.rg_scroll;
      RadioGroup rgScroll = rootView.findViewById(id);
      if (rgScroll == null) {
        break missingId;
      }

      id = R.id.scroll_behaviour_view;
      LinearLayout scrollBehaviourView = rootView.findViewById(id);
      if (scrollBehaviourView == null) {
        break missingId;
      }

      // This ID and scrollOldestUnread use camel case unlike the others; they are still required,
      // and a missing one stops binding here.
      id = R.id.scrollBottom;
      RadioButton scrollBottom = rootView.findViewById(id);
      if (scrollBottom == null) {
        break missingId;
      }

      id = R.id.scrollOldestUnread;
      RadioButton scrollOldestUnread = rootView.findViewById(id);
      if (scrollOldestUnread == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      TextView settingsPrivacyPolicy = rootView.findViewById(id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_progress;
      RelativeLayout settingsProgress = rootView.findViewById(id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.show_preview_switch;
      Switch showPreviewSwitch = rootView.findViewById(id);
      if (showPreviewSwitch == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The subheader view is checked first, then its nested binding looks up the subheader
      // layout's own views.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = rootView.findViewById(id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updating_status_text;
      TextView updatingStatusText = rootView.findViewById(id);
      if (updatingStatusText == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups returned null; the root cast still fails if
      // the top view is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, applySettingsBtn,
          editProfileSetting, fingerprintAuthContainer, fingerprintAuthDivider,
          fingerprintAuthenticationSwitch, notificationSetting, rgScroll, scrollBehaviourView,
          scrollBottom, scrollOldestUnread, settingsPrivacyPolicy, settingsProgress,
          showPreviewSwitch, binding_subheader, toolbarSettings, updateProgress, updatingStatusText,
          version);
    }
    // Only the first missing ID is reported; IDs after it in the sequence are never looked up, so
    // several absent views show up one per failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, if R.id.version is absent it ends
    // in "com.alreto.aimprosoftchat:id/version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
