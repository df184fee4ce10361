/*
 * Drives the notification settings screen: it inflates the view binding and asks the injected
 * presenter to load notification preferences, the do-not-disturb state and times, and the
 * connection subheader, then records a baseline snapshot of the controls. Every later change from
 * a switch, the radio group or a time picker rebuilds a snapshot in the same order. It then hands
 * both snapshots and both sets of from/to seconds to the presenter's checkState for comparison.
 * The presenter drives the screen back through the public view methods here, which toggle the
 * apply button, switches, visibility and time labels. Saving goes through
 * prepareSettingsBeforeSave, which passes the current control values and window bounds to the
 * presenter.
 */
package com.alreto.aimprosoftchat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityNotificationSettingsBinding;
import com.alreto.aimprosoftchat.injectors.scopes.NotificationsSettingsScope;
import com.alreto.aimprosoftchat.mvp.models.MobileSettingsView;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.NotificationsSettingsPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPNotificationsSettingsView;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.views.picker.radialtimepicker.RadialTimePickerDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

@NotificationsSettingsScope
public class NotificationsSettingsActivity extends BaseSettingsActivity implements MVPNotificationsSettingsView {

    /**
     * Loaded from preferences in initPushNotification; mobileSettings is its mobile part, and the
     * radio group listener edits it directly so that saving sees the chosen activity level.
     */
    UserSettingsMobileView mNotificationSettings;
    MobileSettingsView mobileSettings;
    private ActivityNotificationSettingsBinding binding;
    public static final String NOTIFICATION_APPLY_BUTTON_STATE = "notification_apply_button_state";
    public static final String TIME_FORMAT = "%02d:%02d";

    /**
     * Do-not-disturb window bounds as seconds since midnight, e.g. 22:30 is 81000; set from saved
     * values by setSavedDnDTime and from the pickers by updateData.
     */
    private long secondsFrom;
    private long secondsTo;
    /**
     * Raised by initDnDTimeSwitch and kept true until the first onDNDSwitched call, which passes
     * it to the presenter and then clears it.
     */
    private boolean isInitDnDState = false;

    /**
     * Baseline taken once in onCreate; index order is DnD switch, any, mention, none, light,
     * vibrate, and createNewStateArray must use the same order or the comparison pairs the wrong
     * controls.
     */
    private ArrayList<Boolean> defaultStateArray;

    /**
     * Baseline window bounds, captured together with defaultStateArray and compared against
     * secondsFrom and secondsTo on every check.
     */
    private long defaultSecondsFrom;

    private long defaultSecondsTo;

    @Inject
    NotificationsSettingsPresenter settingsPresenter;


    /**
     * Order matters here: settings and saved times are loaded and the radio group is checked
     * before the baseline is captured, and listeners are attached last. The setChecked and check
     * calls made during setup therefore do not fire the change handlers or mark settings unsaved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initToolbar();
        initPushNotification();
        initDnDTimeSwitch();
        initSubheader();
        // Runs before prepareDefaultStateArray so that saved times delivered through
        // setSavedDnDTime can become part of the baseline.
        settingsPresenter.prepareSavedDnDTime();
        setNotificationRadioGroupState(mobileSettings);
        // The screen starts with nothing to apply until a change differs from the baseline.
        disableApplyButton();
        prepareDefaultStateArray();
        setupOnClickListeners();
        setupCheckChangedListeners();
    }

    private void initSubheader() {
        settingsPresenter.initCurrentUserState();
        settingsPresenter.setCurrentConnectionState();
        settingsPresenter.addInternetConnectionListener();
        settingsPresenter.subscribeCurrentUserRepository();
    }

    /**
     * Captures control states and window bounds as they stand after setup; later snapshots are
     * compared with this one to decide whether there is anything to apply.
     */
    private void prepareDefaultStateArray() {
        defaultStateArray = new ArrayList<>();
        defaultStateArray.add(binding.dnd.dndSwitch.isChecked());
        defaultStateArray.add(binding.anyChoice.isChecked());
        defaultStateArray.add(binding.mentionChoice.isChecked());
        defaultStateArray.add(binding.noneChoice.isChecked());
        defaultStateArray.add(binding.switchNotificationsLight.isChecked());
        defaultStateArray.add(binding.switchNotificationsVibrate.isChecked());

        defaultSecondsFrom = secondsFrom;
        defaultSecondsTo = secondsTo;
    }

