/*
 * Base for settings screens that save the user's settings, read from PreferencesRepository,
 * through a SaveSettingsExecutor and then close. onClickApplySettings runs the
 * prepareSettingsBeforeSave hook and then saveSettingsAndFinish. If there is no connection, that
 * method only shows a toast. Otherwise it disables apply and shows a progress dialog; success
 * closes the screen, while failure re-enables apply and shows an error toast. Subclasses supply
 * the progress view and may override the hooks, which do nothing here.
 */
package com.alreto.aimprosoftchat.activities;

import android.view.View;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.SaveSettingsExecutor;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import javax.inject.Inject;

public abstract class BaseSettingsActivity extends BaseUserActivity {

    @Inject
    PreferencesRepository mPreferences;
    @Inject
    NetworkProvider networkProvider;
    @Inject
    ToastUtils toastUtils;
    @Inject
    ErrorMessageHelper errorMessageHelper;

    /**
     * Starts true and is set true again after a successful save; nothing in this class sets it
     * false.
     */
    boolean settingsSaved = true;
    private com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment progressDialogFragment;

    public void onClickApplySettings() {
        // The hook runs first so whatever it prepares is in place before saveSettingsAndFinish
        // reads the settings from mPreferences.
        prepareSettingsBeforeSave();
        saveSettingsAndFinish();
    }

    protected void prepareSettingsBeforeSave() {

    }

    public abstract View getProgressView();

    public void enableApplyButton() {

    }

    public void disableApplyButton() {

    }

    public void showUpdatingProgressView() {
        getProgressView().setVisibility(View.VISIBLE);
    }

    public void hideUpdatingProgressView() {
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        getProgressView().setVisibility(View.GONE);
    }

    protected void saveSettingsAndFinish() {
        if (networkProvider.isNoConnection()) {
            toastUtils.showLongToast(getString(R.string.no_network_message));
        } else {
            disableApplyButton();
            showProgressDialog();
            // The executor is built from the application object, and the settings snapshot is
            // taken from mPreferences at this moment, before the request starts.
            SaveSettingsExecutor executor = new SaveSettingsExecutor((AimChatApplication) getApplication());
            executor.setUsersSettingsMobileView(UserSettingsMobileView.getSettings(mPreferences, true));
            executor.execute(() -> {
                dismissProgressDialog();
                settingsSaved = true;
                finishActivity();
            }, e -> {
                // On failure the dialog goes away and apply is re-enabled so the user can retry;
                // the toast text comes from errorMessageHelper, not from the exception e.
                dismissProgressDialog();
                enableApplyButton();
                toastUtils.showLongToast(errorMessageHelper.getErrorMessage());
            });
        }
    }

    private void dismissProgressDialog() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
            // Clearing the field lets the next showProgressDialog create a fresh fragment rather
            // than reuse the dismissed one.
            progressDialogFragment = null;
        }
    }

    private void showProgressDialog() {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }
        // A fragment already added to the manager cannot be added again, so a repeated call while
        // the dialog is showing does nothing.
        if (progressDialogFragment.isAdded()) {
            return;
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state is saved, at the cost that the dialog may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(progressDialogFragment, null)
                .commitAllowingStateLoss();
    }

    public void finishActivity() {
        // The dialog is dismissed before finish so it is not left attached to the finishing
        // activity.
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
