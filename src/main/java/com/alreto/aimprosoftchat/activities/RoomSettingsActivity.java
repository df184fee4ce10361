/*
 * Runs the settings screen for one chat room and acts as the passive view for
 * RoomSettingsPresenter. onCreate reads the room id, asks the presenter to set up edit access,
 * stored settings, mute and notification controls and connection state, and the presenter then
 * calls back into methods such as setRoomSettings, configureMuteSwitch and the show/hide option
 * methods. User edits are written into the working copy mRoomSettings, and
 * prepareSettingsBeforeSave passes it to preferences. The presenter's checkState can compare the
 * startup snapshot with a fresh one through getDefaultStateArray and getNewStateArray, and it
 * drives the Apply button through enableApplyButton and disableApplyButton. A result from the
 * edit-room screen is passed back to this screen's caller.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityRoomSettingsBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.DeleteRoomDialog;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.RoomSettingsPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomSettingsView;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.luseen.autolinklibrary.AutoLinkMode;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Also listens to DeleteRoomDialog, so only a confirmed delete reaches the presenter.
 */
@RoomSettingsScope
public class RoomSettingsActivity extends BaseSettingsActivity implements MVPRoomSettingsView,
    DeleteRoomDialog.OnDeleteDialogClickListener {

  /**
   * Extra key that carries the current room to EditRoomActivity in onClickEditRoom.
   */
  public static final String CURRENT_ROOM_KEY_CONST = "current_room";
  /**
   * Request code for the edit-room screen, matched again in onActivityResult.
   */
  public static final int EDIT_ROOM_CODE = 65001;

  /**
   * Custom link pattern for the owner hint: only text in leave_room_owner_hint that matches this
   * phrase becomes coloured and clickable, so the phrase and the string resource must stay in
   * step.
   */
  private static final String REASSIGN_OWNER_REGEX = "reassign new owner";

  private ActivityRoomSettingsBinding binding;

  @Inject
  RoomSettingsPresenter roomSettingsPresenter;

  @Inject
  CurrentUserRepository currentUserRepository;

  /**
   * Working copy of this room's settings, assigned in setRoomSettings; configureMuteSwitch,
   * configureNotificationRadioGroup and the change handlers dereference it, so setRoomSettings
   * must run before any of them.
   */
  RoomSettingsView mRoomSettings;

  /**
   * Both snapshots hold four flags in a fixed order: mute, any, mention, none; the two builders
   * must keep that order for a position-by-position comparison to mean anything.
   */
  private ArrayList<Boolean> defaultStateArray;
  private ArrayList<Boolean> newStateArray;

  /**
   * Shared by the edit-room and members navigation so both go through the same SingleEvent
   * instance.
   */
  private final SingleEvent singleEvent = SingleEvent.newInstance();

  /**
   * Holds -1 when the launching intent carries no room id.
   */
  private long roomId;

  @Override
  protected BaseUserActivityPresenter providePresenter() {
    return roomSettingsPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityRoomSettingsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The -1 default is passed to the presenter unchanged; nothing here rejects it.
    roomId = getIntent().getLongExtra("bundle-room-id", -1);
    initToolbar();
    // Presenter setup runs before the snapshot below, so the snapshot records whatever control
    // state these calls applied synchronously.
    roomSettingsPresenter.isRoomAvailable(roomId);
    roomSettingsPresenter.configureEditRoomVisibility(roomId);
    roomSettingsPresenter.configureEditRoomState(roomId);
    roomSettingsPresenter.initRoomSettings(roomId);
    roomSettingsPresenter.initMuteAndNotification(roomId);
    roomSettingsPresenter.setCurrentConnectionState();
    roomSettingsPresenter.addInternetConnectionListener();
    // Apply starts disabled until the presenter reports a change through enableApplyButton.
    disableApplyButton();
    prepareDefaultStateArray();
    setupClickListeners();
    setupCheckListeners();
  }

  private void setupClickListeners() {
    binding.unsubscribeOption.setOnClickListener(view -> onClickHideRoom());
    binding.deleteRoomOption.setOnClickListener(view -> onClickDeleteRoom());
    binding.editRoomSetting.setOnClickListener(view -> onClickEditRoom());
    binding.applySettingsBtn.setOnClickListener(view -> onClickApplySettings());
  }

  private void setupCheckListeners() {
    // A RadioGroup switch unchecks one button and checks another, so a single user choice fires
    // two of these listeners and checkState runs twice.
    binding.anyChoice.setOnCheckedChangeListener((button, isChecked) -> roomSettingsPresenter.checkState());
    binding.mentionChoice.setOnCheckedChangeListener((button, isChecked) -> roomSettingsPresenter.checkState());
    binding.noneChoice.setOnCheckedChangeListener((button, isChecked) -> roomSettingsPresenter.checkState());
  }

  @Override
  public void configureNotificationRadioGroup() {
    // Any stored value other than NONE or MENTION selects anyChoice, e.g. ANY or an unknown
    // string.
    String activityForNotification = mRoomSettings.getMobileActivityForNotification();
    if (activityForNotification.equals("NONE")) {
      binding.rgNotifications.check(R.id.noneChoice);
    } else if (activityForNotification.equals("MENTION")) {
      binding.rgNotifications.check(R.id.mentionChoice);
    } else {
      binding.rgNotifications.check(R.id.anyChoice);
    }
    // Attached after the initial check, so loading the stored value does not clear settingsSaved.
    binding.rgNotifications.setOnCheckedChangeListener((group, checkedId) -> setNotificationSetting(checkedId));
  }

  @Override
  public void hideMuteAndNotification() {
    binding.notificationSetting.setVisibility(View.GONE);
    binding.muteSetting.setVisibility(View.GONE);
    binding.muteDivider.setVisibility(View.GONE);
    binding.notificationDivider.setVisibility(View.GONE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    roomSettingsPresenter.onStart();
  }

  @Override
  public void configureMuteSwitch() {
    // The stored value is set before the listener exists, so the initial state is not treated as a
    // user edit.
    binding.muteSwitch.setChecked(mRoomSettings.isMuted());
    binding.muteSwitch.setOnCheckedChangeListener((button, isChecked) -> {
      // Updates the working copy first so a later save holds the new mute value, then lets the
      // presenter re-evaluate the Apply button.
      setMuteRoomState(isChecked);
      roomSettingsPresenter.checkState();
    });
  }

  private void initToolbar() {
    setSupportActionBar(binding.toolbarRoomSettings);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The visible title comes from the custom subheader that configureSubTitle fills, not from
      // the action bar.
      getSupportActionBar().setTitle("");
    }
    roomSettingsPresenter.configureSubTitle();
  }

  @Override
  public void createNewStateArray() {
    // Rebuilt from the live controls on every call, in the same order as defaultStateArray.
    newStateArray = new ArrayList<>();
    newStateArray.add(binding.muteSwitch.isChecked());
    newStateArray.add(binding.anyChoice.isChecked());
    newStateArray.add(binding.mentionChoice.isChecked());
    newStateArray.add(binding.noneChoice.isChecked());
  }

  private void prepareDefaultStateArray() {
    defaultStateArray = new ArrayList<>();
    defaultStateArray.add(binding.muteSwitch.isChecked());
    defaultStateArray.add(binding.anyChoice.isChecked());
    defaultStateArray.add(binding.mentionChoice.isChecked());
    defaultStateArray.add(binding.noneChoice.isChecked());
  }

  @Override
  public void setRoomSettings(long roomId) {
    // With nothing stored for this room, it falls back to unmuted with ANY for both notification
    // arguments; otherwise it builds a new RoomSettingsView from the stored one rather than
    // editing that object in place.
    RoomSettingsView roomSettingsView = mPreferences.getRoomPreferences(roomId);
    if (roomSettingsView == null) {
      mRoomSettings = new RoomSettingsView(roomId, false, "ANY", "ANY");
    } else {
      mRoomSettings = new RoomSettingsView(roomSettingsView);
    }
  }

  void setMuteRoomState(boolean isChecked) {
    // settingsSaved comes from the base class; clearing it marks changes as pending.
    settingsSaved = false;
    mRoomSettings.setMuted(isChecked);
  }

  void setNotificationSetting(int checkedId) {
    settingsSaved = false;
    // Example: choosing mentionChoice stores MENTION. An id matching no branch leaves the value as
    // it was but still clears settingsSaved.
    if (checkedId == R.id.anyChoice) {
      mRoomSettings.setActivityForNotification("ANY");
    } else if (checkedId == R.id.noneChoice) {
      mRoomSettings.setActivityForNotification("NONE");
    } else if (checkedId == R.id.mentionChoice) {
      mRoomSettings.setActivityForNotification("MENTION");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful edit-room result with extras is handled here; every other result goes to
    // the base class.
    if (resultCode == RESULT_OK && requestCode == EDIT_ROOM_CODE && data.getExtras() != null) {
      Object roomNewSettings = data.getExtras().get("selected_room");
      // The edited room and its category are relayed to this screen's caller, and this screen
      // closes.
      finishWithResult((RoomView) roomNewSettings, data.getStringExtra("room_category"));
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void finishWithResult(RoomView roomSettings, String chatroomCategory) {
    // Reuses the extra keys the edit screen returned, so the caller reads the same keys whether
    // the result started here or in EditRoomActivity.
    Intent roomIntent = new Intent();
    roomIntent.putExtra("selected_room", roomSettings);
    roomIntent.putExtra("room_category", chatroomCategory);
    setResult(RESULT_OK, roomIntent);
    finish();
  }

  @Override
  protected void prepareSettingsBeforeSave() {
    // Hook called before saving; it hands the working copy to preferences.
    mPreferences.updateRoomPreference(mRoomSettings);
  }

  @Override
  public void showLeaveRoom() {
    // Leave mode: the hide title and text are hidden and leaveRoomView is shown, the opposite of
    // showDirectHideOption.
    binding.unsubscribeOption.setVisibility(View.VISIBLE);
    binding.unsubscribeOptionText.setVisibility(View.GONE);
    binding.unsubscribeOptionTitle.setVisibility(View.GONE);
    binding.leaveRoomView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMentions() {
    // Removes the mention choice and sets the weight sum to 2 so the two remaining buttons fill
    // the group; nothing changes if that view is absent.
    View mentionView = binding.rgNotifications.findViewById(R.id.mentionChoice);
    if (mentionView != null) {
      mentionView.setVisibility(View.GONE);
      binding.rgNotifications.setWeightSum(2);
    }
  }

  @Override
  public void showUnsubscribeOptions(int visibility) {
    binding.unsubscribeOption.setVisibility(visibility);
    binding.leaveDivider.setVisibility(visibility);
  }

  @Override
  public void showDirectHideOption() {
    // Direct-chat mode: the hide text is shown, and the leave view and delete row with its divider
    // are removed.
    binding.unsubscribeOption.setVisibility(View.VISIBLE);
    binding.unsubscribeOptionText.setVisibility(View.VISIBLE);
    binding.unsubscribeOptionTitle.setVisibility(View.VISIBLE);
    binding.leaveRoomView.setVisibility(View.GONE);
    binding.deleteRoomOption.setVisibility(View.GONE);
    binding.deleteDivider.setVisibility(View.GONE);
  }

  @Override
  public void hideUnsubscribeOption() {
    binding.unsubscribeOption.setVisibility(View.GONE);
    binding.leaveDivider.setVisibility(View.GONE);
  }

  @Override
  public void disableApplyButton() {
    // Clickable and enabled are both turned off, and the icon is swapped to the disabled drawable;
    // enableApplyButton reverses all three.
    binding.applySettingsBtn.setClickable(false);
    binding.applySettingsBtn.setEnabled(false);
    binding.applySettingsBtn.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_menu_disable_check));
  }

  @Override
  public void showOwnerOptions() {
    // Owners get the delete row and a dimmed, disabled leave row, plus a hint whose link opens the
    // members screen.
    binding.deleteRoomOption.setVisibility(View.VISIBLE);
    binding.deleteDivider.setVisibility(View.VISIBLE);
    setLeaveRoomViewEnabled(false);
    setOwnerLeaveHint();
    binding.leaveRoomOwnerHint.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAdminOptions() {
    // Admins see exactly the member layout.
    showMemberOptions();
  }

  @Override
  public void showMemberOptions() {
    binding.deleteRoomOption.setVisibility(View.GONE);
    binding.deleteDivider.setVisibility(View.GONE);
    setLeaveRoomViewEnabled(true);
    binding.leaveRoomOwnerHint.setVisibility(View.GONE);
  }

  @Override
  public void hideNotForGuestRoomOptions(boolean isDirectWithHimself) {
    // For guests the unsubscribe row stays only in a direct chat with oneself; delete, hint and
    // both dividers are always hidden.
    if (isDirectWithHimself) {
      binding.unsubscribeOption.setVisibility(View.VISIBLE);
    } else {
      binding.unsubscribeOption.setVisibility(View.GONE);
    }
    binding.deleteRoomOption.setVisibility(View.GONE);
    binding.leaveRoomOwnerHint.setVisibility(View.GONE);
    binding.deleteDivider.setVisibility(View.GONE);
    binding.leaveDivider.setVisibility(View.GONE);
  }

  @Override
  public void showErrorToast(String errorMessage) {
    toastUtils.showLongToast(errorMessage);
  }

  @Override
  public View getProgressView() {
    return binding.settingsProgress;
  }

  public void setOwnerLeaveHint() {
    // Mode, pattern flag, pattern and colour are set before the text is assigned, then the click
    // handler; a tap on the matched phrase opens RoomMembersActivity.
    binding.leaveRoomOwnerHint.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
    binding.leaveRoomOwnerHint.setIsCustomString(true);
    binding.leaveRoomOwnerHint.setCustomRegex(REASSIGN_OWNER_REGEX);
    binding.leaveRoomOwnerHint.setCustomModeColor(resourceUtils.getColorResource(R.color.colorMention));
    binding.leaveRoomOwnerHint.setAutoLinkText(getString(R.string.leave_room_owner_hint));
    binding.leaveRoomOwnerHint.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> {
      Intent intent = new Intent(RoomSettingsActivity.this, RoomMembersActivity.class);
      singleEvent.run(() -> startActivity(intent, null));
    });
  }

  /**
   * Besides disabling the row, alpha shows the state: 1 when enabled, 0.5 when disabled.
   */
  public void setLeaveRoomViewEnabled(boolean value) {
    binding.unsubscribeOption.setEnabled(value);
    if (value) {
      binding.unsubscribeOption.setAlpha(1f);
    } else {
      binding.unsubscribeOption.setAlpha(0.5f);
    }
  }

  @Override
  public void enableApplyButton() {
    binding.applySettingsBtn.setClickable(true);
    binding.applySettingsBtn.setEnabled(true);
    binding.applySettingsBtn.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_menu_enable_check));
  }

  @Override
  public void setEditRoomVisibility(int visible) {
    binding.editRoomSetting.setVisibility(visible);
  }

  @Override
  public void setNotificationsTitle(int title) {
    binding.notificationsTitle.setText(getString(title));
  }

  @Override
  public void setToolbarTitle(int toolbarTitle) {
    binding.subheader.toolbarTitleView.setText(toolbarTitle);
  }

  @Override
  public ArrayList<Boolean> getDefaultStateArray() {
    return defaultStateArray;
  }

  @Override
  public ArrayList<Boolean> getNewStateArray() {
    return newStateArray;
  }

  @Override
  public void showUpdatingProgressView() {
    binding.settingsProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideUpdatingProgressView() {
    binding.settingsProgress.setVisibility(View.GONE);
  }

  @Override
  public void finishActivity() {
    finish();
  }

  @Override
  public void onAcceptDeleteClick() {
    roomSettingsPresenter.createDeleteRoomExecutor();
  }

  @Override
  public void onCancelDeleteClick() {
    // DO NOTHING
  }

  private void showConfirmDeleteRoomDialog() {
    // The dialog gets the presenter's current room and this activity as its listener;
    // commitAllowingStateLoss lets it be added even after state has been saved, at the cost of not
    // restoring it.
    DeleteRoomDialog deleteRoomDialog = DeleteRoomDialog.newInstance(roomSettingsPresenter.getCurrentRoom());
    deleteRoomDialog.setClickListenerCallback(this);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(deleteRoomDialog, "deleteRoom");
    transaction.commitAllowingStateLoss();
  }

  public void onClickEditRoom() {
    Intent intent = new Intent(this, EditRoomActivity.class);
    // The result comes back under EDIT_ROOM_CODE and is handled in onActivityResult.
    intent.putExtra(CURRENT_ROOM_KEY_CONST, roomSettingsPresenter.getCurrentRoom());
    singleEvent.run(() -> startActivityForResult(intent, EDIT_ROOM_CODE));
  }

  public void onClickDeleteRoom() {
    showConfirmDeleteRoomDialog();
  }

  public void onClickHideRoom() {
    // The edit entry is hidden before the presenter updates the room.
    binding.editRoomSetting.setVisibility(View.GONE);
    roomSettingsPresenter.updateRoom(roomId);
  }

  @Override
  public void onDestroy() {
    // The presenter is torn down before the binding is cleared, and the binding must not be used
    // after this point.
    roomSettingsPresenter.onDestroy();
    binding = null;
    super.onDestroy();
  }

  @Override
  protected SpannableString getDirectWithTitle(String title) {
    // The three title builders use the settings-screen variants of the title composer.
    return titleComposer.getInDirectWithTitleForSettings(title);
  }

  @Override
  protected SpannableString getInPublicRoomTitle(String title) {
    return titleComposer.getInPublicRoomTitleForSettings(title);
  }

  @Override
  protected SpannableString getInPrivateRoomTitle(String title) {
    return titleComposer.getInPrivateRoomTitleForSettings(title);
  }

  @Override
  public TextView getToolbarTitleView() {
    return binding.subheader.toolbarTitleView;
  }

  @Override
  protected LinearLayout getSubheaderView() {
    return binding.subheader.subheaderView;
  }

  @Override
  protected ProgressBar getSubheaderProgressView() {
    return binding.subheader.subheaderProgressView;
  }

  @Override
  protected TextView getSubheaderTitleView() {
    return binding.subheader.subheaderTitleView;
  }

  @Override
  protected TextView getRoomNameView() {
    return binding.subheader.roomName;
  }

  @Override
  protected ImageView getSubheaderStatusView() {
    // Returns null in place of a status view.
    return null;
  }
}
