package com.alreto.aimprosoftchat.mvp.presenters;

import android.graphics.drawable.Drawable;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPTitleView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's toolbar: the current room's name and type (or the direct partner's name), its
 * status line (members online, the partner's status, or the connection state) and the count of
 * unread messages in the other rooms.
 */
@MainScope
public class MainTitlePresenter {

    private final WeakReference<MVPTitleView> titleView;
    private final ChatroomsRepository rooms;
    private final NetworkProvider networkProvider;
    private final ResourceUtils resourceUtils;
    private final CurrentUserRepository currentUserRepository;
    private final GetUsersByIdsUseCase getUsersByIdsUseCase;
    private final ObserveLocalUsersUseCase observeLocalUsersUseCase;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompositeDisposable statusSubscription = new CompositeDisposable();
    private long shownRoomId = -1;

    @Inject
    public MainTitlePresenter(final MVPTitleView titleView, final ChatroomsRepository rooms,
                              final NetworkProvider networkProvider, final ResourceUtils resourceUtils,
                              final CurrentUserRepository currentUserRepository,
                              final GetUsersByIdsUseCase getUsersByIdsUseCase,
                              final ObserveLocalUsersUseCase observeLocalUsersUseCase) {
        this.titleView = new WeakReference<>(titleView);
        this.rooms = rooms;
        this.networkProvider = networkProvider;
        this.resourceUtils = resourceUtils;
        this.currentUserRepository = currentUserRepository;
        this.getUsersByIdsUseCase = getUsersByIdsUseCase;
        this.observeLocalUsersUseCase = observeLocalUsersUseCase;
    }

    /**
     * Subscribes once; a second start without a stop keeps the first subscriptions.
     */
    public void onStart() {
        if (subscriptions.size() == 0) {
            subscriptions.add(rooms.getCurrentRoomObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(room -> updateTitle(), ErrorReportingTool::report));
            subscriptions.add(rooms.getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRoomChanged, ErrorReportingTool::report));
            subscriptions.add(rooms.getListObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> updateUnreadCount(), ErrorReportingTool::report));
            subscriptions.add(networkProvider.getNetworkStatePublisher()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> updateStatus(), ErrorReportingTool::report));
            subscriptions.add(observeLocalUsersUseCase.execute(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> updateStatus(), ErrorReportingTool::report));
        }
        updateTitle();
    }

    public void onStop() {
        subscriptions.clear();
        statusSubscription.clear();
    }

    /**
     * A room opened from the intent is done with once another room becomes current, so the intent
     * is reset and a recreated screen does not open it again.
     */
    public void updateTitle() {
        final MVPTitleView view = titleView.get();
        if (view == null) {
            return;
        }
        final RoomView room = rooms.getCurrentRoom();
        if (room == null) {
            view.hideToolbarInfo();
            return;
        }
        if (shownRoomId != -1 && shownRoomId != room.getId()) {
            view.resetIntent();
        }
        shownRoomId = room.getId();
        if (room.isDirect()) {
            view.setDirectTitle(room.getName());
        } else {
            view.setRoomTitle(room.getName(), room.isPublic(), getRoomTypeIcon(room));
        }
        updateStatus();
        updateUnreadCount();
    }

    private void onRoomChanged(final RoomView room) {
        final MVPTitleView view = titleView.get();
        if (view != null && room != null && rooms.isCurrentRoom(room) && !room.isDirect()) {
            view.updateRoomNameInTitle(room.getName());
            view.updateRoomTypeInTitle(getRoomTypeIcon(room));
        }
        updateUnreadCount();
    }

    /**
     * Offline and connecting are shown as they are; online shows the room's members (or the direct
     * partner) once they are read.
     */
    private void updateStatus() {
        final MVPTitleView view = titleView.get();
        final RoomView room = rooms.getCurrentRoom();
        if (view == null || room == null) {
            return;
        }
        final NetworkProvider.NetworkState state = networkProvider.getCurrentState();
        if (state == NetworkProvider.NetworkState.OFFLINE) {
            if (room.isDirect()) {
                view.statusDirectOffLine();
            } else {
                view.statusRoomOffLine();
            }
        } else if (state == NetworkProvider.NetworkState.CONNECTING) {
            if (room.isDirect()) {
                view.statusDirectConnecting();
            } else {
                view.statusRoomConnecting();
            }
        } else if (room.getMembers() != null) {
            statusSubscription.clear();
            statusSubscription.add(getUsersByIdsUseCase.execute(new ArrayList<>(room.getMembers()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(users -> showMembersStatus(room, users), ErrorReportingTool::report));
        }
    }

    private void showMembersStatus(final RoomView room, final List<UserEntity> users) {
        final MVPTitleView view = titleView.get();
        if (view == null || !rooms.isCurrentRoom(room)) {
            return;
        }
        if (!room.isDirect()) {
            view.statusRoomOnLine(UserUtils.prepareUserSubheaderView(room, users));
            return;
        }
        view.statusDirectOnLine();
        final UserEntity partner = getDirectPartner(users);
        if (partner == null) {
            return;
        }
        if (partner.isLocked()) {
            view.showLockedIcon();
            view.showLockedStatus();
        } else if (!partner.isOnline()) {
            view.showOfflineStatus();
        } else if (partner.isNotDisturb() || partner.isMuted()) {
            view.showDndStatus();
        } else {
            view.showOnlineStatus();
        }
    }

    /**
     * The member who is not the current user; in the user's own room, the user.
     */
    private UserEntity getDirectPartner(final List<UserEntity> users) {
        final long currentUserId = currentUserRepository.getLastUpdatedCurrentUser() != null
                ? currentUserRepository.getLastUpdatedCurrentUser().getId() : -1;
        UserEntity partner = null;
        for (final UserEntity user : users) {
            if (user.getId() != currentUserId) {
                return user;
            }
            partner = user;
        }
        return partner;
    }

    /**
     * Counts the unread messages of every room but the current one; it is important when one of
     * them is a direct room or mentions the user.
     */
    private void updateUnreadCount() {
        final MVPTitleView view = titleView.get();
        if (view == null) {
            return;
        }
        int unread = 0;
        boolean important = false;
        for (final RoomView room : rooms.getData()) {
            if (room.getUnreadMessages() > 0 && !rooms.isCurrentRoom(room)) {
                unread += room.getUnreadMessages();
                important |= room.isDirect() || room.getUnreadMessagesWithMentions() > 0;
            }
        }
        view.setUnreadCount(unread, unread > 0, important);
    }

    private Drawable getRoomTypeIcon(final RoomView room) {
        return resourceUtils.getDrawableFromResource(room.isPublic() ? R.drawable.icon_hashtag : R.drawable.icon_lock);
    }
}
