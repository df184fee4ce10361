/*
 * Gives typed access to the room settings screen: a toolbar, subheader, notification radio
 * choices, mute switch, rows for edit, delete, leave and unsubscribe, dividers and progress views,
 * all under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * resolves all twenty-five children by ID in one pass and nests a binding for the subheader. It
 * builds the instance only when every lookup succeeds and otherwise throws, naming the first
 * missing ID. The fields are final, so each instance stays tied to the one view tree it was bound
 * from.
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
import com.alreto.aimprosoftchat.views.AutoLinkTextView;

public final class ActivityRoomSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase whatever the resource ID style: this field maps to R.id.anyChoice,
   * while applySettingsBtn maps to R.id.apply_settings_btn, so an ID renamed in the layout must
   * also be renamed in bind.
   */
  @NonNull
  public final RadioButton anyChoice;

  @NonNull
  public final ImageView applySettingsBtn;

  /**
   * Plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View deleteDivider;

  @NonNull
  public final RelativeLayout deleteRoomOption;

  @NonNull
  public final RelativeLayout editRoomSetting;

  @NonNull
  public final View leaveDivider;

  /**
   * Typed as the app's own AutoLinkTextView; the layout must declare that class for this ID, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView leaveRoomOwnerHint;

  @NonNull
  public final TextView leaveRoomView;

  @NonNull
  public final RadioButton mentionChoice;

  @NonNull
  public final View muteDivider;

  @NonNull
  public final RelativeLayout muteSetting;

  /**
   * android.widget.Switch, not an AppCompat or Material switch, so the layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch muteSwitch;

  @NonNull
  public final RadioButton noneChoice;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final RelativeLayout notificationSetting;

  @NonNull
  public final TextView notificationsTitle;

  /**
   * RadioGroup found by its own ID, independent of the three RadioButton lookups; bind does not
   * check whether those buttons are its children.
   */
  @NonNull
  public final RadioGroup rgNotifications;

  /**
   * Declared as RelativeLayout, so a layout that puts another view class under settings_progress
   * fails in bind despite the name.
   */
  @NonNull
  public final RelativeLayout settingsProgress;

  /**
   * Nested binding for the same subheader type the reaction detail screen uses, reached through
   * the ID subheader.
   */
  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final Toolbar toolbarRoomSettings;

  @NonNull
  public final RelativeLayout unsubscribeOption;

  @NonNull
  public final TextView unsubscribeOptionText;

  @NonNull
  public final TextView unsubscribeOptionTitle;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updatingStatusText;

  /**
   * Twenty-six positional parameters with many repeated types (six RelativeLayouts, four Views,
   * six TextViews), so a reordering here or in bind's call still compiles while silently swapping
   * fields.
   */
  private ActivityRoomSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton anyChoice, @NonNull ImageView applySettingsBtn,
      @NonNull View deleteDivider, @NonNull RelativeLayout deleteRoomOption,
      @NonNull RelativeLayout editRoomSetting, @NonNull View leaveDivider,
      @NonNull AutoLinkTextView leaveRoomOwnerHint, @NonNull TextView leaveRoomView,
      @NonNull RadioButton mentionChoice, @NonNull View muteDivider,
      @NonNull RelativeLayout muteSetting, @NonNull Switch muteSwitch,
      @NonNull RadioButton noneChoice, @NonNull View notificationDivider,
      @NonNull RelativeLayout notificationSetting, @NonNull TextView notificationsTitle,
      @NonNull RadioGroup rgNotifications, @NonNull RelativeLayout settingsProgress,
      @NonNull ToolbarSubheaderRoomDirectBinding subheader, @NonNull Toolbar toolbarRoomSettings,
      @NonNull RelativeLayout unsubscribeOption, @NonNull TextView unsubscribeOptionText,
      @NonNull TextView unsubscribeOptionTitle, @NonNull ProgressBar updateProgress,
      @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.anyChoice = anyChoice;
    this.applySettingsBtn = applySettingsBtn;
    this.deleteDivider = deleteDivider;
    this.deleteRoomOption = deleteRoomOption;
    this.editRoomSetting = editRoomSetting;
    this.leaveDivider = leaveDivider;
    this.leaveRoomOwnerHint = leaveRoomOwnerHint;
    this.leaveRoomView = leaveRoomView;
    this.mentionChoice = mentionChoice;
    this.muteDivider = muteDivider;
    this.muteSetting = muteSetting;
    this.muteSwitch = muteSwitch;
    this.noneChoice = noneChoice;
    this.notificationDivider = notificationDivider;
    this.notificationSetting = notificationSetting;
    this.notificationsTitle = notificationsTitle;
    this.rgNotifications = rgNotifications;
    this.settingsProgress = settingsProgress;
    this.subheader = subheader;
    this.toolbarRoomSettings = toolbarRoomSettings;
    this.unsubscribeOption = unsubscribeOption;
    this.unsubscribeOptionText = unsubscribeOptionText;
    this.unsubscribeOptionTitle = unsubscribeOptionTitle;
    this.updateProgress = updateProgress;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; adding the root is the separate, optional step below.
    View root = inflater.inflate(R.layout.activity_room_settings, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break fires it still holds the ID that came
    // back null.
    int id;
    // Every lookup breaks to the same error path on null; only a tree containing all twenty-five
    // IDs reaches the constructor.
    missingId: {
      // Order matters only for reporting: with anyChoice and mute_switch both missing, the
      // exception names anyChoice because it is checked first.
      id = R.id.anyChoice;
      RadioButton anyChoice = rootView.findViewById(id);
      if (anyChoice == null) {
        break missingId;
      }

      id = R.id.apply_settings_btn;
      ImageView applySettingsBtn = rootView.findViewById(id);
      if (applySettingsBtn == null) {
        break missingId;
      }

      id = R.id.deleteDivider;
      View deleteDivider = rootView.findViewById(id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.delete_room_option;
      RelativeLayout deleteRoomOption = rootView.findViewById(id);
      if (deleteRoomOption == null) {
        break missingId;
      }

      id = R.id.edit_room_setting;
      RelativeLayout editRoomSetting = rootView.findViewById(id);
      if (editRoomSetting == null) {
        break missingId;
      }

      id = R.id.leaveDivider;
      View leaveDivider = rootView.findViewById(id);
      if (leaveDivider == null) {
        break missingId;
      }

      id = R.id.leave_room_owner_hint;
      AutoLinkTextView leaveRoomOwnerHint = rootView.findViewById(id);
      if (leaveRoomOwnerHint == null) {
        break missingId;
      }

      id = R.id.leave_room_view;
      TextView leaveRoomView = rootView.findViewById(id);
      if (leaveRoomView == null) {
        break missingId;
      }

      id = R.id.mentionChoice;
      RadioButton mentionChoice = rootView.findViewById(id);
      if (mentionChoice == null) {
        break missingId;
      }

      id = R.id.muteDivider;
      View muteDivider = rootView.findViewById(id);
      if (muteDivider == null) {
        break missingId;
      }

      id = R.id.mute_setting;
      RelativeLayout muteSetting = rootView.findViewById(id);
      if (muteSetting == null) {
        break missingId;
      }

      id = R.id.mute_switch;
      Switch muteSwitch = rootView.findViewById(id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = R.id.noneChoice;
      RadioButton noneChoice = rootView.findViewById(id);
      if (noneChoice == null) {
        break missingId;
      }

      id = R.id.notificationDivider;
      View notificationDivider = rootView.findViewById(id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      RelativeLayout notificationSetting = rootView.findViewById(id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      TextView notificationsTitle = rootView.findViewById(id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.rg_notifications;
      RadioGroup rgNotifications = rootView.findViewById(id);
      if (rgNotifications == null) {
        break missingId;
      }

      id = R.id.settings_progress;
      RelativeLayout settingsProgress = rootView.findViewById(id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      // Fetched as a plain View; its concrete type matters only to the nested bind below.
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The nested bind checks the subheader's own children and may throw its own missing-view
      // exception, leaving toolbar_room_settings and the later IDs unchecked.
      ToolbarSubheaderRoomDirectBinding binding_subheader = ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.toolbar_room_settings;
      Toolbar toolbarRoomSettings = rootView.findViewById(id);
      if (toolbarRoomSettings == null) {
        break missingId;
      }

      id = R.id.unsubscribe_option;
      RelativeLayout unsubscribeOption = rootView.findViewById(id);
      if (unsubscribeOption == null) {
        break missingId;
      }

      id = R.id.unsubscribe_option_text;
      TextView unsubscribeOptionText = rootView.findViewById(id);
      if (unsubscribeOptionText == null) {
        break missingId;
      }

      id = R.id.unsubscribe_option_title;
      TextView unsubscribeOptionTitle = rootView.findViewById(id);
      if (unsubscribeOptionTitle == null) {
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

      // The cast requires a LinearLayout root; the argument order must match the constructor's
      // parameters one to one.
      return new ActivityRoomSettingsBinding((LinearLayout) rootView, anyChoice, applySettingsBtn,
          deleteDivider, deleteRoomOption, editRoomSetting, leaveDivider, leaveRoomOwnerHint,
          leaveRoomView, mentionChoice, muteDivider, muteSetting, muteSwitch, noneChoice,
          notificationDivider, notificationSetting, notificationsTitle, rgNotifications,
          settingsProgress, binding_subheader, toolbarRoomSettings, unsubscribeOption,
          unsubscribeOptionText, unsubscribeOptionTitle, updateProgress, updatingStatusText);
    }
    // For a missing update_progress, the message ends in package:id/update_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers of inflate and
    // bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