    @Override
    public void onDestroy() {
        settingsPresenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    public View getProgressView() {
        return binding.settingsProgress;
    }

    /**
     * Reads the same six controls in the same order as prepareDefaultStateArray, fresh on each
     * call, so the presenter compares the current UI with the baseline.
     */
    private ArrayList<Boolean> createNewStateArray() {
        ArrayList<Boolean> newStateArray = new ArrayList<>();
        newStateArray.add(binding.dnd.dndSwitch.isChecked());
        newStateArray.add(binding.anyChoice.isChecked());
        newStateArray.add(binding.mentionChoice.isChecked());
        newStateArray.add(binding.noneChoice.isChecked());
        newStateArray.add(binding.switchNotificationsLight.isChecked());
        newStateArray.add(binding.switchNotificationsVibrate.isChecked());
        return newStateArray;
    }

    /**
     * The flag is raised before asking the presenter for the stored DnD state, so the first switch
     * change is reported as the initial one.
     */
    private void initDnDTimeSwitch() {
        isInitDnDState = true;
        settingsPresenter.isDnDEnabled();
    }

    /**
     * Reads preferences before asking the presenter to prepare state; mobileSettings comes from
     * the loaded object and is read by setNotificationRadioGroupState later in onCreate.
     */
    private void initPushNotification() {
        mNotificationSettings = UserSettingsMobileView.getSettings(mPreferences, false);
        settingsPresenter.prepareNotificationsState();
        mobileSettings = mNotificationSettings.getMobileSettings();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarNotificationsSettings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is blanked because the subheader's title view, set just below,
            // shows the screen name.
            getSupportActionBar().setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.notification_settings));
    }

    @Override
    public void disableApplyButton() {
        binding.applySettingsBtn.setClickable(false);
        binding.applySettingsBtn.setEnabled(false);
        binding.applySettingsBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_disable_check));
    }

    @Override
    public void enableApplyButton() {
        binding.applySettingsBtn.setClickable(true);
        binding.applySettingsBtn.setEnabled(true);
        binding.applySettingsBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_enable_check));
    }

    /**
     * Every handler ends in checkState, so any change re-evaluates whether there is something to
     * apply.
     */
    private void setupCheckChangedListeners() {
        binding.dnd.dndSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onDNDSwitched(isChecked));
        binding.switchNotificationsLight.setOnCheckedChangeListener((compoundButton, b) -> onLightChanged());
        binding.switchNotificationsVibrate.setOnCheckedChangeListener((compoundButton, b) -> onVibrateChanged());
        binding.rgAllNotifications.setOnCheckedChangeListener(getCheckedChangeListener());
    }

    /**
     * Passes the initial flag to the presenter before clearing it, then marks settings unsaved and
     * re-checks against the baseline.
     */
    public void onDNDSwitched(boolean isChecked) {
        settingsPresenter.dndSwitched(isChecked, binding.dnd.dndTimeFrameSettingView, isInitDnDState);
        settingsSaved = false;
        isInitDnDState = false;
        settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
    }

    public void onLightChanged() {
        settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
    }

    public void onVibrateChanged() {
        settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
    }

    private void setupOnClickListeners() {
        binding.dnd.dndFromPicker.setOnClickListener(view -> onSelectFrom());
        binding.dnd.dndToPicker.setOnClickListener(view -> onSelectTo());
        binding.applySettingsBtn.setOnClickListener(view -> onClickApplySettings());
    }

    /**
     * Converts the stored start time back to picker values, e.g. 81000 gives 81000 / 3600 = 22
     * hours and (81000 % 3600) / 60 = 1800 / 60 = 30 minutes.
     */
    public void onSelectFrom() {
        long seconds = secondsFrom;
        int hours = (int) seconds / 3600;
        int minutes = (int) (seconds % 3600L) / 60;
        // Stores the picked time and relabels the button through updateData before re-checking, so
        // checkState sees the new secondsFrom.
        RadialTimePickerDialogFragment.OnTimeSetListener listener = (dialog, hourOfDay, minute) -> {
            updateData("notDisturbFrom", hourOfDay, minute);
            settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
        };
        new RadialTimePickerDialogFragment()
                .setOnTimeSetListener(listener)
                .setForced24hFormat()
                .setStartTime(hours, minutes)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Mirrors onSelectFrom for the end of the window, routing the result through the notDisturbTo
     * key.
     */
    public void onSelectTo() {
        long seconds = secondsTo;
        int hours = (int) seconds / 3600;
        int minutes = (int) (seconds % 3600L) / 60;
        RadialTimePickerDialogFragment.OnTimeSetListener listener = (dialog, hourOfDay, minute) -> {
            updateData("notDisturbTo", hourOfDay, minute);
            settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
        };
        new RadialTimePickerDialogFragment()
                .setOnTimeSetListener(listener)
                .setForced24hFormat()
                .setStartTime(hours, minutes)
                .show(getSupportFragmentManager(), null);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether the presenter sees pending changes, judged from the apply button, so the
        // button state survives activity recreation.
        outState.putBoolean(NOTIFICATION_APPLY_BUTTON_STATE, settingsPresenter.isProfileHasChanges(binding.applySettingsBtn));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the flag written in onSaveInstanceState; getBoolean yields false if the key is
        // absent.
        settingsPresenter.setApplyButtonState(savedInstanceState.getBoolean(NOTIFICATION_APPLY_BUTTON_STATE));
    }

    @Override
    protected void prepareSettingsBeforeSave() {
        // mobileSettings already carries the activity level chosen in the radio group, and the
        // rest comes from the current switches and window bounds.
        settingsPresenter.saveSettings(mobileSettings, binding.switchNotificationsLight.isChecked(), binding.switchNotificationsVibrate.isChecked(), binding.dnd.dndSwitch.isChecked(), secondsFrom, secondsTo);
    }

    @Override
    public void setPushNotificationsState() {
        // Values come straight from stored preferences rather than from mNotificationSettings.
        binding.switchNotificationsLight.setChecked(mPreferences.getNotificationsShowLights());
        binding.switchNotificationsVibrate.setChecked(mPreferences.getNotificationsVibrate());
    }

    @Override
    public void dndTimeFrameVisibility(int visibility) {
        binding.dnd.dndTimeFrameSettingView.setVisibility(visibility);
    }

    @Override
    public void setDndSwitchState(boolean isOn) {
        binding.dnd.dndSwitch.setChecked(isOn);
    }

    /**
     * Disabling also unchecks the switch, while enableNotificationLight only re-enables it and
     * leaves it unchecked.
     */
    @Override
    public void disableNotificationLight() {
        binding.switchNotificationsLight.setEnabled(false);
        binding.switchNotificationsLight.setChecked(false);
    }

    @Override
    public void disableNotificationVibrate() {
        binding.switchNotificationsVibrate.setEnabled(false);
        binding.switchNotificationsVibrate.setChecked(false);
    }

    /**
     * Disables each radio button individually; the group itself stays enabled.
     */
    @Override
    public void disableNotificationSettings() {
        for (int i = 0; i < binding.rgAllNotifications.getChildCount(); i++) {
            binding.rgAllNotifications.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void enableNotificationLight() {
        binding.switchNotificationsLight.setEnabled(true);
    }

    @Override
    public void enableNotificationVibrate() {
        binding.switchNotificationsVibrate.setEnabled(true);
    }

    @Override
    public void enableNotificationSettings() {
        for (int i = 0; i < binding.rgAllNotifications.getChildCount(); i++) {
            binding.rgAllNotifications.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Any value other than NONE or MENTION, including ANY, selects anyChoice.
     */
    protected void setNotificationRadioGroupState(MobileSettingsView mobileSettings) {

        switch (mobileSettings.getActivityForNotification()) {
            case "NONE" -> binding.rgAllNotifications.check(R.id.noneChoice);
            case "MENTION" -> binding.rgAllNotifications.check(R.id.mentionChoice);
            default -> binding.rgAllNotifications.check(R.id.anyChoice);
        }
    }

    /**
     * Writes the chosen level into mobileSettings right away. An id that matches none of the three
     * choices leaves the level unchanged but still marks settings unsaved and re-checks.
     */
    protected RadioGroup.OnCheckedChangeListener getCheckedChangeListener() {
        return (radioGroup, i) -> {
            settingsSaved = false;
            if (i == R.id.anyChoice) {
                mobileSettings.setActivityForNotification("ANY");
            } else if (i == R.id.noneChoice) {
                mobileSettings.setActivityForNotification("NONE");
            } else if (i == R.id.mentionChoice) {
                mobileSettings.setActivityForNotification("MENTION");
            }
            settingsPresenter.checkState(defaultStateArray, defaultSecondsFrom, defaultSecondsTo, createNewStateArray(), secondsFrom, secondsTo);
        };
    }

    /**
     * An unknown key changes neither bound nor label but still marks settings unsaved.
     */
    protected void updateData(String key, int hourOfDay, int minute) {
        switch (key) {
            case "notDisturbFrom" -> {
                initSecondsFrom(hourOfDay, minute);
                // TIME_FORMAT pads each value to two digits, so hour 7 and minute 5 render as
                // 07:05 under String.format rules.
                binding.dnd.dndFromPicker.setText(StringUtils.formatDndHhMm(TIME_FORMAT, hourOfDay, minute));
            }
            case "notDisturbTo" -> {
                initSecondsTo(hourOfDay, minute);
                binding.dnd.dndToPicker.setText(StringUtils.formatDndHhMm(TIME_FORMAT, hourOfDay, minute));
            }
            default -> {
            }
        }
        settingsSaved = false;
    }

    private void initSecondsTo(int hourOfDay, int minute) {
        // Seconds since midnight: 22:30 gives 22 * 3600 + 30 * 60 = 81000; the long multipliers
        // keep the arithmetic in long.
        secondsTo = hourOfDay * 60L * 60L + minute * 60L;
    }

    private void initSecondsFrom(int hourOfDay, int minute) {
        secondsFrom = hourOfDay * 60L * 60L + minute * 60L;
    }

    /**
     * Receives both second counts and split hours and minutes; the labels use the split values, so
     * the caller must keep them consistent with the seconds.
     */
    @Override
    public void setSavedDnDTime(long secondsFrom, long secondsTo, int hourOfDayFrom, int hourOfDayTo, int minuteFrom, int minuteTo) {
        this.secondsFrom = secondsFrom;
        this.secondsTo = secondsTo;
        binding.dnd.dndFromPicker.setText(StringUtils.formatDndHhMm(TIME_FORMAT, hourOfDayFrom, minuteFrom));
        binding.dnd.dndToPicker.setText(StringUtils.formatDndHhMm(TIME_FORMAT, hourOfDayTo, minuteTo));
    }

    @Override
    public void setDividerVisibility(int visibility) {
        binding.dndTimeFrameDividerView.setVisibility(visibility);
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        // The base class hooks share the same presenter instance that drives this screen.
        return settingsPresenter;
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
    protected ImageView getSubheaderStatusView() {
        return binding.subheader.subheaderStatusView;
    }

    @Override
    protected TextView getRoomNameView() {
        return null;
    }
}
