/*
 * Contract for a browse list screen. A presenter supplies BrowseRoomViewModel lists through
 * setData or updateAdapterData, toggles a progress dialog, reports errors as toasts and asks the
 * user to confirm unsubscribing from a RoomView.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import java.util.List;

public interface MVPBrowseItemView {
    void setData(List<BrowseRoomViewModel> data);

    void updateAdapterData(List<BrowseRoomViewModel> data);

    void finish();

    void showErrorToast(String reason);

    void showProgressDialog();

    void hideProgressDialog();

    void unsubscribeAlertDialog(RoomView roomView);
}
