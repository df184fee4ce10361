/*
 * Dialog for changing a user's password. onCreateDialog rebuilds a username-only user after
 * recreation, injects dependencies through the host activity and inflates three password fields.
 * Once the dialog is shown, it replaces the positive button's click handler. That handler checks
 * the new password against a username-based policy, against the old password and against the
 * repeated entry. The first field that fails gets an error and the dialog stays open. Only when
 * all checks pass does it start a ChangePwdExecutor and dismiss; the executor's callbacks then
 * report success with a toast or failure with an alert.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.ChangePwdExecutor;
import com.alreto.aimprosoftchat.utils.PermissionHelper;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class EditPasswordDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String LOG_TAG = EditPasswordDialog.class.getName();
    private static final String USERNAME_KEY = "username";
    @Inject
    NetworkProvider mNetworkProvider;
    @Inject
    AimChatApplication aimChatApplication;
    @Inject
    PermissionHelper mPermissionHelper;
    @Inject
    ToastUtils toastUtils;

    private UserNetworkModel mUser;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText repeatPassword;

    /**
     * The user is kept in a plain field, not in the arguments Bundle; a dialog the system recreates
     * gets back only the username, from its saved state, which is all the checks read.
     */
    public static EditPasswordDialog newInstance(UserNetworkModel user) {
        EditPasswordDialog dialog = new EditPasswordDialog();
        dialog.setUser(user);
        return dialog;
    }

    private void setUser(UserNetworkModel user) {
        mUser = user;
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // This runs only when no user was set, which happens when the system recreates the dialog
        // through its no-argument constructor. The rebuilt model carries only the username.
        if (mUser == null && savedInstanceState != null) {
            mUser = new UserNetworkModel();
            mUser.setUsername(savedInstanceState.getString(USERNAME_KEY));
        }
        if (getLifecycleActivity() != null) {
            ((DaggerAppCompatActivity) getLifecycleActivity()).supportFragmentInjector()
                    .inject(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(getString(R.string.dialog_change_pwd_title));
        LinearLayout content = (LinearLayout) getLifecycleActivity().getLayoutInflater()
                .inflate(R.layout.dialog_edit_pwd, null);
        oldPassword = content.findViewById(R.id.old_pwd);
        oldPassword.requestFocus();
        newPassword = content.findViewById(R.id.new_pwd);
        repeatPassword = content.findViewById(R.id.repeat_pwd);
        builder.setView(content);
        builder.setIcon(R.drawable.ic_menu_pencil);
        builder.setNegativeButton(R.string.cancel_button_text, (dialog, which) -> dismiss());
        // The empty listener exists only so the button is created and labelled. Its real handler
        // is attached in the show listener below.
        builder.setPositiveButton(R.string.dialog_edit_save, (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        // Setting the button's own OnClickListener after show bypasses AlertDialog's automatic
        // dismiss. A validation error therefore leaves the dialog open with the message shown on
        // the field.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(getOnPositiveClick());
        });
        return dialog;
    }

    private View.OnClickListener getOnPositiveClick() {
        return view -> onPositiveButtonClick();
    }

    private void onPositiveButtonClick() {
        // Checks run in a fixed order and stop at the first failure, and TextUtils.equals compares
        // the fields' contents. For example, a new password that passes the policy but equals the
        // old one gets the same-password error even if the repeat field differs.
        final PermissionHelper.ValidationResult validationResult = mPermissionHelper.isPasswordValid(mUser.getUsername(),
                newPassword.getText()
                        .toString());
        if (!validationResult.isValid()) {
            newPassword.setError(getString(validationResult.getErrorMessageCode()));
        } else if (TextUtils.equals(oldPassword.getText(), newPassword.getText())) {
            newPassword.setError(getString(R.string.same_password));
        } else if (!TextUtils.equals(newPassword.getText(), repeatPassword.getText())) {
            repeatPassword.setError(getString(R.string.password_no_match));
        } else {

            ChangePwdExecutor executor = new ChangePwdExecutor(aimChatApplication);
            executor.setOldPwd(oldPassword.getText()
                    .toString());
            executor.setNewPwd(newPassword.getText()
                    .toString());
            // The dialog is dismissed straight after execute, so the callbacks may run once the
            // fragment is no longer attached.
            executor.execute(this::updateSuccessful, this::handleError);
            dismiss();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Maps a button index either to dismissal or to the same validation path the positive
        // button's own listener uses.
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                onPositiveButtonClick();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the username is saved; the typed passwords are never put into the state bundle.
        if (mUser != null) {
            outState.putString(USERNAME_KEY, mUser.getUsername());
        }
    }

    private void handleError(Throwable throwable) {
        // With no activity the alert cannot be built, so the failure falls back to a toast.
        // Strings come from the application because the fragment's own getString needs an attached
        // context.
        if (getLifecycleActivity() == null) {
            toastUtils.showShortToast(aimChatApplication.getString(R.string.update_pwd_fail));
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getLifecycleActivity()).create();
        alertDialog.setTitle(aimChatApplication.getString(R.string.warning_label));
        alertDialog.setMessage(aimChatApplication.getString(R.string.update_pwd_fail));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog1, which) -> dialog1.dismiss());
        alertDialog.show();
    }


    private void updateSuccessful() {
        toastUtils.showShortToast(aimChatApplication.getString(R.string.update_pwd_success));
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
