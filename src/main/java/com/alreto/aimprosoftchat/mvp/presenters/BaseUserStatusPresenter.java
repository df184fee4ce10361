/*
 * Shows the current user's status and the current room's subtitle on a status view, on top of the
 * connection status handled by the parent class. The view passed to setBaseStatusView must be an
 * MVPUserStatusView, because the user-status and subtitle calls go to it. User status comes either
 * from the observe-current-user use case or from the last cached user, and both paths end in
 * updateUserStatus. Subtitles follow the room repository's current-room stream. Subscriptions go
 * into the inherited compositeDisposable, and each configureSubTitle call replaces the room
 * subscription.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseStatusView;
import com.alreto.aimprosoftchat.mvp.views.MVPUserStatusView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class BaseUserStatusPresenter extends BaseConnectionStatusPresenter {

    private Disposable roomNameSubscription;
    private final ObserveCurrentUserUseCase observeCurrentUserUseCase;
    private final ChatroomsRepository roomRepository;
    private final CurrentUserRepository currentUserRepository;
    /**
     * Same object as the base status view, kept under its narrower type. It is null until
     * setBaseStatusView runs, and prepareUserStatus uses it without a null check.
     */
    private MVPUserStatusView view;

    public BaseUserStatusPresenter(NetworkProvider networkProvider, ChatroomsRepository roomRepository,
                                   ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                   CurrentUserRepository currentUserRepository) {
        super(networkProvider);
        this.observeCurrentUserUseCase = observeCurrentUserUseCase;
        this.roomRepository = roomRepository;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    protected void setBaseStatusView(MVPBaseStatusView view) {
        super.setBaseStatusView(view);
        // The cast throws ClassCastException if a view of another MVPBaseStatusView type is passed
        // in.
        this.view = (MVPUserStatusView) view;
    }

    public void subscribeCurrentUserRepository() {
        // With no use case nothing subscribes, and status changes only through
        // initCurrentUserState. Emissions are moved to the main thread because each one updates
        // the view.
        if (observeCurrentUserUseCase != null)
            compositeDisposable.add(((Flowable<UserEntity>) observeCurrentUserUseCase.execute(null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateUserStatus, ErrorReportingTool::report));
    }

    public void configureSubTitle() {
        // Removing the old subscription from the composite also disposes it, so repeated calls
        // leave one room listener rather than one per call. The toolbar is then filled at once
        // instead of waiting for the next room emission.
        disposeRoomNameSubscription();
        subscribeForRoomUpdates();
        updateToolbarWithCurrentRoom();
    }

    public void initCurrentUserState() {
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null) {
            updateUserStatus(currentUser);
        }
    }

    protected void updateUserStatus(final UserEntity currentDirectUser) {
        // Muted and do-not-disturb are merged into one flag, so either one alone shows the DND
        // status.
        prepareUserStatus(currentDirectUser.isOnline(), (currentDirectUser.isMuted() || currentDirectUser.isNotDisturb()), currentDirectUser.isLocked());
    }

    private void subscribeForRoomUpdates() {
        roomNameSubscription = roomRepository.getCurrentRoomObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> updateToolbarWithCurrentRoom(), ErrorReportingTool::report);
        compositeDisposable.add(roomNameSubscription);
    }

    private void prepareUserStatus(Boolean isOnline, Boolean isMutedOrDnd, Boolean isLocked) {
        // Locked wins over everything else, and a null online state changes nothing. Offline is
        // shown first and then replaced for online users: online=true, muted=false,
        // notDisturb=true gives showOfflineStatus and then showDndStatus.
        if (isLocked) {
            view.showLockedStatus();
        } else if (isOnline != null) {
            view.showOfflineStatus();
            if (isOnline) {
                if (isMutedOrDnd != null && isMutedOrDnd) {
                    view.showDndStatus();
                } else {
                    view.showOnlineStatus();
                }
            }
        }
    }

    private void disposeRoomNameSubscription() {
        if (roomNameSubscription != null)
            compositeDisposable.remove(roomNameSubscription);
    }

    private void updateToolbarWithCurrentRoom() {
        RoomView currentRoom = roomRepository.getCurrentRoom();
        // A room that is none of direct, public or private leaves the subtitle as it was. No
        // current room, or no view, falls to the else branch, which shows the unknown title only
        // when a view is set.
        if (currentRoom != null && view != null) {
            if (currentRoom.isDirect()) {
                view.setDirectToolbarSubtitle(currentRoom.getName());
            } else if (currentRoom.isPublic()) {
                view.setPublicToolbarSubtitle(currentRoom.getName());
            } else if (currentRoom.isPrivate()) {
                view.setPrivateToolbarSubtitle(currentRoom.getName());
            }
        } else {
            if (view != null)
                view.showUnknownTitle();
        }
    }
}
