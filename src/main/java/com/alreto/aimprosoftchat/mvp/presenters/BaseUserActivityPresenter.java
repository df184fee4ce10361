/*
 * Declares the presenter contract for activities that show room-status dialogs. onStart() attaches
 * a view and onStop() detaches it. The on* callbacks react to room removal, dismissal and
 * subscription changes. A pending start dialog can be stored with setStartDialog() and read back
 * with getStartDialog().
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;
import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseUserActivityView;

public interface BaseUserActivityPresenter {

    void onStart(final MVPBaseUserActivityView view);

    void onStop();

    void onRoomRemoved(final RoomView removedRoom, final boolean isForeground);

    void onDismissed(final DismissView dismissView, final RoomView dismissedRoom);

    void onRoomSubscriptionChanged(final String dialogTypeDismiss, final SubscribeView subscribeView);

    RoomDismissDialog createDismissDialog(final String dialogTypeDismiss, final DismissView dismissView, final SubscribeView subscribeView, final RoomView updatedRoom, final String initiatorUsername);

    RoomDismissDialog getStartDialog();

    void setStartDialog(final RoomDismissDialog newStartDialog);

}
