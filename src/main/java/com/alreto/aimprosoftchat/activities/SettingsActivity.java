/*
 * Settings screen where the user picks the scroll behaviour on chat switch, turns image preview
 * and fingerprint login on or off, and applies the result. onCreate inflates the view binding and
 * wires the toolbar and listeners. onStart attaches this view to the injected presenter, then asks
 * it to load the saved settings and the subheader state; onStop detaches it. Every control change
 * calls checkState, which gives the presenter the three current values. prepareSettingsBeforeSave
 * turns the controls into the arguments for presenter.updateLocalPreferences.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivitySettingsBinding;
import com.alreto.aimprosoftchat.injectors.scopes.SettingsScope;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.SettingsActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.views.MVPSettingsActivityView;
import com.alreto.aimprosoftchat.utils.IntentUtils;
import com.alreto.aimprosoftchat.utils.view.dialog.DialogModel;
import com.alreto.aimprosoftchat.utils.view.dialog.DialogUtils;

import javax.inject.Inject;

@SettingsScope public class SettingsActivity extends BaseSettingsActivity implements
		MVPSettingsActivityView {

	@Inject SettingsActivityPresenterImpl presenter;

	private ActivitySettingsBinding binding;

	/**
	 * Fingerprint state last reported by the presenter. finishActivity compares it with the switch
	 * to tell a newly enabled fingerprint login from one that was already on. Stays false until
	 * displayFingerprintAuth runs.
	 */
	boolean isFingerprintAuthEnabled = false;

	/**
	 * The view is attached before the check calls, so any answer the presenter sends through the
	 * view reaches this activity. The matching detach is in onStop.
	 */
	@Override protected void onStart() {
		super.onStart();
		presenter.onAttachView(this);
		presenter.checkScrollingSetting();
		presenter.checkCollapsedPreviewSettings();
		initSubheader();
	}

	private void initSubheader() {
		presenter.initCurrentUserState();
		presenter.setCurrentConnectionState();
		presenter.addInternetConnectionListener();
		presenter.subscribeCurrentUserRepository();
	}

	@Override
	protected void onStop() {
		super.onStop();
		presenter.onDetachView();
	}

	/**
	 * binding is cleared before super.onDestroy, so no code here may use binding after
	 * destruction.
	 */
	@Override
	public void onDestroy() {
		binding = null;
		super.onDestroy();
	}

	@Override
	protected BaseUserActivityPresenter providePresenter() {
		return presenter;
	}

	public void onClickProfileEdit() {
		startActivity(new Intent(this, EditProfileActivity.class));
	}

	public void onClickNotificationSetting() {
		startActivity(new Intent(this, NotificationsSettingsActivity.class));
	}

	public void onPrivacyPolicyClick() {
		startActivity(IntentUtils.getBrowserIntent(NetworkProvider.PRIVACY_POLICY_URL));
	}

	/**
	 * setContentView must run before initToolbar, because the toolbar comes from the inflated
	 * binding. Listeners are set once here, not on every onStart.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySettingsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initToolbar();
		setupClickListeners();
		setupCheckChangedListeners();
	}

	private void setupClickListeners() {
		binding.editProfileSetting.setOnClickListener(view -> onClickProfileEdit());
		binding.notificationSetting.setOnClickListener(view -> onClickNotificationSetting());
		binding.settingsPrivacyPolicy.setOnClickListener(view -> onPrivacyPolicyClick());
		binding.applySettingsBtn.setOnClickListener(view -> onClickApplySettings());
	}

	private void setupCheckChangedListeners() {
		// Any change in the group marks the settings unsaved. checkState runs only for the two
		// known buttons, so clearing the group (id -1) sets settingsSaved to false without asking
		// the presenter.
		binding.rgScroll.setOnCheckedChangeListener((group, i) -> {
			settingsSaved = false;
			if (i == R.id.scrollBottom || i == R.id.scrollOldestUnread) {
				checkState();
			}
		});

		binding.showPreviewSwitch.setOnCheckedChangeListener((button, z) -> checkState());

		binding.fingerprintAuthenticationSwitch.setOnCheckedChangeListener((button, z) -> checkState());
	}

	private void initToolbar() {
		setSupportActionBar(binding.toolbarSettings);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("");
		}
		binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.settings_title));
	}

	/**
	 * Only whether scrollBottom is checked is passed. With neither button checked this reads as
	 * false, the same as scrollOldestUnread.
	 */
	private void checkState() {
		presenter.isSettingsChanged(binding.showPreviewSwitch.isChecked(),
				binding.fingerprintAuthenticationSwitch.isChecked(), binding.scrollBottom.isChecked());
	}

	@Override
	public void displayFingerprintAuth(boolean hasFingerprintAuthEnabled) {
		binding.fingerprintAuthContainer.setVisibility(View.VISIBLE);
		binding.fingerprintAuthDivider.setVisibility(View.VISIBLE);
		isFingerprintAuthEnabled = hasFingerprintAuthEnabled;
		binding.fingerprintAuthenticationSwitch.setChecked(isFingerprintAuthEnabled);
		checkState();
	}

	@Override
	public View getProgressView() {
		return binding.settingsProgress;
	}

	@Override
	public void displayApplicationVersion(final String version) {
		binding.version.setText(version);

	}

	@Override
	public void finishActivityImmediately() {
		super.finishActivity();
	}

	@Override
	public void disableApplyButton() {
		binding.applySettingsBtn.setClickable(false);
		binding.applySettingsBtn.setEnabled(false);
	}

	@Override
	public void enableApplyButton() {
		binding.applySettingsBtn.setClickable(true);
		binding.applySettingsBtn.setEnabled(true);
	}

	@Override
	public void checkScrollOldestUnread() {
		binding.rgScroll.check(R.id.scrollOldestUnread);
	}

	@Override
	public void checkScrollBottom() {
		binding.rgScroll.check(R.id.scrollBottom);
	}

	@Override
	public void checkCollapsedPreview(boolean isCollapsedPreviewEnabled) {
		binding.showPreviewSwitch.setChecked(mPreferences.getImagePreviewPreference());
	}

	@Override
	public void finishActivity() {
		if (binding.fingerprintAuthenticationSwitch.isChecked() && !isFingerprintAuthEnabled) {
			DialogUtils.showAlertDialog(this, new DialogModel.Builder()
					.setOnPositiveButtonClickedAction(presenter::onLogoutConfirmed).setTitle(
							resourceUtils.getString(R.string.fingerprint_dialog_title))
					.setCancelable(false).setMessage(
							resourceUtils.getString(R.string.fingerprint_settings_summary))
					.setPositiveButtonText(resourceUtils.getString(R.string.ok_button_text))
					.setNegativeButtonText(resourceUtils.getString(R.string.cancel_button_text))
					.setDismissOnNegativeButtonClick(true).setOnNegativeButtonClickedAction(
							() -> binding.fingerprintAuthenticationSwitch.setChecked(
									false)).build());
		} else {
			finishActivityImmediately();
		}
	}

	@Override
	protected void prepareSettingsBeforeSave() {
		String scroll = null;
		if (binding.rgScroll.getCheckedRadioButtonId() == R.id.scrollBottom) {
			scroll = "DONT_SCROLL_ON_SWITCH";
		} else if (binding.rgScroll.getCheckedRadioButtonId() == R.id.scrollOldestUnread) {
			scroll = "DEFAULT_AUTOSCROLL";
		}
		presenter.updateLocalPreferences(binding.fingerprintAuthenticationSwitch.isChecked(),
				binding.showPreviewSwitch.isChecked(), scroll);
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
