/*
 * Drives a room-browser screen. It turns the repository's rooms into rows for the current user,
 * keeps those rows fresh from the repository's streams, and handles row taps that open, join or
 * leave a room. The expected order is attachView, then initData and subscribeToUpdateData, with
 * onDetach at the end to stop the streams and drop the view. Join and leave requests show a
 * progress dialog and end in hideProgress or onError, both of which tolerate a detached view.
 * Subclasses supply only the row mapping, through mapUpdatedRooms.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.RoomSubscriptionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.RoomUnsubscriptionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseItemView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.mappers.BrowseRoomMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists rooms to browse (the subclasses choose which) and joins, leaves or opens them. Rows carry
 * only the room name, so rooms are looked up by name in the repository.
 */
public abstract class BrowseRoomBasePresenter {

    private final ChatroomsRepository chatroomsRepository;
    private final BrowseRoomMapper browseRoomMapper;
    private final AimChatApplication aimChatApplication;
    private final CurrentUserRepository currentUserRepository;
    private final ErrorMessageHelper errorMessageHelper;
    private final GetAdditionalDataUseCase additionalDataUseCase;
    /**
     * Holds the repository stream subscriptions and the additional-data request. Room join and
     * leave executors run outside it, so their callbacks can arrive after onDetach.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private MVPBrowseItemView view;

    protected BrowseRoomBasePresenter(final ChatroomsRepository chatroomsRepository, final BrowseRoomMapper browseRoomMapper,
                                      final AimChatApplication aimChatApplication, final CurrentUserRepository currentUserRepository,
                                      final ErrorMessageHelper errorMessageHelper, final GetAdditionalDataUseCase additionalDataUseCase) {
        this.chatroomsRepository = chatroomsRepository;
        this.browseRoomMapper = browseRoomMapper;
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        this.errorMessageHelper = errorMessageHelper;
        this.additionalDataUseCase = additionalDataUseCase;
    }

    /**
     * Receives the full repository list and a current user that getRooms has already checked is
     * not null.
     */
    protected abstract List<BrowseRoomViewModel> mapUpdatedRooms(BrowseRoomMapper mapper, List<RoomView> rooms,
                                                                 UserEntity currentUser);

    public void attachView(final MVPBrowseItemView view) {
        this.view = view;
    }

    /**
     * Before attachView this does nothing. Rows loaded later by the streams go through
     * updateAdapterData instead of setData.
     */
    public void initData() {
        if (view != null) {
            view.setData(getRooms());
        }
    }

    /**
     * Any change of the room list or of one room maps the whole list again.
     */
    public void subscribeToUpdateData() {
        subscriptions.add(chatroomsRepository.getListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rooms -> updateData(), ErrorReportingTool::report));
        subscriptions.add(chatroomsRepository.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> updateData(), ErrorReportingTool::report));
    }

    private void updateData() {
        if (view != null) {
            view.updateAdapterData(getRooms());
        }
    }

    /**
     * With no cached current user this returns an empty list, and the mapper is not called.
     */
    private List<BrowseRoomViewModel> getRooms() {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser == null) {
            return new ArrayList<>();
        }
        return mapUpdatedRooms(browseRoomMapper, chatroomsRepository.getData(), currentUser);
    }

    public void onDetach() {
        // clear, unlike dispose, leaves the composite usable, so subscribeToUpdateData can run
        // again after a new attachView.
        subscriptions.clear();
        view = null;
    }

    /**
     * Opens the room, joined or not (a room the user is not in shows its join button), and closes
     * the browser.
     */
    public void onRoomClicked(final BrowseRoomViewModel item) {
        final RoomView room = chatroomsRepository.getRoom(item.getRoomName());
        if (room != null && view != null) {
            chatroomsRepository.showRoom(room);
            view.finish();
        }
    }

    /**
     * Joins a room the user is not in and leaves a joined one; leaving a private room is confirmed
     * first, since only an invitation brings the user back.
     */
    public void onRoomStatusItemClicked(final BrowseRoomViewModel item) {
        final RoomView room = chatroomsRepository.getRoom(item.getRoomName());
        if (room == null || view == null) {
            return;
        }
        if (!item.isJoined()) {
            roomSubscribe(room);
        } else if (room.isPrivate()) {
            view.unsubscribeAlertDialog(room);
        } else {
            roomUnsubscribe(room);
        }
    }

    private void roomSubscribe(final RoomView room) {
        // Only reached from onRoomStatusItemClicked after its view null check, so view is non-null
        // here. A fresh executor is built for every request.
        view.showProgressDialog();
        final RoomSubscriptionExecutor executor = new RoomSubscriptionExecutor(aimChatApplication);
        executor.setRoom(room);
        executor.execute(response -> hideProgress(), this::onError);
    }

    /**
     * The owner of a room cannot leave it; the owner is read from the room's additional data.
     */
    public void roomUnsubscribe(final RoomView room) {
        if (view == null) {
            return;
        }
        view.showProgressDialog();
        // The use case keeps the room id as state, so it must be set before execute.
        additionalDataUseCase.setData(room.getId());
        subscriptions.add(additionalDataUseCase.execute(false).subscribe(
                (AdditionalDataCount count) -> {
                    final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
                    // Example: owner 42 and current user 42 stop here with the owner hint, and no
                    // leave request is sent. If no current user is cached, the leave request is
                    // sent anyway.
                    if (currentUser != null && count.getOwner() == currentUser.getId()) {
                        hideProgress();
                        // Checked again because the view may have detached while the request ran.
                        if (view != null) {
                            view.showErrorToast(aimChatApplication.getString(R.string.leave_room_owner_hint));
                        }
                    } else {
                        final RoomUnsubscriptionExecutor executor = new RoomUnsubscriptionExecutor(aimChatApplication);
                        executor.setRoom(room);
                        executor.execute(response -> hideProgress(), this::onError);
                    }
                }, this::onError));
    }

    private void hideProgress() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    private void onError(final Throwable e) {
        hideProgress();
        // Missing connectivity is not reported as an error, but the user still gets the generic
        // error toast.
        if (!(e instanceof NoInternetConnectionException)) {
            ErrorReportingTool.report(e);
        }
        if (view != null) {
            view.showErrorToast(errorMessageHelper.getErrorMessage());
        }
    }
}
