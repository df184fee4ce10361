/*
 * Shows another user's profile and opens a direct chat with them. updateProfileInfo starts two
 * subscriptions keyed by the same user id. The first fills every profile field and the lock state,
 * and stores the user in currentProfileUser. The second keeps the online, do-not-disturb or
 * offline indicator current from the local user store. loadAvatar and updateStatusOnLine read that
 * stored user, so they only show data after the first emission. onClickDialog either reuses an
 * existing direct room or creates one and waits on the rooms stream for it; onDestroy releases all
 * subscriptions.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.CreateDirectExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveOneLocalUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPUserProfileView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Extends the base user-activity presenter, which receives the rooms repository, network provider,
 * current-user repository and current-user observer, and supplies updateUserStatus and dispose.
 */
public class UserProfilePresenter extends BaseUserActivityPresenterImpl {
    private final MVPUserProfileView userProfileView;
    private final ChatroomsRepository roomsRepository;
    private final TimezoneUtils timezoneUtils;
    private final ImageProvider imageProvider;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final ObserveOneLocalUserUseCase observeOneLocalUserUseCase;

    private final AimChatApplication aimChatApplication;
    private final CurrentUserRepository currentUserRepository;

    /**
     * Kept apart from subscriptions so the rooms-stream error handler can dispose the room
     * listener alone without touching the profile subscriptions.
     */
    private final CompositeDisposable roomDisposable;
    private final CompositeDisposable subscriptions;
    /**
     * The profile user from the latest getUserByIdUseCase emission, or from setCurrentProfileUser;
     * it stays null until one of these runs.
     */
    private UserEntity currentProfileUser;

    @Inject
    public UserProfilePresenter(final MVPUserProfileView mvpUserProfileView,
                                final ChatroomsRepository roomsRepository,
                                final TimezoneUtils timezoneUtils,
                                final ImageProvider imageProvider,
                                final AimChatApplication aimChatApplication,
                                final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                final CurrentUserRepository currentUserRepository,
                                final GetUserByIdUseCase getUserByIdUseCase,
                                final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                final ObserveOneLocalUserUseCase observeOneLocalUserUseCase,
                                final NetworkProvider network,
                                final ResourceUtils resourceUtils) {
        // The view is registered with the base class here, and base methods such as
        // updateUserStatus later use it.
        super(roomsRepository, network, currentUserRepository, observeCurrentUserUseCase);
        setBaseStatusView(mvpUserProfileView);

        this.roomsRepository = roomsRepository;
        this.userProfileView = mvpUserProfileView;
        this.imageProvider = imageProvider;
        this.timezoneUtils = timezoneUtils;
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.observeOneLocalUserUseCase = observeOneLocalUserUseCase;

        // Both composites are created eagerly, so add and dispose can be called on them from the
        // first method call onward.
        roomDisposable = new CompositeDisposable();
        subscriptions = new CompositeDisposable();
    }

