/*
 * Lets a user edit their profile fields and avatar, acting as the view side of an MVP pair with
 * the injected EditProfilePresenter. The presenter fills the fields and sets which ones are
 * editable through the view callbacks below, and the activity passes field edits back through
 * checkChangeProfile, onApplyClick and updateUserEntity. Avatar changes run through a
 * storage-permission check, an image chooser started for result, a square UCrop crop and a Picasso
 * preview, with the picked file path kept in the presenter and carried across recreation in the
 * saved instance state. Two flags gate the text watchers: ignoreEditChange stops phone
 * reformatting during programmatic fills, and isTextWatcherInit keeps change detection off until
 * the first onResume.
 */
package com.alreto.aimprosoftchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityEditProfileBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.SelectTimezoneDialog;
import com.alreto.aimprosoftchat.http.EditUserFieldsStateNetworkModel;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;
import com.alreto.aimprosoftchat.mvp.models.PreferenceView;
import com.alreto.aimprosoftchat.mvp.presenters.EditProfilePresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.utils.ImageLoader;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@EditProfileScope
@RuntimePermissions
public class EditProfileActivity extends BaseConnectionStatusActivity implements
        MVPEditProfileView, SelectTimezoneDialog.TimezoneCallback, ImageLoader.ImageLoaderCallback {
    /**
     * Bundle keys under which onSaveInstanceState stores the presenter's picked-image path and the
     * apply button's enabled flag; onRestoreInstanceState reads them back with the same keys.
     */
    public static final String FILE_PATH = "file path";
    public static final String APPLY_BUTTON_STATE = "apply_button_state";
    public static final String LOG_TAG = EditProfileActivity.class.getName();
    /**
     * Injected collaborators; onCreate calls profilePresenter right after super.onCreate and
     * setContentView, so injection must be complete by that point.
     */
    @Inject
    EditProfilePresenter profilePresenter;
    @Inject
    ResourceUtils resourceUtils;
    /**
     * Injected instance of utils.ToastUtils; the permission callbacks use a different class with
     * the same simple name, utils.view.ToastUtils, through its static showSnackbar.
     */
    @Inject
    ToastUtils toastUtils;
    @Inject
    KeyboardUtils keyboardUtils;
    @Inject
    ImageProvider mImageProvider;
    /**
     * Stays false until the first onResume, so both afterTextChanged paths return early while
     * onCreate fills the fields and checkChangeProfile does not run during setup. Once set it is
     * never cleared again.
     */
    boolean isTextWatcherInit = false;
    private ActivityEditProfileBinding binding;
    /**
     * Raised around programmatic text changes so onPhoneTextChange skips validation and the "+"
     * rewrite. onPhoneTextChange also raises it before its own setText, which would otherwise
     * re-enter the phone watcher.
     */
    private boolean ignoreEditChange = false;

    /**
     * Order matters: click, focus and text listeners are attached before the presenter fills the
     * fields, so the fill goes through the same watchers that the guards below keep quiet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityEditProfileBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();
        setupFocusListeners();
        setupTextWatchers();

        initToolBar();

        profilePresenter.onCreate();

        // The guard covers only what prepareDefaultStateContent sets before it returns; the phone
        // watcher would reformat anything set after the flag is cleared.
        ignoreEditChange = true;
        profilePresenter.prepareDefaultStateContent();
        ignoreEditChange = false;

        // Disabled after the fill so the loaded values start as the unchanged state; later the
        // presenter's change checks or a successful avatar preview turn it back on.
        disableApplyButton();
        initSubheader();
    }

    /**
     * Installs the binding's toolbar as the action bar with an up arrow and an empty built-in
     * title; the visible title is the subheader's text view, which getToolbarTitleView also
     * returns to the base class.
     */
    private void initToolBar() {
        setSupportActionBar(binding.toolbarProfile);
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarProfile);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.profile_edit_title));

    }

    /**
     * Asks the presenter to show the current user's state and the connection state in the
     * subheader, then registers a connection listener with the presenter.
     */
    private void initSubheader() {
        profilePresenter.initCurrentUserState();

        profilePresenter.setCurrentConnectionState();
        profilePresenter.addInternetConnectionListener();
    }

    /**
     * Disables the single field whose preference name matches a Contract constant; any other name
     * falls to the empty default and user is not read. Example: a PreferenceView named "Email"
     * disables profileEmail. A null name would throw NullPointerException from the string switch.
     */
    @Override
    public void processEvent(@NonNull PreferenceView pref, @NonNull UserEntity user) {
        switch (pref.getName()) {
            case Contract.USERNAME_FIELD:
                binding.profileNameSecondary.setEnabled(false);
                break;
            case Contract.EMAIL:
                binding.profileEmail.setEnabled(false);
                break;
            case Contract.POSITION_FIELD:
                binding.profileJobPosition.setEnabled(false);
                break;
            default:
        }
    }

    /**
     * Shows the progress overlay, which also disables the inputs, and hands loading to
     * ImageProvider with this activity as the callback; this activity's onImageLoaded and
     * imageLoadedError are what dismiss the overlay again.
     */
    @Override
    public void loadAvatar(final UserEntity user) {
        showProgressDialog();
        mImageProvider.loadAvatar(user, true, false, binding.avatarView, false, this);
    }

    /**
     * Loads a local image file into the avatar view with Picasso. On success the delete button
     * appears, the apply button is enabled and the presenter is told the avatar changed; on error
     * only the overlay is removed, so the buttons and the avatar-change flag keep their previous
     * state.
     */
    @Override
    public void loadPreview(String filepath) {
        showProgressDialog();

        Picasso.get()
                .load(new File(filepath))
                .into(binding.avatarView, new Callback() {
                    @Override
                    public void onSuccess() {
                        deleteViewVisible();
                        dismissProgressDialog();
                        enableApplyButton();
                        profilePresenter.setIsAvatarChange(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Most fields share onEditTextFocusChange; phone and timezone get their own listeners because
     * phone needs the "+" prefix handling and timezone is validated on each focus change.
     */
    private void setupFocusListeners() {
        binding.profileFirstName.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));
        binding.profileLastName.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));
        binding.profileSkype.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));

        // Collapses spaces, then an empty focused field gets "+" so typing starts after the
        // prefix, and a field left holding only "+" is cleared. Each setText here also fires
        // onPhoneTextChange.
        binding.profilePhone.setOnFocusChangeListener((view, b) -> {
            if (b) {
                goneAllDelIcons();
            } else {
                showAllDelIcons();
            }

            // Trace for gaining focus on an empty field: this setText("") fires onPhoneTextChange,
            // which sees focus and writes "+" with the cursor at 1, so the length check below then
            // finds 1, not 0. Losing focus with "+" ends in the else-if branch, which sets "" and
            // the watcher leaves it empty.
            binding.profilePhone.setText(clearSpace(binding.profilePhone.getText().toString()));

            if (binding.profilePhone.hasFocus() && binding.profilePhone.getText().length() == 0) {
                binding.profilePhone.setText("+");
            } else if (binding.profilePhone.getText().length() == 1
                    && "+".equals(binding.profilePhone.getText().toString())) {
                binding.profilePhone.setText("");
            }
        });

        // Validation runs on both gaining and losing focus, with the field's current text.
        binding.profileTimezone.setOnFocusChangeListener((view, b) -> {
            if (b) {
                goneAllDelIcons();
            } else {
                showAllDelIcons();
            }
            profilePresenter.validateTimezone(binding.profileTimezone.getText().toString());
        });

        binding.profileJobPosition.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));

        binding.profileLocation.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));

        binding.profileDepartment.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));

        binding.profileSupervisor.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));

        binding.profileAboutMe.setOnFocusChangeListener((view, b) -> onEditTextFocusChange(view, b));
    }

    /**
     * Hides the clear icons on all nine layouts while any field is focused and restores them when
     * focus leaves, then collapses whitespace in that field. Because setText fires the shared
     * watcher, this also runs checkChangeProfile once isTextWatcherInit is true.
     */
    private void onEditTextFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            goneAllDelIcons();
        } else {
            showAllDelIcons();
        }
        EditText editText  = (EditText) v;
        editText.setText(clearSpace(editText.getText().toString()));
    }

    /**
     * One shared watcher reports edits of nine fields to checkChangeProfile; phone gets its own
     * watcher because it also reformats and validates. profileEmail and profileNameSecondary have
     * no watcher.
     */
    private void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips the fills done in onCreate, before the first onResume sets the flag.
                if (!isTextWatcherInit) {
                    return;
                }
                checkChangeProfile();
            }
        };

        binding.profileFirstName.addTextChangedListener(textWatcher);
        binding.profileLastName.addTextChangedListener(textWatcher);
        binding.profileAboutMe.addTextChangedListener(textWatcher);
        binding.profileSkype.addTextChangedListener(textWatcher);
        binding.profileJobPosition.addTextChangedListener(textWatcher);
        binding.profileLocation.addTextChangedListener(textWatcher);
        binding.profileDepartment.addTextChangedListener(textWatcher);
        binding.profileSupervisor.addTextChangedListener(textWatcher);
        binding.profileTimezone.addTextChangedListener(textWatcher);

        binding.profilePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPhoneTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterPhoneTextChange(editable);
            }
        });
    }

    /**
     * Runs on each phone text change unless ignoreEditChange is set: validates the raw text, then
     * forces a leading "+" while the field has focus. Examples with focus: "" becomes "+" with the
     * cursor at 1; "380" becomes "+380" with the cursor at 1; "+380" is written back unchanged
     * with the cursor where it was. Without focus the text is written back unchanged.
     */
    void onPhoneTextChange(CharSequence editable) {
        if (!ignoreEditChange) {
            try {
                profilePresenter.validatePhoneNumber(editable.toString());

                int cursorPosition = 1;
                String prefix = "+";
                // Raised before setText so the nested watcher call made by setText returns at once
                // instead of recursing.
                ignoreEditChange = true;
                if (editable.toString().isEmpty() && binding.profilePhone.hasFocus()) {
                    prefix = "+";
                } else if (!editable.toString().startsWith("+") && binding.profilePhone.hasFocus()) {
                    prefix += editable.toString();
                } else {
                    prefix = editable.toString();
                    cursorPosition = binding.profilePhone.getSelectionEnd();
                }

                binding.profilePhone.setText(prefix);
                binding.profilePhone.setSelection(cursorPosition);

                ignoreEditChange = false;
            } catch (Exception e) {
                showPhoneNumberError(getString(R.string.error_phone_number_invalid));
            }
        }
    }

    /**
     * Does nothing before the first onResume; afterwards it reruns change detection and validates
     * the phone text as it stands after the change.
     */
    void afterPhoneTextChange(Editable editable) {
        if (!isTextWatcherInit) {
            return;
        }
        checkChangeProfile();

        profilePresenter.validatePhoneNumber(editable.toString());
    }

    /**
     * Passes the current text of ten editable fields to the presenter's isProfileChanged in a
     * fixed order (first name, last name, about me, phone, profileSkype, job, location,
     * department, supervisor, timezone), the same order onApplyClick and isValidUser use; email
     * and username are not included.
     */
    private void checkChangeProfile() {
        profilePresenter.isProfileChanged(binding.profileFirstName.getText().toString(),
                binding.profileLastName.getText().toString(),
                binding.profileAboutMe.getText().toString(),
                binding.profilePhone.getText().toString(),
                binding.profileSkype.getText().toString(),
                binding.profileJobPosition.getText().toString(),
                binding.profileLocation.getText().toString(),
                binding.profileDepartment.getText().toString(),
                binding.profileSupervisor.getText().toString(),
                binding.profileTimezone.getText().toString()
        );
    }

    /**
     * commons-lang normalizeSpace trims both ends and collapses each internal whitespace run to
     * one space, e.g. "  a   b " becomes "a b".
     */
    private String clearSpace(String string) {
        return StringUtils.normalizeSpace(string);
    }

    /**
     * Drawable id 0 removes a layout's end icon; timezoneLayout is not in this list or in
     * showAllDelIcons, so these helpers never change its icon.
     */
    private void goneAllDelIcons() {
        binding.profileFirstNameLayout.setEndIconDrawable(0);
        binding.profileLastNameLayout.setEndIconDrawable(0);
        binding.profileAboutMeLayout.setEndIconDrawable(0);
        binding.profileSkypeLayout.setEndIconDrawable(0);
        binding.profilePhoneLayout.setEndIconDrawable(0);
        binding.profileJobLayout.setEndIconDrawable(0);
        binding.profileLocationLayout.setEndIconDrawable(0);
        binding.profileDepartmentLayout.setEndIconDrawable(0);
        binding.profileSupervisorLayout.setEndIconDrawable(0);
    }

    /**
     * Puts the ic_remove end icon back on the same nine layouts goneAllDelIcons clears.
     */
    private void showAllDelIcons() {
        binding.profileFirstNameLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileLastNameLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileAboutMeLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileSkypeLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profilePhoneLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileJobLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileLocationLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileDepartmentLayout.setEndIconDrawable(R.drawable.ic_remove);
        binding.profileSupervisorLayout.setEndIconDrawable(R.drawable.ic_remove);
    }

    /**
     * Wires the four clickable views; clicking the timezone field opens the picker dialog.
     */
    private void setupClickListeners() {
        binding.applyEditBtn.setOnClickListener(view -> onApplyClick());
        binding.cameraView.setOnClickListener(view -> onAvatarClick());
        binding.profileTimezone.setOnClickListener(view -> onTimezoneSelectClick());
        binding.deleteView.setOnClickListener(view -> onDeleteClick());
    }

    /**
     * Same ten values and order as checkChangeProfile, passed to the presenter's onApplyClick.
     */
    void onApplyClick() {
        profilePresenter.onApplyClick(binding.profileFirstName.getText().toString(),
                binding.profileLastName.getText().toString(),
                binding.profileAboutMe.getText().toString(),
                binding.profilePhone.getText().toString(),
                binding.profileSkype.getText().toString(),
                binding.profileJobPosition.getText().toString(),
                binding.profileLocation.getText().toString(),
                binding.profileDepartment.getText().toString(),
                binding.profileSupervisor.getText().toString(),
                binding.profileTimezone.getText().toString());
    }

    /**
     * Goes through the generated dispatcher, which runs prepareImagePicker once
     * READ_EXTERNAL_STORAGE is granted and otherwise routes to the rationale, denied or never-ask
     * callbacks below.
     */
    void onAvatarClick() {
        EditProfileActivityPermissionsDispatcher.prepareImagePickerWithPermissionCheck(this);
    }

    /**
     * This activity implements SelectTimezoneDialog.TimezoneCallback; its onTimezoneSelected
     * writes the chosen title into the field.
     */
    void onTimezoneSelectClick() {
        new SelectTimezoneDialog().show(getSupportFragmentManager(), null);
    }

    /**
     * Reverts to the stored avatar and hides the delete button, reruns change detection, then has
     * the presenter drop the temp file and preview path and clear the avatar-change flag; change
     * detection runs before that flag is cleared.
     */
    void onDeleteClick() {
        defaultAvatarState();
        checkChangeProfile();

        profilePresenter.deleteTempFile();
        profilePresenter.clearPreviewPath();
        profilePresenter.setIsAvatarChange(false);
    }

    /**
     * Android delivers onActivityResult before onResume, so a chosen or cropped image has already
     * been handed to the presenter when chooseAvatarState runs. The watchers are armed only here,
     * after the presenter has picked the avatar state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        profilePresenter.chooseAvatarState();
        isTextWatcherInit = true;
    }

    /**
     * Asks the presenter to load the pending preview, shows the delete button and enables the
     * apply button straight away, without waiting for loadPreview's success callback.
     */
    @Override
    public void previewAvatarState() {
        profilePresenter.prepareLoadPreview();
        deleteViewVisible();
        profilePresenter.setIsAvatarDownload(true);
        enableApplyButton();
    }

    /**
     * Loads the stored avatar and hides the delete button; unlike previewAvatarState it leaves the
     * apply button alone.
     */
    @Override
    public void defaultAvatarState() {
        profilePresenter.prepareLoadAvatar();
        deleteViewGone();
        profilePresenter.setIsAvatarDownload(true);
    }

    /**
     * Saves the pending image path and the apply button's enabled flag so a recreated activity can
     * restore an avatar choice that was not yet applied.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(FILE_PATH, profilePresenter.getFilePath());

        outState.putBoolean(APPLY_BUTTON_STATE, binding.applyEditBtn.isEnabled());
    }

    /**
     * Runs after onCreate and before onResume, so chooseAvatarState in onResume sees the restored
     * path. The saved button state goes to the presenter, not directly to the button.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        profilePresenter.setFilePath(savedInstanceState.getString(FILE_PATH));

        profilePresenter.setApplyButtonState(savedInstanceState.getBoolean(APPLY_BUTTON_STATE));
    }

    // Control the visibility of the delete button

    public void deleteViewGone() {
        binding.deleteView.setVisibility(View.GONE);
    }

    @Override
    public void deleteViewVisible() {
        binding.deleteView.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter teardown runs while binding is still set; binding is cleared afterwards to drop
     * the view references.
     */
    @Override
    protected void onDestroy() {
        profilePresenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    // Override system methods

    @Override
    public boolean onSupportNavigateUp() {
        // Clears the preview path, then onBackPressed clears it again and also deletes the temp
        // file.
        profilePresenter.clearPreviewPath();
        onBackPressed();
        return true;
    }

    /**
     * super.onBackPressed starts finishing, but the activity is not destroyed until later, so the
     * keyboard and presenter calls after it still run with a live binding.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        keyboardUtils.hideKeyboard();
        profilePresenter.deleteTempFile();
        profilePresenter.clearPreviewPath();
    }

    /**
     * Request code 5 is the chooser started in startImageCaptureActivity, and its result data goes
     * to the presenter; UCrop.REQUEST_CROP carries the cropped image. Results that are not
     * RESULT_OK, and unknown request codes, fall through to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                profilePresenter.onImageSelected(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                profilePresenter.prepareUpdateAvatar(data);
                profilePresenter.setIsAvatarDownload(true);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A 3:3 ratio gives a square crop, and the output is capped at 392 by 392 pixels; UCrop
     * returns the result to onActivityResult under UCrop.REQUEST_CROP.
     */
    @Override
    public void startCropImageActivity(Uri sourceUri, Uri destinationUri) {
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(3, 3)
                .withMaxResultSize(392, 392)
                .start(this);
    }

    @Override
    public void startImageCaptureActivity(Intent chooserIntent) {
        // Must stay equal to the request code onActivityResult checks for the chooser result.
        startActivityForResult(chooserIntent, 5);
    }

    /**
     * Permission-guarded action and permission callbacks for picking an avatar image.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void prepareImagePicker() {
        profilePresenter.prepareImagePicker();
    }

    /**
     * Called by the generated dispatcher when the request is denied; a snackbar is shown and the
     * picker is not opened.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        com.alreto.aimprosoftchat.utils.view.ToastUtils.showSnackbar(this,
                R.string.permission_storage_denied_avatar);
    }

    /**
     * Called when the user has chosen not to be asked again, so the request cannot be shown; only
     * a snackbar explains and the picker stays closed.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onNeverAskAgain() {
        com.alreto.aimprosoftchat.utils.view.ToastUtils.showSnackbar(this,
                R.string.permission_storage_denied_never_ask_avatar);
    }

    /**
     * Shown when the platform says a rationale is due; the button labelled permission_btn_allow
     * calls proceed(), which makes the system request, and the one labelled permission_btn_deny
     * calls cancel(), which the dispatcher routes to onStoragePermissionDenied.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showRationaleForExternalStorage(final PermissionRequest permissionRequest) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_explanation_avatar)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, which) -> permissionRequest.proceed())
                .setPositiveButton(R.string.permission_btn_deny, (dialog, which) -> permissionRequest.cancel())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the annotated permission callbacks above would never run after
        // the system dialog closes.
        EditProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Sets the default enabled state of the phone and name fields.
     */
    @Override
    public void setDefaultStateVisibility(boolean isSecondName,
            boolean isPhone,
            boolean isFirstName,
            boolean isLastName) {
        binding.profilePhone.setEnabled(isPhone);
        binding.profileFirstName.setEnabled(isFirstName);
        binding.profileLastName.setEnabled(isLastName);
    }

    /**
     * Applies per-field editability from the model: each of seven fields is enabled or disabled
     * together with its layout and clear icon, while profileSkype, about me, timezone and the
     * camera view are switched back on here whatever the model says. enableViews also comes
     * through here via the presenter.
     */
    @Override
    public void configureLdapUser(final EditUserFieldsStateNetworkModel fieldsState) {
        binding.profileFirstName.setEnabled(fieldsState.isFirstNameEditable());
        changeEndIconVisibility(binding.profileFirstNameLayout, fieldsState.isFirstNameEditable());

        binding.profileLastName.setEnabled(fieldsState.isLastNameEditable());
        changeEndIconVisibility(binding.profileLastNameLayout, fieldsState.isLastNameEditable());

        binding.profileDepartment.setEnabled(fieldsState.isDepartmentEditable());
        changeEndIconVisibility(binding.profileDepartmentLayout, fieldsState.isDepartmentEditable());

        binding.profileSupervisor.setEnabled(fieldsState.isSupervisorEditable());
        changeEndIconVisibility(binding.profileSupervisorLayout, fieldsState.isSupervisorEditable());

        binding.profileLocation.setEnabled(fieldsState.isWhereIAmEditable());
        changeEndIconVisibility(binding.profileLocationLayout, fieldsState.isWhereIAmEditable());

        binding.profileJobPosition.setEnabled(fieldsState.isPositionEditable());
        changeEndIconVisibility(binding.profileJobLayout, fieldsState.isPositionEditable());

        binding.profilePhone.setEnabled(fieldsState.isPhoneEditable());
        changeEndIconVisibility(binding.profilePhoneLayout, fieldsState.isPhoneEditable());

        // These fields have no flag in the model and are re-enabled unconditionally, undoing
        // disableViews.
        binding.profileSkype.setEnabled(true);
        binding.profileAboutMe.setEnabled(true);
        binding.profileTimezone.setEnabled(true);
        binding.cameraView.setClickable(true);
    }

    /**
     * Layout state and clear icon change together: true enables the layout and shows ic_remove,
     * false disables the layout and sets drawable 0, removing the icon.
     */
    private void changeEndIconVisibility(TextInputLayout textInputLayout, boolean visibility) {
        if (visibility) {
            textInputLayout.setEnabled(true);
            textInputLayout.setEndIconDrawable(R.drawable.ic_remove);
        } else {
            textInputLayout.setEnabled(false);
            textInputLayout.setEndIconDrawable(0);
        }
    }

    @Override
    public void setDefaultStateContentVisibility(String userName,
            String firstName,
            String lastName,
            String aboutMe,
            String email,
            String skype,
            String phone,
            String jobPosition, String officeLocation,
            String department, String supervisor, String timeZone) {
        // Each field is filled and its cursor moved to the end; the username goes into
        // profileNameSecondary with the ic_menu_at drawable on its left. When this runs inside
        // onCreate's prepareDefaultStateContent call, ignoreEditChange and isTextWatcherInit keep
        // both watchers from reacting.
        binding.profileNameSecondary.setText(userName);
        binding.profileNameSecondary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_at, 0, 0, 0);
        setTextAndSelection(binding.profileFirstName, firstName);
        setTextAndSelection(binding.profileLastName, lastName);
        setTextAndSelection(binding.profileAboutMe, aboutMe);
        setTextAndSelection(binding.profileEmail, email);
        setTextAndSelection(binding.profileSkype, skype);
        setTextAndSelection(binding.profilePhone, phone);
        setTextAndSelection(binding.profileJobPosition, jobPosition);
        setTextAndSelection(binding.profileLocation, officeLocation);
        setTextAndSelection(binding.profileDepartment, department);
        setTextAndSelection(binding.profileSupervisor, supervisor);
        setTextAndSelection(binding.profileTimezone, timeZone);
    }

    /**
     * Not a dialog: shows the inline progress bar, tints the scroll view and disables the inputs
     * and the camera view until dismissProgressDialog.
     */
    @Override
    public void showProgressDialog() {
        binding.updateProgress.setVisibility(View.VISIBLE);
        binding.profileScroll.setBackgroundResource(R.color.imageDetailToolbar);
        disableViews();
    }

    /**
     * Colour 0 is fully transparent, which removes the tint; the inputs come back through
     * enableViews, that is the presenter's configureLdapUser path, not a plain setEnabled(true).
     */
    @Override
    public void dismissProgressDialog() {
        binding.updateProgress.setVisibility(View.GONE);
        binding.profileScroll.setBackgroundColor(0);
        enableViews();
    }

    /**
     * profileEmail is not in this list, so its enabled state is left as it was.
     */
    private void disableViews() {
        binding.profileFirstName.setEnabled(false);
        binding.profileLastName.setEnabled(false);
        binding.profileAboutMe.setEnabled(false);
        binding.profileSkype.setEnabled(false);
        binding.profilePhone.setEnabled(false);
        binding.profileJobPosition.setEnabled(false);
        binding.profileLocation.setEnabled(false);
        binding.profileDepartment.setEnabled(false);
        binding.profileSupervisor.setEnabled(false);
        binding.profileTimezone.setEnabled(false);
        binding.cameraView.setClickable(false);
    }

    /**
     * Passes a newly constructed model, so the editability after loading depends on how the
     * presenter handles that model's default values.
     */
    private void enableViews() {
        profilePresenter.configureLdapUser(new EditUserFieldsStateNetworkModel());
    }

    /**
     * Reads all twelve displayed values, stripping every whitespace run from the username (e.g. "a
     * b" becomes "ab"), validates the ten editable ones, and only if they pass formats the phone,
     * hands the values to the presenter and starts the update for that username. Email is passed
     * to updateUserModel but not validated.
     */
    @Override
    public void updateUserEntity() {
        String userName = binding.profileNameSecondary.getText().toString().replaceAll("\\s+", "");
        String firstName = binding.profileFirstName.getText().toString();
        String lastName = binding.profileLastName.getText().toString();
        String aboutMe = binding.profileAboutMe.getText().toString();
        String email = binding.profileEmail.getText().toString();
        String profileSkype = binding.profileSkype.getText().toString();
        String phone = binding.profilePhone.getText().toString();
        String profileJobPosition = binding.profileJobPosition.getText().toString();
        String location = binding.profileLocation.getText().toString();
        String department = binding.profileDepartment.getText().toString();
        String supervisor = binding.profileSupervisor.getText().toString();
        String timezone = binding.profileTimezone.getText().toString();

        if (profilePresenter.isValidUser(firstName,
                lastName,
                aboutMe,
                phone,
                profileSkype,
                profileJobPosition,
                location, department, supervisor, timezone)) {

            // The fully qualified name picks the app's StringUtils, not the imported commons-lang
            // one. Formatting happens after validation, so isValidUser sees the raw text while the
            // model gets the formatted number.
            String profilePhone = com.alreto.aimprosoftchat.utils.StringUtils.formatPhoneNumber(phone);

            // Argument order differs from isValidUser: email is inserted after aboutMe, and
            // profileSkype comes before the phone.
            profilePresenter.updateUserModel(
                    firstName,
                    lastName,
                    aboutMe,
                    email,
                    profileSkype,
                    profilePhone,
                    profileJobPosition,
                    location,
                    department,
                    supervisor,
                    timezone);

            profilePresenter.updateProfileExecutor(userName);
        }
    }

    @Override
    public void disableApplyButton() {
        // Both clickable and enabled are switched so the button neither reacts nor looks active.
        binding.applyEditBtn.setClickable(false);
        binding.applyEditBtn.setEnabled(false);
    }

    @Override
    public void enableApplyButton() {
        binding.applyEditBtn.setClickable(true);
        binding.applyEditBtn.setEnabled(true);
    }

    @Override
    public void finishActivity() {
        // finish() only schedules teardown and binding is cleared later in onDestroy, so
        // dismissing the overlay after it still finds the views.
        finish();
        dismissProgressDialog();
    }

    /**
     * Moves the cursor to the end of the new text; null or empty text skips the selection. If the
     * EditText keeps fewer characters than given, for example through a length filter,
     * setSelection throws IndexOutOfBoundsException, which is logged instead of crashing.
     */
    private void setTextAndSelection(EditText view, String text) {
        view.setText(text);
        if (!TextUtils.isEmpty(text)) {
            try {
                view.setSelection(text.length());
            } catch (IndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "Failed to set selection", e);
            }
        }
    }

    @Override
    public void handleError(String errorMessage) {
        Log.e(LOG_TAG, errorMessage);
        toastUtils.showLongToast(errorMessage);
    }

    /**
     * Shows the dialog's title, not its value, in the field; the shared watcher then runs
     * checkChangeProfile once isTextWatcherInit is true.
     */
    @Override
    public void onTimezoneSelected(String value, String title) {
        setTextAndSelection(binding.profileTimezone, title);
    }

    @Override
    public void hideFirstNameError() {
        // Each field layout has a show/hide error pair: hiding clears the message, then turns off
        // the error slot; showing turns the slot on, then sets the message.
        binding.profileFirstNameLayout.setError(null);
        binding.profileFirstNameLayout.setErrorEnabled(false);
    }

    @Override
    public void showFirstNameError(String errorMessage) {
        binding.profileFirstNameLayout.setErrorEnabled(true);
        binding.profileFirstNameLayout.setError(errorMessage);
    }

    @Override
    public void showLastNameError(String errorMessage) {
        binding.profileLastNameLayout.setErrorEnabled(true);
        binding.profileLastNameLayout.setError(errorMessage);
    }

    @Override
    public void hideLastNameError() {
        binding.profileLastNameLayout.setError(null);
        binding.profileLastNameLayout.setErrorEnabled(false);
    }

    @Override
    public void showPhoneNumberError(String errorMessage) {
        binding.profilePhoneLayout.setErrorEnabled(true);
        binding.profilePhoneLayout.setError(errorMessage);
    }

    @Override
    public void hidePhoneNumberError() {
        binding.profilePhoneLayout.setError(null);
        binding.profilePhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void hideTimezoneError() {
        // Timezone errors go to timezoneLayout, which the clear-icon helpers never touch.
        binding.timezoneLayout.setError(null);
        binding.timezoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showTimezoneError(String errorMessage) {
        binding.timezoneLayout.setErrorEnabled(true);
        binding.timezoneLayout.setError(errorMessage);
    }

    @Override
    public void hideSkypeError() {
        binding.profileSkypeLayout.setError(null);
        binding.profileSkypeLayout.setErrorEnabled(false);
    }

    @Override
    public void hideOfficeLocationError() {
        binding.profileLocationLayout.setError(null);
        binding.profileLocationLayout.setErrorEnabled(false);
    }

    @Override
    public void hideAboutMeError() {
        binding.profileAboutMeLayout.setError(null);
        binding.profileAboutMeLayout.setErrorEnabled(false);
    }

    @Override
    public void hideDepartmentError() {
        binding.profileDepartmentLayout.setError(null);
        binding.profileDepartmentLayout.setErrorEnabled(false);
    }

    @Override
    public void hideSupervisorError() {
        binding.profileSupervisorLayout.setError(null);
        binding.profileSupervisorLayout.setErrorEnabled(false);
    }

    @Override
    public void hideJobPositionError() {
        binding.profileJobLayout.setError(null);
        binding.profileJobLayout.setErrorEnabled(false);
    }

    @Override
    public void showOfficeLocationError(String errorMessage) {
        binding.profileLocationLayout.setErrorEnabled(true);
        binding.profileLocationLayout.setError(errorMessage);
    }

    @Override
    public void showDepartmentError(String errorMessage) {
        binding.profileDepartmentLayout.setErrorEnabled(true);
        binding.profileDepartmentLayout.setError(errorMessage);
    }

    @Override
    public void showAboutMeError(String errorMessage) {
        binding.profileAboutMeLayout.setErrorEnabled(true);
        binding.profileAboutMeLayout.setError(errorMessage);
    }

    @Override
    public void showSupervisorError(String errorMessage) {
        binding.profileSupervisorLayout.setErrorEnabled(true);
        binding.profileSupervisorLayout.setError(errorMessage);
    }

    @Override
    public void showJobPositionError(String errorMessage) {
        binding.profileJobLayout.setErrorEnabled(true);
        binding.profileJobLayout.setError(errorMessage);
    }

    @Override
    public void showSkypeError(String errorMessage) {
        binding.profileSkypeLayout.setErrorEnabled(true);
        binding.profileSkypeLayout.setError(errorMessage);
    }

    @Override
    public void onImageLoaded() {
        // ImageLoaderCallback success: only the overlay is removed; unlike loadPreview's callback,
        // the delete button, the apply button and the avatar-change flag stay as they were.
        dismissProgressDialog();
    }

    @Override
    public void imageLoadedError() {
        // ImageLoaderCallback failure: removes the overlay and reports the failure with the
        // upload_avatar_error text as a long toast.
        dismissProgressDialog();
        toastUtils.showLongToast(getString(R.string.upload_avatar_error));
    }

    @Override
    public TextView getToolbarTitleView() {
        // Overrides of the base class's accessors; each returns a view from the included subheader
        // binding.
        return binding.subheader.toolbarTitleView;
    }

    @Nullable
    @Override
    protected LinearLayout getSubheaderView() {
        return binding.subheader.subheaderView;
    }

    @Nullable
    @Override
    protected ProgressBar getSubheaderProgressView() {
        return binding.subheader.subheaderProgressView;
    }

    @Nullable
    @Override
    protected TextView getSubheaderTitleView() {
        return binding.subheader.subheaderTitleView;
    }

    @Nullable
    @Override
    protected ImageView getSubheaderStatusView() {
        return binding.subheader.subheaderStatusView;
    }

    @Nullable
    @Override
    protected TextView getRoomNameView() {
        // This screen has no room name view, so the base class gets null, which @Nullable allows.
        return null;
    }

    /**
     * A class for keeping contract constant fields.
     */
    public static final class Contract {
        /**
         * Compared against PreferenceView.getName() in processEvent; as compile-time constants
         * they can serve as string switch case labels.
         */
        static final String USERNAME_FIELD = "Username";
        static final String EMAIL = "Email";
        static final String POSITION_FIELD = "Position";

        private Contract() {
        }
    }
}
