/*
 * Runs the edit-profile screen: it loads the current user, fills the view's fields, checks edits
 * as they are typed, and saves text fields and the avatar. onCreate must run first, because later
 * methods read the user field it fills, while onDestroy disposes every subscription and detaches
 * the view. Each edit goes through isProfileChanged, which compares the input with the stored
 * user, validates it and toggles the apply button. onApplyClick then uploads the avatar, asks the
 * view to update the user entity, or does both, depending on two change flags. The avatar path
 * goes from the picker through cropping into filePath, which drives the preview and the upload.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.http.EditUserFieldsStateNetworkModel;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.ChangeUsernameExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetLDAPSettingsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadAvatarExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.UpdateCurrentUserProfileUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.IntentUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

@EditProfileScope
public class EditProfilePresenter extends BaseUserStatusPresenter {

    /**
     * Matches the whole string only if it has 0 to 255 characters, each an ASCII letter, digit,
     * tab, newline, space or one of the listed punctuation marks. An empty string matches, so
     * optional fields may be blank, and a 256-character string fails even when every character is
     * allowed.
     */
    private static final String ONLY_KEYBOARD_REGEXP = "^[a-zA-Z0-9\t\n .<>?;:\"'`!@#$%^&*()\\[\\]{}_+=|\\-~,\\\\/]{0,255}$";
    /**
     * Allows 0 to 50 ASCII letters, whitespace, apostrophes and hyphens, so "O'Neil-Smith" and ""
     * pass, while "Ann2" or a name with an accented letter fails.
     */
    private static final String FIRSTNAME_AND_LASTNAME_REGEX = "^[a-zA-Z\\s '-]{0,50}$";

    private final AimChatApplication aimChatApplication;
    private final NetworkProvider networkProvider;
    private final CurrentUserRepository currentUserRepository;
    private final UpdateCurrentUserProfileUseCase updateCurrentUserProfileUseCase;
    private final GetCurrentUserUseCase getCurrentUserUseCase;
    private final IntentUtils intentUtils;
    private final ImageProvider imageProvider;
    private final ResourceUtils resourceUtils;
    private final TimezoneUtils timezoneUtils;
    /**
     * Holds the subscriptions this presenter starts for preferences, the user stream, the LDAP
     * settings and profile updates; the base class disposes its own through super.dispose().
     */
    private final CompositeDisposable disposable;
    private final PreferencesRepository mPreferences;
    /**
     * Not final because onDestroy sets it to null; asynchronous callbacks check for null before
     * they touch the view.
     */
    private MVPEditProfileView editProfileView;
    private final ErrorMessageHelper errorMessageHelper;

    /**
     * The working copy of the user. Each emission replaces it, and updateUserModel changes it in
     * place before updateProfileExecutor sends it.
     */
    private UserEntity user;
    /**
     * Path of the picked or cropped image. The empty string means there is no pending avatar,
     * which isPreview, updateAvatarOnServer and deleteTempFile all rely on.
     */
    private String filePath = "";
    /**
     * Avatar id captured at creation. currentUserUpdated compares each emitted user's avatar id
     * with it to decide whether to reload the image.
     */
    private String currentAvatar;
    /**
     * Set by isProfileChanged, and together with isAvatarChange it chooses the branch in
     * onApplyClick; isAvatarDownloaded only affects chooseAvatarState.
     */
    private boolean isUserDataChange = false;
    private boolean isAvatarChange = false;
    private boolean isAvatarDownloaded = false;

    @Inject
    public EditProfilePresenter(final MVPEditProfileView editProfileView,
                                final PreferencesRepository mPreferences,
                                final ChatroomsRepository chatroomsRepository,
                                final TimezoneUtils timezoneUtils,
                                final ImageProvider imageProvider,
                                final ResourceUtils resourceUtils,
                                final AimChatApplication aimChatApplication,
                                final NetworkProvider networkProvider,
                                final UpdateCurrentUserProfileUseCase updateCurrentUserProfileUseCase,
                                final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                final CurrentUserRepository currentUserRepository,
                                final ErrorMessageHelper errorMessageHelper,
                                final IntentUtils intentUtils,
                                final GetCurrentUserUseCase getCurrentUserUseCase) {
        super(networkProvider, chatroomsRepository, observeCurrentUserUseCase, currentUserRepository);
        // Gives the same view to the base class so that its status logic can update the screen.
        setBaseStatusView(editProfileView);
        this.editProfileView = editProfileView;
        this.aimChatApplication = aimChatApplication;
        this.networkProvider = networkProvider;
        this.updateCurrentUserProfileUseCase = updateCurrentUserProfileUseCase;
        this.currentUserRepository = currentUserRepository;
        this.disposable = new CompositeDisposable();
        this.mPreferences = mPreferences;
        this.timezoneUtils = timezoneUtils;
        this.imageProvider = imageProvider;
        this.resourceUtils = resourceUtils;
        this.errorMessageHelper = errorMessageHelper;
        this.intentUtils = intentUtils;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
    }

    /**
     * The order matters: initCurrentAvatar reads the user that initCurrentUser just loaded, and
     * the subscriptions come after, so their emissions replace that first snapshot.
     */
    public void onCreate() {
        initCurrentUser();
        initCurrentAvatar();
        subscribeCurrentUserRepository();
        subscribePreferenceRepository();
        prepareDefaultStateVisibility();
        checkLdapUser();
    }

    private void subscribePreferenceRepository() {
        // Both subscribing and observing run on the main thread, so processEvent touches the view
        // on the UI thread; errors go to the reporting tool.
        disposable.add(mPreferences.getObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preferenceEvent -> {
                    if(editProfileView != null) {
                        // Passes the latest user with each event; this is null if the repository
                        // had no user at creation and nothing has been emitted yet.
                        editProfileView.processEvent(preferenceEvent, user);
                    }
                }, ErrorReportingTool::report));
    }

    @Override
    public void subscribeCurrentUserRepository() {
        // The use case is called with a null argument, and each emitted user reaches
        // currentUserUpdated on the main thread.
        disposable.add(getCurrentUserUseCase.execute(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::currentUserUpdated, ErrorReportingTool::report));
    }

    /**
     * Replaces the user, hands it to the base status handling, reloads the avatar only when its id
     * differs from currentAvatar, dismisses any progress dialog, and then refills the fields.
     * currentAvatar is not updated here, so after one change every later emission reloads the
     * avatar.
     */
    private void currentUserUpdated(UserEntity userView) {
        updateUser(userView);
        updateUserStatus(userView);
        if (editProfileView != null) {
            if (!TextUtils.equals(user.getAvatarId(), currentAvatar)) {
                editProfileView.loadAvatar(user);
            }
            editProfileView.dismissProgressDialog();
        }
        // Called even when the view is detached; it only needs user, which was set just above.
        prepareDefaultStateContent();
    }

    void updateUser(UserEntity userView) {
        user = userView;
    }

    /**
     * Disposes the base subscriptions and then this presenter's own. Upload and username-change
     * executors do not receive this disposable, so the view is set to null to make their late
     * callbacks skip UI work.
     */
    public void onDestroy() {
        super.dispose();
        disposable.dispose();
        editProfileView = null;
    }

    private void prepareDefaultStateVisibility() {
        if(editProfileView != null) {
            editProfileView.setDefaultStateVisibility(
                    false,
                    true,
                    true,
                    true
            );
        }
    }

    private void checkLdapUser() {
        // Fetches LDAP field settings with configureLdapUser as the success callback, reports
        // errors, does nothing on completion, and is tied to this presenter's disposable.
        new GetLDAPSettingsExecutor(aimChatApplication, mPreferences).execute(this::configureLdapUser,
                ErrorReportingTool::report,
                Functions.EMPTY_ACTION,
                disposable
        );
    }

    /**
     * Ignores the model it receives and reads the stored one from preferences instead. It acts
     * only when the repository's latest user is an LDAP user and a view is attached.
     */
    public void configureLdapUser(final EditUserFieldsStateNetworkModel model) {
        UserEntity lastUpdatedCurrentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if(lastUpdatedCurrentUser != null && lastUpdatedCurrentUser.isLdapUser() && editProfileView != null) {
            editProfileView.configureLdapUser(mPreferences.getEditUserFieldsStateNetworkModel());
        }
    }

    /**
     * Requires user to be non-null, since every getter is called on it. The timezone value becomes
     * a display title, and a null title becomes "" so the view always receives a string.
     */
    public void prepareDefaultStateContent() {
        String username = user.getUsername();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        String aboutMe = user.getAboutMe();
        String email = user.getEmail();
        String skype = user.getSkype();
        String phone = getPreparedForDisplayingPhone(user.getPhone());
        String whatIDo = user.getWhatIDo();
        String whereIAm = user.getWhereIAm();
        String department = user.getDepartment();
        String supervisor = user.getSupervisor();
        String timezoneTitle = timezoneUtils.getTimezoneDescriptionByTimezoneValue(user.getTimezone());

        timezoneTitle = timezoneTitle == null ? "" : timezoneTitle;

        if (editProfileView != null) {
            editProfileView.setDefaultStateContentVisibility(
                    username,
                    firstName,
                    lastName,
                    aboutMe,
                    email,
                    skype,
                    phone,
                    whatIDo,
                    whereIAm,
                    department,
                    supervisor,
                    timezoneTitle
            );
        }
    }

    // non-empty phone numbers are displayed with a leading '+'
    private String getPreparedForDisplayingPhone(String userPhone) {
        // For example, "380501234567" becomes "+380501234567", while "+1555" and "" are returned
        // unchanged.
        return !TextUtils.isEmpty(userPhone) && !userPhone.startsWith("+") ? "+" + userPhone : userPhone;
    }

    public void prepareLoadAvatar() {
        if (editProfileView != null) {
            editProfileView.loadAvatar(user);
        }
    }

    /**
     * Shows a preview only when an image path is pending.
     */
    public void prepareLoadPreview() {
        if (!TextUtils.isEmpty(getFilePath())) {
            if (editProfileView != null) {
                editProfileView.loadPreview(getFilePath());
            }
        }
    }

    /**
     * A camera result takes the last photo path from the image provider, and any other result
     * takes the path of the crop output URI. If that URI is null, filePath keeps its previous
     * value and an older preview is shown again.
     */
    public void prepareUpdateAvatar(final Intent data) {
        if (isCameraUsed(data)) {
            filePath = imageProvider.getLastPhotoPath();
        } else {
            final Uri uri = UCrop.getOutput(data);

            if (uri != null) {
                filePath = uri.getPath();
            }
        }
        prepareLoadPreview();
    }

    /**
     * Used before cropping: for a gallery pick, the image provider resolves the path from the
     * intent data.
     */
    private String getFilePathFromIntent(final Intent data) {
        String filePath;

        if (isCameraUsed(data)) {
            filePath = imageProvider.getLastPhotoPath();
        } else {
            filePath = imageProvider.getImagePath(aimChatApplication, data);
        }

        return filePath;
    }

    boolean isCameraUsed(final Intent data) {
        return intentUtils.isCameraUsed(data);
    }

    public void clearPreviewPath() {
        filePath = "";
    }

    /**
     * True exactly when filePath holds a non-empty path, which means an image is waiting to be
     * uploaded.
     */
    public boolean isPreview() {
        return !TextUtils.isEmpty(filePath);
    }

    @Deprecated
    boolean isTextEmpty(String text) {
        return false;
    }

    @Deprecated
    boolean isTextInRange(String text, int min, int max) {
        return false;
    }

    @Deprecated
    boolean isTextHaveSpecialSymbol(String text) {
        return false;
    }

    /**
     * With no pending path, it clears the preview and only logs, so nothing is uploaded.
     */
    void updateAvatarOnServer() {
        if (!StringUtils.isEmpty(filePath)) {
            Log.e(EditProfileActivity.LOG_TAG, "Picked file: " + filePath);
            uploadAvatar();
        } else {
            clearPreviewPath();
            Log.e(EditProfileActivity.LOG_TAG, "Couldn't upload file");
        }
    }

    /**
     * On both outcomes the temporary file is deleted before the path is cleared, because
     * deleteTempFile locates the file through filePath. On success the screen finishes, and on
     * failure only the progress dialog is dismissed.
     */
    void uploadAvatar() {
        UploadAvatarExecutor avatarExecutor = new UploadAvatarExecutor(aimChatApplication);
        avatarExecutor.setFilepath(filePath);
        avatarExecutor.execute(() -> {
            deleteTempFile();
            clearPreviewPath();
            if (editProfileView != null) {
                editProfileView.finishActivity();
            }
        }, throwable -> {
            deleteTempFile();
            if(editProfileView != null) {
                editProfileView.dismissProgressDialog();
            }
            clearPreviewPath();
            Log.e("UPLOAD AVATAR", "Couldn't upload avatar image");
        });
    }

    /**
     * Launches the chooser only when the photo file could be created; createPhotoFile returns null
     * after logging an IOException.
     */
    public void prepareImagePicker() {
        File photoFile = createPhotoFile();
        if (photoFile != null) {
            if (editProfileView != null) {
                editProfileView.startImageCaptureActivity(intentUtils.createChooserIntent(photoFile));
            }
        }
    }

    private File createPhotoFile() {
        File imageFile = null;
        try {
            imageFile = imageProvider.createImageFile();
        } catch (IOException ex) {
            Log.e(EditProfileActivity.LOG_TAG, "Couldn't create photo file:" + ex.toString());
        }
        return imageFile;
    }

    /**
     * normalizeSpace trims the text and collapses inner whitespace runs into one space, so "  John
     * Paul " is stored as "John Paul". The timezone title is converted back into the stored
     * timezone value.
     */
    public void updateUserModel(String firstName,
                                String lastName,
                                String aboutMe,
                                String email,
                                String skype,
                                String phone,
                                String whatIDO,
                                String whereIAM,
                                String department,
                                String supervisor,
                                String timezone) {
        user.setFirstName(org.apache.commons.lang3.StringUtils.normalizeSpace(firstName));
        user.setLastName(org.apache.commons.lang3.StringUtils.normalizeSpace(lastName));
        user.setAboutMe(org.apache.commons.lang3.StringUtils.normalizeSpace(aboutMe));
        user.setEmail(org.apache.commons.lang3.StringUtils.normalizeSpace(email));
        user.setSkype(org.apache.commons.lang3.StringUtils.normalizeSpace(skype));
        user.setPhone(org.apache.commons.lang3.StringUtils.normalizeSpace(phone));
        user.setWhatIDo(org.apache.commons.lang3.StringUtils.normalizeSpace(whatIDO));
        user.setWhereIAm(org.apache.commons.lang3.StringUtils.normalizeSpace(whereIAM));
        user.setDepartment(org.apache.commons.lang3.StringUtils.normalizeSpace(department));
        user.setSupervisor(org.apache.commons.lang3.StringUtils.normalizeSpace(supervisor));
        user.setTimezone(timezoneUtils.getTimezoneValueByTimezoneTitle(timezone));
    }

    /**
     * When offline, only an error is shown. Otherwise the view null check comes before validation,
     * so no validator runs on a detached view.
     */
    public void onApplyClick(String firstName,
                             String lastName,
                             String aboutMe,
                             String phone,
                             String skype,
                             String whatIDO,
                             String whereIAM,
                             String department,
                             String supervisor,
                             String timezone) {
        if (networkProvider.isNoConnection()) {
            if (editProfileView != null) {
                editProfileView.handleError(errorMessageHelper.getErrorMessage());
            }

        } else if (editProfileView != null &&
                isValidUser(firstName, lastName, aboutMe, phone, skype, whatIDO, whereIAM, department, supervisor, timezone)) {
            editProfileView.showProgressDialog();
            // Avatar change only means upload only, and data change only means updating the user
            // entity through the view. Every other combination, including both flags false, takes
            // the last branch; there, with an empty filePath, the upload step just clears and
            // logs.
            if (isAvatarChange && !isUserDataChange) {
                updateAvatarOnServer();
            } else if (isUserDataChange && !isAvatarChange) {
                editProfileView.updateUserEntity();
            } else {
                updateAvatarOnServer();
                editProfileView.updateUserEntity();
            }
        }
    }

    /**
     * Uses non-short-circuit & so that every validator runs and each field shows or hides its own
     * error in one pass; with && the checks after the first failure would not update their errors.
     * The validators call the view without a null check, so the view must be attached.
     */
    public boolean isValidUser(String firstName,
                               String lastName,
                               String aboutMe,
                               String phone,
                               String skype,
                               String whatIDO,
                               String whereIAM,
                               String department,
                               String supervisor,
                               String timezone) {
        boolean isFirstNameValid = validateFirstName(firstName);
        boolean isLastNameValid = validateLastName(lastName);
        boolean isAboutMeValid = validateAboutMe(aboutMe);
        boolean isPhoneValid = validatePhoneNumber(phone);
        boolean isJobValid = validJobPosition(whatIDO);
        boolean isLocationValid = validOfficeLocation(whereIAM);
        boolean isDepartmentValid = validDepartment(department);
        boolean isSupervisorValid = validSupervisor(supervisor);
        boolean isSkypeValid = validSkype(skype);
        boolean isTimezoneValid = validateTimezone(timezone);

        return isFirstNameValid & isLastNameValid & isAboutMeValid & isPhoneValid
                & isJobValid & isLocationValid & isDepartmentValid & isSupervisorValid
                & isSkypeValid & isTimezoneValid;
    }

    /**
     * Same pattern as the other validators: on success it hides the field error; on failure it
     * picks a length or generic message and fills it with the field's label.
     */
    private boolean validOfficeLocation(String officeLocation) {
        if (isOfficeLocationValid(officeLocation)) {
            editProfileView.hideOfficeLocationError();
            return true;
        } else {
            int errorMessage = getOfficeLocationErrorMessage(officeLocation);
            String value = resourceUtils.getString(R.string.profile_whereIAm);
            editProfileView.showOfficeLocationError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    private boolean isOfficeLocationValid(String officeLocation) {
        return officeLocation.matches(ONLY_KEYBOARD_REGEXP);
    }

    private boolean validDepartment(String department) {
        if (isDepartmentValid(department)) {
            editProfileView.hideDepartmentError();
            return true;
        } else {
            int errorMessage = getDepartmentErrorMessage(department);
            String value = resourceUtils.getString(R.string.profile_department);
            editProfileView.showDepartmentError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    /**
     * Checks length only, with no character rule, so 255 characters pass and 256 fail. Because the
     * message helper runs only on failure, it always picks the 255-character text here.
     */
    private boolean validateAboutMe(String aboutMe) {
        if (aboutMe.length() > 255) {
            int errorMessage = getAboutMeErrorMessage(aboutMe);
            String value = resourceUtils.getString(R.string.profile_about_me);
            editProfileView.showAboutMeError(resourceUtils.getString(errorMessage, value));
            return false;
        } else {
            editProfileView.hideAboutMeError();
            return true;
        }
    }

    private boolean isDepartmentValid(String department) {
        return department.matches(ONLY_KEYBOARD_REGEXP);
    }

    private boolean validSupervisor(String supervisor) {
        if (isSupervisorValid(supervisor)) {
            editProfileView.hideSupervisorError();
            return true;
        } else {
            int errorMessage = getSupervisorErrorMessage(supervisor);
            String value = resourceUtils.getString(R.string.profile_supervisor);
            editProfileView.showSupervisorError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    private boolean isSupervisorValid(String supervisor) {
        return supervisor.matches(ONLY_KEYBOARD_REGEXP);
    }

    private boolean validJobPosition(String whatIDO) {
        if (isJobPositionValid(whatIDO)) {
            editProfileView.hideJobPositionError();
            return true;
        } else {
            int errorMessage = getJobPositionErrorMessage(whatIDO);
            String value = resourceUtils.getString(R.string.profile_job_position);
            editProfileView.showJobPositionError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    private boolean isJobPositionValid(String whatIDO) {
        return whatIDO.matches(ONLY_KEYBOARD_REGEXP);
    }

    private boolean validSkype(String skype) {
        if (isSkypeValid(skype)) {
            editProfileView.hideSkypeError();
            return true;
        } else {
            int errorMessage = getSkypeErrorMessage(skype);
            String value = resourceUtils.getString(R.string.skype);
            editProfileView.showSkypeError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    private boolean isSkypeValid(String skype) {
        return skype.matches(ONLY_KEYBOARD_REGEXP);
    }

    /**
     * The name validators share one regex and one message helper and differ only in the label and
     * the view's error slots.
     */
    public boolean validateFirstName(String firstName) {
        if (isNameValid(firstName)) {
            editProfileView.hideFirstNameError();
            return true;
        } else {
            int errorMessage = getFirstAndLastNameErrorMessage(firstName);
            String value = resourceUtils.getString(R.string.profile_first_name);
            editProfileView.showFirstNameError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }

    public boolean validateLastName(String lastName) {
        if (isNameValid(lastName)) {
            editProfileView.hideLastNameError();
            return true;
        } else {
            int errorMessage = getFirstAndLastNameErrorMessage(lastName);
            String value = resourceUtils.getString(R.string.profile_last_name);
            editProfileView.showLastNameError(resourceUtils.getString(errorMessage, value));
            return false;
        }
    }


    /**
     * A 51-letter name gets the length-limit message, while "Ann2" (4 characters) gets the generic
     * invalid-name message.
     */
    private int getFirstAndLastNameErrorMessage(String firstName) {
        return firstName.length() > 50 ?
                R.string.error_first_last_name_limit_of_symbols_max : R.string.error_first_last_name;
    }

    /**
     * These helpers all choose by length: 256 or more characters gets the 255-character message,
     * and anything shorter fails only through a character outside the keyboard regex, so it gets
     * the generic invalid-value message.
     */
    private int getSkypeErrorMessage(String skype) {
        return skype.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private int getOfficeLocationErrorMessage(String officeLocation) {
        return officeLocation.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private int getDepartmentErrorMessage(String department) {
        return department.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private int getAboutMeErrorMessage(String aboutMe) {
        return aboutMe.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private int getSupervisorErrorMessage(String supervisor) {
        return supervisor.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private int getJobPositionErrorMessage(String jobPosition) {
        return jobPosition.length() > 255 ?
                R.string.error_255_char_validation : R.string.invalid_value;
    }

    private boolean isNameValid(String firstName) {
        return firstName.matches(FIRSTNAME_AND_LASTNAME_REGEX);
    }

    /**
     * Valid when the length is at most 21 and the value is "+" followed by digits, only digits,
     * empty, or a lone "+". "+380501234567" passes, while "12-34" fails with the invalid message.
     * Any failing value longer than 20 characters gets the length message instead.
     */
    public boolean validatePhoneNumber(String phone) {
        boolean phoneNumberCorrect = phone.length() <= 21
                && (phone.matches("^[+][0-9]+")
                || phone.matches("[0-9]+")
                || StringUtils.isEmpty(phone)
                || "+".equals(phone));

        if (phoneNumberCorrect) {
            editProfileView.hidePhoneNumberError();
        } else {
            final int message;
            if (phone.length() > 20) {
                message = R.string.error_phone_number_no_more_than;
            } else {
                message = R.string.error_phone_number_invalid;
            }
            editProfileView.showPhoneNumberError(resourceUtils.getString(message));
        }
        return phoneNumberCorrect;
    }

    /**
     * Only checks that a timezone title was chosen; empty or null fails.
     */
    public boolean validateTimezone(String timezone) {
        boolean isCorrect = !TextUtils.isEmpty(timezone);

        if (isCorrect) {
            editProfileView.hideTimezoneError();
        } else {
            editProfileView.showTimezoneError(resourceUtils.getString(R.string.error_timezone_cannot_be_empty));
        }
        return isCorrect;
    }

    /**
     * Sends the working user and then compares the requested username with the one it holds; a
     * different name triggers a separate username change, and the screen closes only after that
     * step. On failure the dialog is dismissed and a generic error is shown.
     */
    public void updateProfileExecutor(final String userName) {
        disposable.add(updateCurrentUserProfileUseCase
                .execute(this.user)
                .subscribe(() -> {
                    if (!TextUtils.equals(userName, user.getUsername())) {
                        changeUserNameExecutor(userName);
                    } else {
                        if (editProfileView != null) {
                            editProfileView.finishActivity();
                        }
                    }
                }, throwable -> {
                    if (editProfileView != null) {
                        editProfileView.dismissProgressDialog();
                        editProfileView.handleError(errorMessageHelper.getErrorMessage());
                    }
                }));
    }

    /**
     * The executor is created per call and is not added to the disposable, so its callbacks check
     * the view for null.
     */
    void changeUserNameExecutor(final String userName) {
        ChangeUsernameExecutor changeUsernameExecutor = new ChangeUsernameExecutor(aimChatApplication);
        changeUsernameExecutor.setNewUsername(userName);
        changeUsernameExecutor.execute(() -> {
            if (editProfileView != null) {
                editProfileView.finishActivity();
            }
        }, throwable -> {
            if (editProfileView != null) {
                editProfileView.dismissProgressDialog();
                editProfileView.handleError(errorMessageHelper.getErrorMessage());
            }
        });
    }

    /**
     * A pending image not yet marked downloaded shows the preview state, and no pending image
     * shows the default state. A pending image that is marked downloaded leaves the avatar state
     * as it is.
     */
    public void chooseAvatarState() {
        if (isPreview() && !isAvatarDownloaded) {
            editProfileView.previewAvatarState();
        } else if (!isPreview()) {
            editProfileView.defaultAvatarState();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void initCurrentUser() {
        user = currentUserRepository.getLastUpdatedCurrentUser();
    }

    /**
     * Checks the repository again but reads the user field, so initCurrentUser must run first.
     */
    void initCurrentAvatar() {
        if (currentUserRepository.getLastUpdatedCurrentUser() != null) {
            currentAvatar = user.getAvatarId();
        }
    }

    public void isProfileChanged(String firstName,
                                 String lastName,
                                 String aboutMe,
                                 String phone,
                                 String skype,
                                 String job,
                                 String location,
                                 String department,
                                 String supervisor,
                                 String timezone) {

        // Uses non-short-circuit | so every comparison runs. The phone is formatted before it is
        // compared, and the result is ANDed with full validation, so a changed but invalid field
        // keeps the apply button disabled. Validation also shows each field's error as the user
        // types.
        if (user != null) {
            boolean isChange = isFirstNameChanged(user, firstName) | isLastNameChanged(user, lastName)
                    | isAboutMeChanged(user, aboutMe)
                    | isPhoneChanged(user, StringUtils.formatPhoneNumber(phone)) | isSkypeChanged(user, skype)
                    | isJobChanged(user, job) | isLocationChanged(user, location)
                    | isDepartmentChanged(user, department) | isSupervisorChanged(user, supervisor)
                    | isTimezoneChanged(user, timezone);
            isChange &= isValidUser(firstName, lastName, aboutMe, phone, skype, job, location, department, supervisor, timezone);
            setApplyButtonState(isChange);
            isUserDataChange = isChange;
        }
    }

    private boolean isFirstNameChanged(final UserEntity userView, final String firstName) {
        // Trims the input before comparing, so "Ann " counts as unchanged against a stored "Ann";
        // the skype comparison below does not trim, so a trailing space there counts as a change.
        return !firstName.trim().equals(userView.getFirstName());
    }

    private boolean isLastNameChanged(final UserEntity userView, final String lastName) {
        return !lastName.trim().equals(userView.getLastName());
    }

    private boolean isSkypeChanged(final UserEntity userView, final String skype) {
        return !skype.equals(userView.getSkype());
    }

    private boolean isPhoneChanged(final UserEntity userView, final String phoneNumber) {
        return !phoneNumber.trim().equals(userView.getPhone());
    }

    private boolean isJobChanged(final UserEntity userView, final String jobChanged) {
        return !jobChanged.trim().equals(userView.getWhatIDo());
    }

    private boolean isLocationChanged(final UserEntity userView, final String location) {
        return !location.trim().equals(userView.getWhereIAm());
    }

    private boolean isDepartmentChanged(final UserEntity userView, final String department) {
        return !department.trim().equals(userView.getDepartment());
    }

    private boolean isSupervisorChanged(final UserEntity userView, final String supervisor) {
        return !supervisor.trim().equals(userView.getSupervisor());
    }

    private boolean isAboutMeChanged(final UserEntity userView, final String aboutMe) {
        return !aboutMe.trim().equals(userView.getAboutMe());
    }

    private boolean isTimezoneChanged(final UserEntity userView, final String timezone) {
        // Converts the selected title into a stored value before comparing; the stored timezone
        // must be non-null, because equals is called on it.
        String newTimezoneValue = timezoneUtils.getTimezoneValueByTimezoneTitle(timezone);
        return !userView.getTimezone().equals(newTimezoneValue);
    }

    public void setApplyButtonState(boolean isEnable) {
        if (!isEnable) {
            editProfileView.disableApplyButton();
        } else {
            editProfileView.enableApplyButton();
        }
    }

    public boolean deleteTempFile() {
        final File file = new File(filePath);
        // Returns false when the file is missing or could not be deleted; an empty filePath names
        // no existing file and gives false.
        return file.exists() && file.delete();
    }

    public void onImageSelected(final Intent data) {
        try {
            // Creates an empty temporary file with the source's base name and extension, for
            // example prefix "photo" and suffix ".jpg" for "photo.jpg", and passes it as the crop
            // destination. createTempFile rejects a prefix shorter than three characters, and like
            // any other failure that exception is only logged.
            File file = new File(getFilePathFromIntent(data));
            File tempFile = File.createTempFile(FilenameUtils.getBaseName(file.getName()), "." + FilenameUtils
                    .getExtension(file.getName()));
            editProfileView.startCropImageActivity(Uri.fromFile(file), Uri.fromFile(tempFile));
        } catch (Exception ex) {
            Log.e(EditProfileActivity.LOG_TAG, "Failed to get image", ex);
        }
    }

    public void setIsAvatarDownload(final boolean isAvatarDownload) {
        this.isAvatarDownloaded = isAvatarDownload;
    }

    /**
     * Set from outside the presenter; onApplyClick reads it to decide whether an upload is needed.
     */
    public void setIsAvatarChange(boolean isAvatarChange) {
        this.isAvatarChange = isAvatarChange;
    }

}
