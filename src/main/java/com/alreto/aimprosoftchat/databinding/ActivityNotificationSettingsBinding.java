/*
 * Binds the activity_notification_settings layout: a toolbar with a status subheader and an apply
 * button, three radio buttons and a radio group, light and vibrate switches, an included
 * do-not-disturb section with a divider, and progress and status views for updates. inflate
 * creates the tree and hands its root to bind. bind checks the fifteen IDs in order, builds nested
 * bindings for the two included layouts and fills the private constructor. The first ID with no
 * view ends the lookup and raises NullPointerException naming that ID.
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

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton anyChoice;

  @NonNull
  public final ImageView applySettingsBtn;

  @NonNull
  public final ActivityDndSettingsBinding dnd;

  @NonNull
  public final View dndTimeFrameDividerView;

  @NonNull
  public final RadioButton mentionChoice;

  @NonNull
  public final RadioButton noneChoice;

  @NonNull
  public final LinearLayout notificationsSettingsView;

  @NonNull
  public final RadioGroup rgAllNotifications;

  @NonNull
  public final RelativeLayout settingsProgress;

  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Switch switchNotificationsLight;

  @NonNull
  public final Switch switchNotificationsVibrate;

  @NonNull
  public final Toolbar toolbarNotificationsSettings;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updatingStatusText;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton anyChoice, @NonNull ImageView applySettingsBtn,
      @NonNull ActivityDndSettingsBinding dnd, @NonNull View dndTimeFrameDividerView,
      @NonNull RadioButton mentionChoice, @NonNull RadioButton noneChoice,
      @NonNull LinearLayout notificationsSettingsView, @NonNull RadioGroup rgAllNotifications,
      @NonNull RelativeLayout settingsProgress, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Switch switchNotificationsLight, @NonNull Switch switchNotificationsVibrate,
      @NonNull Toolbar toolbarNotificationsSettings, @NonNull ProgressBar updateProgress,
      @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.anyChoice = anyChoice;
    this.applySettingsBtn = applySettingsBtn;
    this.dnd = dnd;
    this.dndTimeFrameDividerView = dndTimeFrameDividerView;
    this.mentionChoice = mentionChoice;
    this.noneChoice = noneChoice;
    this.notificationsSettingsView = notificationsSettingsView;
    this.rgAllNotifications = rgAllNotifications;
    this.settingsProgress = settingsProgress;
    this.subheader = subheader;
    this.switchNotificationsLight = switchNotificationsLight;
    this.switchNotificationsVibrate = switchNotificationsVibrate;
    this.toolbarNotificationsSettings = toolbarNotificationsSettings;
    this.updateProgress = updateProgress;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is left to the flag below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing view; e.g. if update_progress
    // is absent, the thirteen earlier lookups succeed, id becomes R.id.update_progress and the
    // throw names that resource.
    int id;
    missingId: {
      id = R.id.anyChoice;
      RadioButton anyChoice = (RadioButton) rootView.findViewById(id);
      if (anyChoice == null) {
        break missingId;
      }

      id = R.id.apply_settings_btn;
      ImageView applySettingsBtn = (ImageView) rootView.findViewById(id);
      if (applySettingsBtn == null) {
        break missingId;
      }

      id = R.id.dnd;
      View dnd = rootView.findViewById(id);
      if (dnd == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before the later lookups run; if
      // a later ID is missing, it is dropped along with everything else when the exception is
      // thrown.
      ActivityDndSettingsBinding binding_dnd = ActivityDndSettingsBinding.bind(dnd);

      id = R.id.dnd_time_frame_divider_view;
      View dndTimeFrameDividerView = rootView.findViewById(id);
      if (dndTimeFrameDividerView == null) {
        break missingId;
      }

      id = R.id.mentionChoice;
      RadioButton mentionChoice = (RadioButton) rootView.findViewById(id);
      if (mentionChoice == null) {
        break missingId;
      }

      id = R.id.noneChoice;
      RadioButton noneChoice = (RadioButton) rootView.findViewById(id);
      if (noneChoice == null) {
        break missingId;
      }

      id = R.id.notifications_settings_view;
      LinearLayout notificationsSettingsView = (LinearLayout) rootView.findViewById(id);
      if (notificationsSettingsView == null) {
        break missingId;
      }

      id = R.id.rg_all_notifications;
      RadioGroup rgAllNotifications = (RadioGroup) rootView.findViewById(id);
      if (rgAllNotifications == null) {
        break missingId;
      }

      id = R.id.settings_progress;
      RelativeLayout settingsProgress = (RelativeLayout) rootView.findViewById(id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.switch_notifications_light;
      // android.widget.Switch; the view under this ID must be that class or a subclass, or the
      // cast throws ClassCastException.
      Switch switchNotificationsLight = (Switch) rootView.findViewById(id);
      if (switchNotificationsLight == null) {
        break missingId;
      }

      id = R.id.switch_notifications_vibrate;
      Switch switchNotificationsVibrate = (Switch) rootView.findViewById(id);
      if (switchNotificationsVibrate == null) {
        break missingId;
      }

      id = R.id.toolbar_notifications_settings;
      Toolbar toolbarNotificationsSettings = (Toolbar) rootView.findViewById(id);
      if (toolbarNotificationsSettings == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = (ProgressBar) rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updating_status_text;
      TextView updatingStatusText = (TextView) rootView.findViewById(id);
      if (updatingStatusText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (three RadioButtons, two Switches), so swapping two of them would still compile but
      // store the wrong view in a field.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, anyChoice,
          applySettingsBtn, binding_dnd, dndTimeFrameDividerView, mentionChoice, noneChoice,
          notificationsSettingsView, rgAllNotifications, settingsProgress, binding_subheader,
          switchNotificationsLight, switchNotificationsVibrate, toolbarNotificationsSettings,
          updateProgress, updatingStatusText);
    }
    // Reached only through a break; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
