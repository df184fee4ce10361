/*
 * Status view that also shows dialogs: fixed ones for an unavailable message or room, or any
 * supplied DialogFragment.
 */
package com.alreto.aimprosoftchat.mvp.views;

import androidx.fragment.app.DialogFragment;

public interface MVPBaseUserActivityView extends MVPBaseStatusView {

    void showMessageIsNoLongerAvailableDialog();

    void showRoomIsNoLongerAvailableDialog();

    void showDialog(DialogFragment dialogFragment);
}
