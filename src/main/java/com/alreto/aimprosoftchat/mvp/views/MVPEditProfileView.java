/*
 * Contract for the edit-profile screen. The presenter fills a default state from plain strings and
 * visibility flags and adjusts fields for an LDAP user from EditUserFieldsStateNetworkModel. It
 * drives avatar capture and cropping through Intent and Uri. Each editable field has a show and
 * hide error pair, and the apply button is toggled separately, so validation maps field by field
 * onto the form.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.content.Intent;
import android.net.Uri;

import com.alreto.aimprosoftchat.http.EditUserFieldsStateNetworkModel;
import com.alreto.aimprosoftchat.mvp.models.PreferenceView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

public interface MVPEditProfileView extends MVPBaseStatusView {
    void configureLdapUser(EditUserFieldsStateNetworkModel editUserFieldsState);

    void showProgressDialog();

    void dismissProgressDialog();

    void handleError(String error);

    void startImageCaptureActivity(Intent intent);

    void startCropImageActivity(Uri source, Uri destination);

    /**
     * Each of the ten hide methods here has a matching show method below that takes the message
     * text.
     */
    void hideTimezoneError();

    void hideSupervisorError();

    void hideSkypeError();

    void hidePhoneNumberError();

    void hideOfficeLocationError();

    void hideLastNameError();

    void hideJobPositionError();

    void hideFirstNameError();

    void hideDepartmentError();

    void hideAboutMeError();

    void showTimezoneError(String error);

    void showSupervisorError(String error);

    void showSkypeError(String error);

    void showPhoneNumberError(String error);

    void showOfficeLocationError(String error);

    void showLastNameError(String error);

    void showJobPositionError(String error);

    void showFirstNameError(String error);

    void showDepartmentError(String error);

    void showAboutMeError(String error);

    void disableApplyButton();

    void enableApplyButton();

    void finishActivity();

    void loadAvatar(UserEntity defaultStateUser);

    void defaultAvatarState();

    void previewAvatarState();

    void loadPreview(String url);

    /**
     * Twelve positional strings, so argument order must match the declaration exactly; swapping
     * two would put text into the wrong field.
     */
    void setDefaultStateContentVisibility(String firstName, String lastName, String aboutMe, String department, String jobTitle, String officeLocation, String phone, String skype, String reportingTo, String timezone, String status, String serverUrl);

    void setDefaultStateVisibility(boolean usePicture, boolean allowName, boolean isDeleteButtonVisible, boolean allowStatus);

    void showOnlineStatus();

    void showOfflineStatus();

    void showLockedStatus();

    void showDndStatus();

    void deleteViewVisible();

    void updateUserEntity();

    void processEvent(PreferenceView preferenceView, UserEntity userEntity);
}
