/*
 * Runs the room editing screen. onStart subscribes to room updates from the rooms repository. Each
 * update for the room the repository reports as current is stored, drawn into the view and paired
 * with owner, admin or member options. An apply click checks the name against the repository and
 * the stored room's id, then either marks the name field with an error or sends name, description
 * and channel type through an EditRoomExecutor, with a progress dialog and the apply button
 * toggled around the request. prepareRoomView has to run before onApplyClick, which reads the
 * stored room's id, and onDestroy ends the subscriptions and drops the view.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.EditRoomScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.EditRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPEditRoomView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.validators.RoomValidationState;
import com.alreto.aimprosoftchat.utils.validators.RoomValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Scoped to the edit-room injection scope, so one instance serves the view it was built with until
 * onDestroy.
 */
@EditRoomScope
public class EditRoomPresenter extends BaseUserStatusPresenter {

    private final ChatroomsRepository mRooms;
    private final AimChatApplication aimChatApplication;
    private final CurrentUserRepository currentUserRepository;
    /**
     * Weak, so the presenter does not keep the screen alive; onDestroy clears it and sets it to
     * null.
     */
    private WeakReference<MVPEditRoomView> mView;
    /**
     * Set only by prepareRoomView; its id goes to the name validator in onApplyClick.
     */
    private RoomView currentRoom;
    private NetworkProvider networkProvider;
    private ErrorMessageHelper errorMessageHelper;
    /**
     * Holds the room-update subscription added by onStart; it is disposed in onDestroy.
     */
    private CompositeDisposable subscriptions;
    private final IAdditionalDataRepository additionalDataCountRepository;

    @Inject
    public EditRoomPresenter(final ChatroomsRepository rooms,
                             final MVPEditRoomView view,
                             final AimChatApplication aimChatApplication,
                             final CurrentUserRepository currentUserRepository,
                             final NetworkProvider networkProvider,
                             final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                             final ErrorMessageHelper errorMessageHelper,
                             final IAdditionalDataRepository additionalDataCountRepository) {
        // The base class receives the network, rooms, current-user use case and user repository,
        // and the same view is then registered with it for status updates.
        super(networkProvider, rooms, observeCurrentUserUseCase, currentUserRepository);
        setBaseStatusView(view);
        mRooms = rooms;
        mView = new WeakReference<>(view);
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        subscriptions = new CompositeDisposable();
        this.networkProvider = networkProvider;
        this.errorMessageHelper = errorMessageHelper;
        this.additionalDataCountRepository = additionalDataCountRepository;
    }

    /**
     * Yields null after onDestroy or once the view is collected; the request callbacks check for
     * this before touching the view.
     */
    private MVPEditRoomView getMVPView() {
        return mView == null ? null : mView.get();
    }

    /**
     * Each call adds one more subscription to the same container.
     */
    public void onStart() {
        subscribeToDataChanging();
    }

    /**
     * The base class is disposed first, then this presenter's subscriptions, and only then is the
     * view reference dropped.
     */
    public void onDestroy() {
        super.dispose();

        if (subscriptions != null) {
            subscriptions.dispose();
        }

        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    /**
     * Results are moved to the main thread because the handler fills views. An error is passed to
     * ErrorReportingTool and, under RxJava rules, ends this subscription.
     */
    private void subscribeToDataChanging() {
        subscriptions.add(mRooms.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomView -> {

                    if (mRooms.isCurrentRoom(roomView)) {
                        prepareRoomView(roomView);
                    }
                }, ErrorReportingTool::report));
    }

    /**
     * With no connection only a toast is shown and the apply button keeps its state.
     */
    private void editRoom(RoomView room) {
        if (networkProvider.isNoConnection()) {
            getMVPView().showErrorToast(errorMessageHelper.getErrorMessage());
        } else {
            // Disabled before the request so repeated taps cannot send duplicate edits. A failed or
            // refused edit enables it again, so the user can retry.
            getMVPView().disableApplyButton();
            createEditRoomExecutor(room, createBody(room));
        }
    }

    /**
     * The progress dialog is shown before the request starts and is dismissed in both callbacks. A
     * successful response leaves the apply button disabled, while a failed status or an error
     * enables it again.
     */
    private void createEditRoomExecutor(RoomView room, HashMap<String, String> body) {
        getMVPView().showProgressDialog();
        EditRoomExecutor executor = new EditRoomExecutor(aimChatApplication);
        executor.setRoom(room);
        executor.setBody(body);
        executor.execute(
                response -> {
                    MVPEditRoomView view = getMVPView();
                    if (view != null) {
                        view.dismissProgressDialog();
                        // The server's refusal (an error status) arrives here, not in the error
                        // callback.
                        if (!response.isSuccessful()) {
                            view.showErrorToast(errorMessageHelper.getErrorMessage());
                            view.enableApplyButton();
                        }
                    }
                },
                e -> {
                    MVPEditRoomView view = getMVPView();
                    if (view != null) {
                        view.dismissProgressDialog();
                        view.showErrorToast(errorMessageHelper.getErrorMessage());
                        view.enableApplyButton();
                    }
                }
        );
    }

    /**
     * Values come from the edited room passed in, not from the stored currentRoom, under the keys
     * name, description and channelType.
     */
    private HashMap<String, String> createBody(RoomView room) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", room.getName());
        map.put("description", room.getDescription());
        map.put("channelType", room.getChannelType());
        return map;
    }

    /**
     * The room is stored before the views are filled, so a later apply click validates against
     * this room's id.
     */
    public void prepareRoomView(RoomView roomView) {
        currentRoom = roomView;

        getMVPView().fillViews(roomView);
        updateViewVisibility();
    }

    /**
     * The owner check runs first, so a user who is both owner and in the admin list gets owner
     * options. When no user or current room is known, both checks return false and member options
     * are shown.
     */
    private void updateViewVisibility() {
        if (isCurrentUserOwner()) {
            getMVPView().showOwnerOptions();
        } else if (isCurrentUserAdmin()) {
            getMVPView().showAdminOptions();
        } else {
            getMVPView().showMemberOptions();
        }
    }

    /**
     * The error always goes to the room name input layout, the only field that onApplyClick
     * validates.
     */
    private void showErrorMessage(final int errorRes) {
        MVPEditRoomView mvpView = getMVPView();

        if (mvpView == null) {
            return;
        }

        mvpView.setError(R.id.room_name_input_layout, aimChatApplication.getString(errorRes));
    }

    /**
     * When the validator returns VALID, the edit is sent. Any other state shows that state's
     * message resource on the name field, and no request is made.
     */
    public void onApplyClick(final RoomView roomView) {
        RoomValidationState state = RoomValidator.getRoomValidationState(roomView.getName(), mRooms, currentRoom.getId());

        if (state == RoomValidationState.VALID) {
            editRoom(roomView);
        } else {
            showErrorMessage(state.getErrorMessageRes());
        }
    }

    /**
     * Compares the owner recorded for the repository's current room, not the stored currentRoom,
     * with the last known current user's id.
     */
    private boolean isCurrentUserOwner() {
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        RoomView currentRoom = mRooms.getCurrentRoom();
        return currentUser != null && currentRoom != null
                && additionalDataCountRepository.getRoomOwner(currentRoom.getId()) == currentUser.getId();
    }

    /**
     * True when the admin list for the repository's current room contains the current user's id.
     */
    private boolean isCurrentUserAdmin() {
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        RoomView currentRoom = mRooms.getCurrentRoom();
        return currentUser != null && currentRoom != null
                && mRooms.getAdmins(currentRoom.getId()).contains(currentUser.getId());
    }
}
