/*
 * Presenter base for user activities that reacts to changes in the room the user currently has
 * open. onStart() keeps a weak reference to the view, subscribes to the repository's lost-access
 * stream and hands the view to the status base class; onStop() releases both. Each room event is
 * first matched by id against ChatroomsRepository.getCurrentRoom(), and only a match leads to the
 * no-longer-available dialog, a stored start dialog or a room refresh. Every view call goes
 * through getView(), so events that arrive after onStop() or after the view is collected do
 * nothing.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;
import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseUserActivityView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BaseUserActivityPresenterImpl extends BaseUserStatusPresenter implements BaseUserActivityPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ChatroomsRepository roomsRepository;
    private final CurrentUserRepository currentUserRepository;
    /**
     * Weak so the presenter does not keep a finished activity reachable. It is null before
     * onStart() and after onStop().
     */
    private WeakReference<MVPBaseUserActivityView> view;

    /**
     * Dialog kept for later when a room is removed while the activity is not in the foreground. It
     * stays set until setStartDialog() replaces it.
     */
    private RoomDismissDialog startDialog = null;

    @Inject
    public BaseUserActivityPresenterImpl(
            final ChatroomsRepository roomsRepository,
            final NetworkProvider networkProvider,
            final CurrentUserRepository currentUserRepository,
            final ObserveCurrentUserUseCase observeCurrentUserUseCase
    ) {
        super(networkProvider, roomsRepository, observeCurrentUserUseCase, currentUserRepository);
        this.roomsRepository = roomsRepository;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    public void onStart(final MVPBaseUserActivityView view) {
        this.view = new WeakReference<>(view);
        // Added to disposables so that onStop() can cancel it. No scheduler is chosen here, so the
        // callback runs on whatever thread the repository emits on.
        disposables.add(
                roomsRepository.getLostAccessToRoomObservable()
                        .subscribe(lostRoom -> {
                            if (isUpdatedRoomIsCurrent(lostRoom)) {
                                final MVPBaseUserActivityView currentView = getView();
                                if (currentView != null) {
                                    currentView.showRoomIsNoLongerAvailableDialog();
                                }
                            }
                        })
        );
        setBaseStatusView(view);
    }

    @Override
    public void onStop() {
        // clear() rather than dispose() leaves the CompositeDisposable usable, so a later
        // onStart() can add a new subscription to it.
        super.dispose();
        disposables.clear();
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    @Override
    public void onRoomRemoved(RoomView removedRoom, boolean isForeground) {
        // Events about other rooms are ignored. With no current room, isUpdatedRoomIsCurrent()
        // returns false and nothing happens.
        if (isUpdatedRoomIsCurrent(removedRoom)) {
            if (isForeground) {
                final MVPBaseUserActivityView currentView = getView();
                if (currentView != null) {
                    currentView.showRoomIsNoLongerAvailableDialog();
                }
            } else {
                // In the background nothing is shown now. The dialog is built with the fixed type
                // "delete type" and no dismiss, subscribe or initiator data, and is parked for
                // getStartDialog().
                final RoomDismissDialog newDialog = createDismissDialog("delete type", null, null, removedRoom, null);
                setStartDialog(newDialog);
            }
        }
    }

    @Override
    public void onDismissed(DismissView dismissView, RoomView dismissedRoom) {
        // Acts only when the current user's id is among the dismissed user ids. A null room or an
        // unknown current user stops here.
        if (isCurrentUserExistInDismissedRoom(dismissedRoom, dismissView)) {
            final RoomView updatedRoom = dismissedRoom;
            if (isUpdatedRoomIsCurrent(updatedRoom)) {
                final MVPBaseUserActivityView currentView = getView();
                // Only private rooms trigger the dialog. A dismissal from a non-private current
                // room leaves the view as it is.
                if (currentView != null && updatedRoom.isPrivate()) {
                    currentView.showRoomIsNoLongerAvailableDialog();
                }
            }
        }
    }

    @Override
    public void onRoomSubscriptionChanged(String dialogTypeDismiss, SubscribeView subscribeView) {
        // SubscribeView carries only the room id, so the room is looked up in the repository. If
        // the repository returns null, the event is dropped.
        final RoomView updatedRoom = roomsRepository.getRoom(subscribeView.getRoomId());
        if ((updatedRoom != null) && isUpdatedRoomIsCurrent(updatedRoom)) {
            if (updatedRoom.isPrivate()) {
                final MVPBaseUserActivityView currentView = getView();
                if (currentView != null) {
                    currentView.showRoomIsNoLongerAvailableDialog();
                }
            }else{
                // For a non-private current room no dialog is shown, and the repository reloads
                // the room instead.
                roomsRepository.refreshCurrentRoom();
            }
        }
    }

    @Override
    public RoomDismissDialog createDismissDialog(final String dialogTypeDismiss, final DismissView dismissView, final SubscribeView subscribeView, final RoomView updatedRoom, final String initiatorUsername) {
        // The dismiss and subscribe data are attached through setters rather than newInstance().
        // Either may be null, as onRoomRemoved() passes.
        final RoomDismissDialog newDialog = RoomDismissDialog.newInstance(dialogTypeDismiss, updatedRoom, initiatorUsername);
        newDialog.setDismissRoom(dismissView);
        newDialog.setSubscribeView(subscribeView);
        return newDialog;
    }

    @Override
    public void setStartDialog(RoomDismissDialog newDialog) {
        startDialog = newDialog;
    }

    @Override
    public RoomDismissDialog getStartDialog() {
        return startDialog;
    }

    private MVPBaseUserActivityView getView() {
        return view != null ? view.get() : null;
    }

    private boolean isUpdatedRoomIsCurrent(RoomView updatedRoom) {
        // Compares the id of the given room with the id of the current room. updatedRoom must not
        // be null, since getId() is called on it.
        return roomsRepository.getCurrentRoom() != null && (updatedRoom.getId() == roomsRepository.getCurrentRoom().getId());
    }

    private boolean isCurrentUserExistInDismissedRoom(RoomView dismissedRoom, DismissView dismissView) {
        final UserEntity lastUpdatedCurrentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // Reads the current user from the repository's last update, so a user that has not loaded
        // yet counts as absent.
        return dismissedRoom != null && lastUpdatedCurrentUser != null && dismissView.getUserIds().contains(lastUpdatedCurrentUser.getId());
    }

    /**
     * Protected helper that lets subclasses show the dialog through the same null-checked view
     * lookup used by the callbacks.
     */
    protected void onMessageIsNoLongerAvailableDialog() {
        final MVPBaseUserActivityView currentView = getView();
        if (currentView != null) {
            currentView.showMessageIsNoLongerAvailableDialog();
        }
    }

    protected void onRoomIsNoLongerAvailableDialog() {
        final MVPBaseUserActivityView currentView = getView();
        if (currentView != null) {
            currentView.showRoomIsNoLongerAvailableDialog();
        }
    }


}
