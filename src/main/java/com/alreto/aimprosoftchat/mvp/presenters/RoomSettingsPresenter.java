/*
 * Drives the room settings screen for one room through MVPRoomSettingsView. It decides which
 * options, titles and edit controls to show from the room type (direct, default) and the current
 * user's role (owner, admin, guest, canEditRooms). It also runs hide, unsubscribe and delete
 * actions with progress and error feedback. onStart must be called to begin listening to room data
 * changes and room switches, both of which can close the screen. onDestroy clears both
 * CompositeDisposables and disposes the base presenter. State is read synchronously from
 * ChatroomsRepository, CurrentUserRepository and IAdditionalDataRepository.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.view.View;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.DeleteRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.HideRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.NetworkUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.RoomUnsubscriptionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomSettingsView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RoomSettingsScope
public class RoomSettingsPresenter extends BaseUserActivityPresenterImpl {

    //subscription, which exist on observable while activity is exist
    private final CompositeDisposable subscription = new CompositeDisposable();
    //subscription for listening change room
    private final CompositeDisposable roomSwitchSubscription = new CompositeDisposable();
    /**
     * Set on the first subscribeToDataChanging call so later onStart calls do not add a second
     * data-change subscription to the same CompositeDisposable.
     */
    private boolean dataChangingSubscribed;

    /**
     * Source of room lookups by id, the current room, admin lists, subscription state and the data
     * and room-switch observables used throughout.
     */
    protected ChatroomsRepository mRooms;
    protected AimChatApplication aimChatApplication;

    private final MVPRoomSettingsView roomSettingsView;
    private final ErrorMessageHelper errorMessageHelper;
    private final CurrentUserRepository currentUserRepository;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final IAdditionalDataRepository additionalDataCountRepository;

    /**
     * The GetCachedUserByIdUseCase argument is accepted but not kept in any field.
     */
    @Inject
    public RoomSettingsPresenter(
        final CurrentUserRepository currentUserRepository,
        final MVPRoomSettingsView roomSettingsView,
        final ChatroomsRepository rooms,
        final AimChatApplication aimChatApplication,
        final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
        final NetworkProvider network,
        final GetUserByIdUseCase getUserByIdUseCase,
        final ErrorMessageHelper errorMessageHelper,
        final IAdditionalDataRepository additionalDataCountRepository
    ) {
        super(rooms,network, currentUserRepository, null);
        setBaseStatusView(roomSettingsView);
        mRooms = rooms;
        this.aimChatApplication = aimChatApplication;
        this.roomSettingsView = roomSettingsView;
        this.errorMessageHelper = errorMessageHelper;
        this.currentUserRepository = currentUserRepository;
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.additionalDataCountRepository = additionalDataCountRepository;
    }

    public RoomView getCurrentRoom() {
        return mRooms.getCurrentRoom();
    }

    /**
     * Picks the action from the room type: a direct room is hidden with HideRoomExecutor, and any
     * other room is left with RoomUnsubscriptionExecutor. An id unknown to mRooms does nothing,
     * and no progress view is shown.
     */
    public void updateRoom(long roomId) {
        RoomView selectedRoom = mRooms.getRoom(roomId);
        if (selectedRoom != null) {
            NetworkUseCase updateRoomCase = null;
            if (selectedRoom.isDirect()) {
                updateRoomCase = new HideRoomExecutor(aimChatApplication);
                //noinspection ConstantConditions
                ((HideRoomExecutor) updateRoomCase).setRoom(selectedRoom);
            } else {
                updateRoomCase = new RoomUnsubscriptionExecutor(aimChatApplication);
                ((RoomUnsubscriptionExecutor) updateRoomCase).setRoom(selectedRoom);
            }
            // The progress view is shown before the request starts. It is hidden either by the
            // room-switch listener or by handleError.
            roomSettingsView.showUpdatingProgressView();
            executeUpdateRoom(updateRoomCase, selectedRoom);
        }
    }

    /**
     * Both subscriptions are set up here, not in the constructor. The room-switch one is recreated
     * on every call, while the data one is added only once.
     */
    public void onStart() {
        subscribeToDataChanging();
        subscribeOnSwitchRoom();
    }

    /**
     * Clears both composites before the base dispose, which ends the room-switch listener from
     * onHideResult and the update executor's work.
     */
    public void onDestroy() {
        subscription.clear();
        roomSwitchSubscription.clear();
        super.dispose();
    }

    /**
     * executing the update room case
     *
     * @param updateRoomCase case that hides or leaves the room
     * @param selectedRoom removed room data
     */
    private void executeUpdateRoom(NetworkUseCase updateRoomCase, final RoomView selectedRoom) {
        // The room-switch listener is registered before the request executes so it is in place
        // when the switch caused by hiding or leaving the room arrives. The success consumer is
        // empty because completion is detected through that switch event, not through the request
        // result.
        onHideResult(selectedRoom);
        updateRoomCase.execute(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable, selectedRoom);
            }
        }, subscription);
    }

    /**
     * handle if success room was switched. Changing room
     * @param selectedRoom room passed to the error handler
     */
    private void onHideResult(final RoomView selectedRoom) {
        // Added to subscription, so it is disposed in onDestroy.
        subscription.add(mRooms.getRoomSwitchObservable().subscribe(roomSwitchEvent -> {
            roomSettingsView.hideUpdatingProgressView();
            roomSettingsView.finishActivity();
        }, e -> handleError(e, selectedRoom)));
    }

    /**
     * Shared failure path: reports the error, hides progress and shows a generic message. With a
     * non-null room it recomputes the edit button visibility, since the action may have left the
     * room state unchanged.
     */
    private void handleError(final Throwable error, final RoomView room) {
        ErrorReportingTool.report(error);
        roomSettingsView.hideUpdatingProgressView();
        roomSettingsView.showErrorToast(errorMessageHelper.getErrorMessage());
        if (room != null) {
            final boolean isVisible = isRoomEditable(room);
            roomSettingsView.setEditRoomVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closes the screen when the id no longer resolves to a room, for example after it was
     * removed; a found room changes nothing.
     */
    public void isRoomAvailable(long roomId) {
        RoomView isRoom = mRooms.getRoom(roomId);
        if (isRoom == null) {
            roomSettingsView.finishActivity();
        }
    }

    //region checking owner/admin rights for the room
    private boolean isRoomEditable(final RoomView roomView) {
        // All of these must hold: a known, non-guest user; a room that is neither default nor
        // direct; and at least one of owner, listed admin or canEditRooms. Because && binds
        // tighter than ||, the admin test is (admins != null && admins.contains(id)). For example,
        // an owner of a default room gets false, and a non-admin with canEditRooms on an ordinary
        // room gets true.
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        final List<Long> admins = mRooms.getAdmins(roomView.getId());
        return currentUser != null
                && !currentUser.isGuest() &&
                !roomView.isDefault() &&
                !roomView.isDirect() &&
                (additionalDataCountRepository.getRoomOwner(roomView.getId()) == currentUser.getId() ||
                        admins != null && admins.contains(currentUser.getId()) ||
                        currentUser.canEditRooms());
    }

    /**
     * A room id that mRooms cannot resolve leaves the current visibility as it is.
     */
    public void configureEditRoomVisibility(long roomId) {
        RoomView selectedRoomView = mRooms.getRoom(roomId);
        if (selectedRoomView != null) {
            final boolean isVisible = isRoomEditable(selectedRoomView);
            roomSettingsView.setEditRoomVisibility(isVisible ? View.VISIBLE: View.GONE);
        }
    }

    //endregion

    public void configureEditRoomState(long roomId) {
        // For non-direct rooms, unsubscribe options are hidden for default rooms and for rooms the
        // user is not subscribed to. Otherwise the leave option is shown, then the role options
        // are applied, and guests have non-guest options hidden with false. For direct rooms, the
        // user's own room hides the unsubscribe option, while any other direct room shows the hide
        // option.
        RoomView selectRoomView = mRooms.getRoom(roomId);
        if (selectRoomView != null) {
            if (!selectRoomView.isDirect()) {
                roomSettingsView.setToolbarTitle(R.string.room_settings_title);
                roomSettingsView.setNotificationsTitle(R.string.notification_room_setting_summary);
                if (selectRoomView.isDefault() || !mRooms.isSubscribedToRoom(selectRoomView)) {
                    roomSettingsView.showUnsubscribeOptions(View.GONE);
                } else {
                    roomSettingsView.showLeaveRoom();
                }
                changeVisibilityOptions();
                if (currentUserRepository.isGuest()) {
                    roomSettingsView.hideNotForGuestRoomOptions(false);
                }
            } else {
                roomSettingsView.setToolbarTitle(R.string.direct_settings_title);
                roomSettingsView.setNotificationsTitle(R.string.notification_room_direct_setting_summary);
                roomSettingsView.showDirectHideOption();
                roomSettingsView.showMentions();
                // When the user is null the own-room test is skipped and the else branch shows the
                // hide option.
                UserEntity user = currentUserRepository.getLastUpdatedCurrentUser();
                if (user != null && selectRoomView.getId() == currentUserRepository.getLastUpdatedCurrentUser().getOwnRoomId()) {
                    roomSettingsView.hideUnsubscribeOption();
                } else {
                    roomSettingsView.showDirectHideOption();
                }

            }
        }
    }

    /**
     * Exactly one option set is shown, with owner checked before admin; an owner who is also
     * listed as admin therefore gets the owner options. Both checks use mRooms' current room, not
     * a passed room id.
     */
    private void changeVisibilityOptions() {
        if (isCurrentUserOwner()) {
            roomSettingsView.showOwnerOptions();
        } else if (isCurrentUserAdmin()) {
            roomSettingsView.showAdminOptions();
        } else {
            roomSettingsView.showMemberOptions();
        }
    }

    public void initRoomSettings(long roomId) {
        roomSettingsView.setRoomSettings(roomId);
    }

    /**
     * The switch and radio group are configured for every room, even an unknown id. Only for a
     * direct room does it fetch a user by passing roomId to getUserByIdUseCase, and it hides both
     * controls when that user is locked. Lookup errors are only reported.
     */
    public void initMuteAndNotification(long roomId){
        RoomView selectRoomView = mRooms.getRoom(roomId);
        roomSettingsView.configureMuteSwitch();
        roomSettingsView.configureNotificationRadioGroup();

        if (selectRoomView != null && selectRoomView.isDirect()) {
            subscription.add(getUserByIdUseCase.execute(roomId)
                    .subscribe(user -> {
                        if (user.isLocked()){
                            roomSettingsView.hideMuteAndNotification();
                        }
            }, ErrorReportingTool::report));
        }
    }

    /**
     * createNewStateArray runs first so the comparison sees the latest values. Equal lists disable
     * Apply and any difference enables it; if either list is null the button is left as it is.
     */
    public void checkState(){
        roomSettingsView.createNewStateArray();
        ArrayList<Boolean> defaultState = roomSettingsView.getDefaultStateArray();
        ArrayList<Boolean> newState = roomSettingsView.getNewStateArray();

        if (defaultState != null && newState != null){
            if (defaultState.equals(newState)){
                roomSettingsView.disableApplyButton();
            }else roomSettingsView.enableApplyButton();
        }
    }

    /**
     * finishes the activity when the room is switched
     */
    private void subscribeOnSwitchRoom(){
        // Clearing first means each onStart replaces the listener instead of stacking another, so
        // a switch finishes the activity once.
        roomSwitchSubscription.clear();
        roomSwitchSubscription.add(mRooms.getRoomSwitchObservable().subscribe(roomSwitchEvent -> roomSettingsView.finishActivity(),
                ErrorReportingTool::report));
    }

    private void subscribeToDataChanging() {
        // Guards against duplicate subscriptions when onStart runs again.
        if (!dataChangingSubscribed) {
            dataChangingSubscribed = true;
            // Updates are moved to the main thread because the handler touches the view. Updates
            // for rooms other than the current one are ignored.
            subscription.add(mRooms.getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(roomView -> {
                        if (mRooms.isCurrentRoom(roomView)) {
                            changeVisibilityOptions();
                            final boolean isVisible = isRoomEditable(roomView);
                            roomSettingsView.setEditRoomVisibility(isVisible ? View.VISIBLE : View.GONE);
                            // For guests, the value passed is true only for a direct room that is
                            // not the user's own room; for example, a guest's own room id gives
                            // false. If the user is null it is false.
                            if (currentUserRepository.isGuest()) {
                                roomSettingsView.hideNotForGuestRoomOptions(roomView.isDirect() &&
                                        currentUserRepository.getLastUpdatedCurrentUser() != null &&
                                        roomView.getId() != currentUserRepository.getLastUpdatedCurrentUser().getOwnRoomId());
                            }
                        }
                    }, ErrorReportingTool::report));
        }
    }

    /**
     * Works on mRooms' current room and does nothing without one. The request is given no
     * CompositeDisposable, and success only hides the progress view.
     */
    public void createDeleteRoomExecutor() {
        if (getCurrentRoom() != null) {
            roomSettingsView.showUpdatingProgressView();
            DeleteRoomExecutor deleteRoomExecutor = new DeleteRoomExecutor(aimChatApplication);
            deleteRoomExecutor.setRoomId(getCurrentRoom().getId());
            deleteRoomExecutor.execute(deleteResult -> {
                roomSettingsView.hideUpdatingProgressView();
            }, throwable -> {
                // getCurrentRoom() is read again when the error arrives, so it may differ from the
                // room being deleted or be null, in which case handleError skips the visibility
                // update.
                handleError(throwable, getCurrentRoom());
            });
        }
    }

    /**
     * False when either the user or the current room is missing; otherwise it compares the stored
     * owner id with the user id using ==.
     */
    private boolean isCurrentUserOwner() {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        final RoomView currentRoom = getCurrentRoom();
        return currentUser != null && currentRoom != null && additionalDataCountRepository.getRoomOwner(currentRoom.getId()) == currentUser.getId();
    }

    private boolean isCurrentUserAdmin() {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        final RoomView currentRoom = getCurrentRoom();
        // A missing current room gives a null admin list and so false, the same as a user who is
        // not in the list.
        final List<Long> admins = currentRoom != null ? mRooms.getAdmins(currentRoom.getId()) : null;
        return currentUser != null && admins != null && admins.contains(currentUser.getId());
    }

}