    /**
     * Binds the screen to userId; calling it again adds a second pair of subscriptions next to the
     * first rather than replacing them.
     */
    public void updateProfileInfo(long userId) {
        // No observeOn is applied to this stream here, so the callback runs on whatever thread the
        // use case delivers on.
        subscriptions.add(getUserByIdUseCase.execute(userId)
                .subscribe(user -> {
                            currentProfileUser = user;
                            // The avatar is requested before the null check; the view is expected
                            // to call back into loadAvatar, which reads currentProfileUser as just
                            // assigned.
                            getUserProfileView().setAvatar();

                            // isCurrentProfileIsUser tolerates a null profile user and returns
                            // false, so this check can sit above the null guard.
                            if (isCurrentProfileIsUser()) {
                                getUserProfileView().setVisibleEditButton();
                            }

                            if (currentProfileUser != null) {
                                if (currentProfileUser.isLocked()) {
                                    getUserProfileView().showUserLockIcon();
                                    getUserProfileView().setUserNameColorLock();
                                } else {
                                    getUserProfileView().hideUserLockIcon();
                                    getUserProfileView().setUserNameColorActive();
                                }
                                // An empty username also skips the status refresh, because
                                // updateUserStatus runs only inside this branch.
                                if (!TextUtils.isEmpty(currentProfileUser.getUsername())) {
                                    getUserProfileView().setToolbarUserName(currentProfileUser.getUsername());
                                    updateUserStatus(currentProfileUser);
                                }
                                // Each optional field follows the same rule: non-empty text is
                                // shown, while null or empty text hides the row so no blank label
                                // remains.
                                if (!TextUtils.isEmpty(currentProfileUser.getFirstName())) {
                                    getUserProfileView().setFirstName(currentProfileUser.getFirstName());
                                } else {
                                    getUserProfileView().hideFirstName();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getLastName())) {
                                    getUserProfileView().setLastName(currentProfileUser.getLastName());
                                } else {
                                    getUserProfileView().hideLastName();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getEmail())) {
                                    getUserProfileView().setEmail(currentProfileUser.getEmail());
                                } else {
                                    getUserProfileView().hideEmail();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getSkype())) {
                                    getUserProfileView().setSkype(currentProfileUser.getSkype());
                                } else {
                                    getUserProfileView().hideSkype();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getPhone())) {
                                    getUserProfileView().setPhone(currentProfileUser.getPhone());
                                } else {
                                    getUserProfileView().hidePhone();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getWhatIDo())) {
                                    getUserProfileView().setWhatIDo(currentProfileUser.getWhatIDo());
                                } else {
                                    getUserProfileView().hideWhatIDo();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getTimezone())) {
                                    // The stored timezone value is turned into display text by
                                    // timezoneUtils; only the description reaches the view.
                                    getUserProfileView().setTimezone(timezoneUtils.getTimezoneDescriptionByTimezoneValue(currentProfileUser.getTimezone()));
                                } else {
                                    getUserProfileView().hideTimezone();
                                }
                                if (!TextUtils.isEmpty(currentProfileUser.getWhereIAm())) {
                                    getUserProfileView().setWhereIAm(currentProfileUser.getWhereIAm());
                                } else {
                                    getUserProfileView().hieWhereIAm();
                                }
                                // A guest loses the create-direct action unless a room named after
                                // this user already exists. For example, a guest viewing "alice"
                                // with no room "alice" gets the button hidden, but a member never
                                // does.
                                if (currentUserRepository.isGuest() && !roomsRepository.isRoomExist(currentProfileUser.getUsername())) {
                                    getUserProfileView().hideCreateDirect();
                                }
                            }
                        }
                        , ErrorReportingTool::report));


        // Delivered on the Android main thread, so the view updates here touch the UI from the
        // thread that owns it.
        subscriptions.add(
                observeOneLocalUserUseCase.execute(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(selectedOne -> {
                                    // Locked users get no status indicator update from this stream
                                    // at all; their lock styling comes from the first
                                    // subscription.
                                    if (!selectedOne.isLocked()) {

                                        if (selectedOne.isOnline()) {
                                            // Do-not-disturb wins over plain online whenever
                                            // either notDisturb or muted is set. Online and muted
                                            // shows DND, online with neither flag shows online,
                                            // and offline always shows offline whatever the other
                                            // flags are.
                                            if (selectedOne.isNotDisturb() || selectedOne.isMuted()) {
                                                getUserProfileView().showDndStatus();
                                            } else {
                                                getUserProfileView().showOnlineStatus();
                                            }
                                        } else {
                                            getUserProfileView().showOfflineStatus();
                                        }
                                    }
                                },
                                ErrorReportingTool::report));
    }

    private MVPUserProfileView getUserProfileView() {
        return userProfileView;
    }

    /**
     * Passes the current profile user, possibly still null, straight to the image provider with
     * both flags false.
     */
    public void loadAvatar(final ImageView avatarContainer) {
        imageProvider.loadAvatar(currentProfileUser, avatarContainer, false, false);
    }

    /**
     * Fetches the user again by id rather than reusing currentProfileUser, then looks up an
     * existing direct room by that user's username.
     */
    public void onClickDialog(long currentProfileUserID) {
        subscriptions.add(
                getUserByIdUseCase.execute(currentProfileUserID)
                        .subscribe(user -> {
                                    if (user != null) {
                                        final RoomView room = roomsRepository.getDirectRoom(user.getUsername());

                                        if (room == null) {
                                            // The listener on the rooms stream is in place before
                                            // createDirectExecutor runs, so a room emitted after
                                            // the creation request is seen by finishActivity.
                                            roomDisposable.add(roomsRepository.getObservable()
                                                    .subscribe(newRoom -> {
                                                                finishActivity(newRoom, user);
                                                            },
                                                            throwable -> {
                                                                ErrorReportingTool.report(throwable);
                                                                // On a stream error the whole roomDisposable is
                                                                // disposed, which also ends any other room listener
                                                                // added to it.
                                                                roomDisposable.dispose();
                                                            }));
                                            createDirectExecutor(user.getId());
                                        } else {
                                            // An existing room closes the screen immediately with
                                            // the direct-rooms category, and nothing new is
                                            // created.
                                            getUserProfileView().finishActivity(room, getCategory());
                                        }
                                    }
                                }
                                , ErrorReportingTool::report));

    }

    /**
     * Filters rooms-stream emissions: only a room whose name equals the user's username closes the
     * screen. For example, emissions "general" then "alice" for user alice act only on the second,
     * and null room or user is ignored.
     */
    void finishActivity(RoomView newRoom, UserEntity user) {
        if (newRoom != null && user != null) {
            if (TextUtils.equals(newRoom.getName(), user.getUsername())) {
                getUserProfileView().finishActivity(newRoom, getCategory());
            }
        }
    }

    /**
     * The category label passed back with the room is the localized direct-rooms header string.
     */
    String getCategory() {
        return aimChatApplication.getString(R.string.direct_rooms_header);

    }

    /**
     * Builds a new executor on every call and passes it the target user id and whether the current
     * user is a guest; the resulting room reaches this presenter only through the rooms stream.
     */
    public void createDirectExecutor(final long currentProfileUserId) {
        final CreateDirectExecutor createDirectExecutor = new CreateDirectExecutor(aimChatApplication);
        createDirectExecutor.setUserId(currentProfileUserId);
        createDirectExecutor.setUserIsGuest(currentUserRepository.isGuest());
        createDirectExecutor.execute();
    }

    public void onDestroy() {
        // Disposes the base presenter's subscriptions first, then this presenter's profile
        // subscriptions, then the room-stream subscription.
        super.dispose();

        if (subscriptions != null) {
            subscriptions.dispose();
        }
        roomDisposable.dispose();
    }

    public void setCurrentProfileUser(final UserEntity currentProfileUser) {
        this.currentProfileUser = currentProfileUser;
    }

    /**
     * True only when both the last known current user and the profile user are present and their
     * ids match; otherwise false.
     */
    private boolean isCurrentProfileIsUser() {
        boolean isCurrentProfileIsUser = false;

        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();

        if (currentUser != null && currentProfileUser != null) {
            isCurrentProfileIsUser = currentUser.getId() == currentProfileUser.getId();
        }

        return isCurrentProfileIsUser;
    }

    /**
     * Does nothing until a profile user has been loaded or set.
     */
    public void updateStatusOnLine() {
        if (currentProfileUser != null) {
            updateUserStatus(currentProfileUser);
        }
    }

    public RoomView getRoomByName(final String name) {
        return null;
    }
}
