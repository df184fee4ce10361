/*
 * Contract for the edit-room screen: it fills views from a RoomView, toggles the apply button,
 * shows progress and errors, and returns a result with a message. It also exposes owner, admin or
 * member option sets.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomView;

public interface MVPEditRoomView extends MVPUserStatusView {
    void fillViews(RoomView roomView);

    void disableApplyButton();

    void enableApplyButton();

    void showProgressDialog();

    void dismissProgressDialog();

    void finishWithResult(RoomView roomView, String message);

    /**
     * Set view error.
     *
     * @param id        resId of view
     * @param errorText error text
     */
    void setError(int id, String errorText);

    void showErrorToast(String error);

    @Override
    void showDndStatus();

    @Override
    void showLockedStatus();

    @Override
    void showOfflineStatus();

    @Override
    void showOnlineStatus();

    void finish();

    void showOwnerOptions();

    void showAdminOptions();

    void showMemberOptions();

    void finishActivity();
}
