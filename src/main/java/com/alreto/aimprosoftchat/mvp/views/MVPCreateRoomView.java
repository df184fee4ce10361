/*
 * Contract for a create-room screen covering progress and error feedback, a room type image, and
 * user chips built from UserEntity objects and added or removed as Chip views.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.google.android.material.chip.Chip;

public interface MVPCreateRoomView extends MVPBaseStatusView {
    void showProgressDialog();

    void showUnknownErrorDialog();

    void dismissProgressDialog();

    void showErrorToast(String error);

    void updateRoomTypeImage(Drawable roomTypeDrawable);

    void finish();

    void setError(int errorCode, String reason);

    /**
     * Chips are created from a UserEntity but removed by their View, so removal acts on the
     * on-screen chip itself.
     */
    void createNewChip(UserEntity userEntity);

    void removeUserChip(View chip);

    void addNewUserChipView(Chip chip);

    void progressVisible(boolean visible);

    void finishActivity();
}
