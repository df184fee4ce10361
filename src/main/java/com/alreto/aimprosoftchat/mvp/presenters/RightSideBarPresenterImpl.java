/*
 * Runs the right-hand side bar of the current chat room: it keeps a weakly held view up to date
 * with the room's title, creator, date, description, favorite and mute flags, member count and
 * pinned, starred and uploaded item counts. onStart subscribes to repository and use-case streams,
 * observing most of them on the main thread, and each emission turns into a view call. Load
 * methods fill the pinned, starred and file repositories from the database and then the server
 * through executors, and toggle methods send favorite and mute changes. The view is set by
 * onAttachView and dropped by onDetachView, and every update checks for a missing view or current
 * room first.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.ChangeRoomMuteExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.FavRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetAdminsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetPinnedFilesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetPinnedItemsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetPinnedMessagesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetStarredByRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetStarredFilesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetStarredTextMessagesExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.NetworkUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.UnfavRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFilesByCurrentUserExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFilesByRoomExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SubscribeOnCurrentRoomDataChangesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPRightSideBarView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * All the subscriptions it starts go into one CompositeDisposable, from the long-lived onStart
 * streams to the one-shot loads, so a single clear in onDetachView cancels them together.
 */
public class RightSideBarPresenterImpl implements RightSideBarPresenter {
    /**
     * Page size handed to every executor's setQuantity for the first server load of files, starred
     * and pinned lists, so each request asks for 20 items.
     */
    private static final int QUANTITY_INITIAL_DATA_IN_LIST = 20;

    private final ChatroomsRepository chatroomsRepository;
    private final PreferencesRepository preferencesRepository;
    private final PinnedMessagesRepository pinnedRepository;
    private final AimChatApplication aimChatApplication;
    private final CurrentUserRepository currentUserRepository;
    /**
     * Created once and only ever cleared, never disposed. onStart reads a non-empty set as already
     * subscribed, so anything added here before onStart, such as a load from
     * updateTextFragmentData, makes onStart skip its streams.
     */
    private final CompositeDisposable subscriptions;
    private final ResourceUtils resourceUtils;
    private final StarredMessagesRepository starredRepository;
    private final FilesRepository filesRepository;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final GetCachedUserByIdUseCase getCachedUserByIdUseCase;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final SubscribeOnCurrentRoomDataChangesUseCase subscribeOnRoomDataCountChangesUseCase;
    private final GetAdditionalDataUseCase getAdditionalDataUseCase;
    /**
     * Null before onAttachView and after onDetachView. Being weak, it does not keep the view
     * alive, and every access goes through getSideBarView, which callers check for null.
     */
    private WeakReference<MVPRightSideBarView> sideBarViewRef;

    /**
     * Used together with errorMessageHelper, and only by handleNoInternetError to show the
     * no-connection toast.
     */
    private ToastUtils toastUtils;
    private ErrorMessageHelper errorMessageHelper;

    /**
     * Only stores the injected collaborators and creates the empty subscription set. Nothing is
     * observed until onStart runs.
     */
    @Inject
    RightSideBarPresenterImpl(final ChatroomsRepository chatroomsRepository,
                              final PreferencesRepository preferencesRepository,
                              final PinnedMessagesRepository pinnedRepository,
                              final ResourceUtils resourceUtils,
                              final StarredMessagesRepository starredRepository,
                              final FilesRepository filesRepository,
                              final AimChatApplication aimChatApplication,
                              final CurrentUserRepository currentUserRepository,
                              final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                              final GetUserByNameUseCase getUserByNameUseCase,
                              final ToastUtils toastUtils,
                              final ObserveLocalUsersUseCase observeUsersUseCase,
                              final ErrorMessageHelper errorMessageHelper,
                              final SubscribeOnCurrentRoomDataChangesUseCase subscribeOnRoomDataCountChangesUseCase,
                              final GetAdditionalDataUseCase getAdditionalDataUseCase) {
        this.chatroomsRepository = chatroomsRepository;
        this.preferencesRepository = preferencesRepository;
        this.pinnedRepository = pinnedRepository;
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        this.getCachedUserByIdUseCase = getCachedUserByIdUseCase;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.subscriptions = new CompositeDisposable();
        this.resourceUtils = resourceUtils;
        this.starredRepository = starredRepository;
        this.filesRepository = filesRepository;
        this.toastUtils = toastUtils;
        this.errorMessageHelper = errorMessageHelper;
        this.observeUsersUseCase = observeUsersUseCase;
        this.subscribeOnRoomDataCountChangesUseCase = subscribeOnRoomDataCountChangesUseCase;
        this.getAdditionalDataUseCase = getAdditionalDataUseCase;
    }

    @Override
    public void onStart() {
        // An empty set means no stream is running, so calling onStart again without a detach in
        // between adds no second copy of each subscription.
        if (subscriptions.size() == 0) {
            // A change of current room refreshes the favorite and mute flags. An error is reported
            // and ends this stream until the next detach and onStart.
            subscriptions.add(
                    chatroomsRepository.getCurrentRoomObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(room -> {
                                updateStarredAndMute();
                            }, ErrorReportingTool::report));

            // Any room emitted here refreshes the flags for the current room, but the fragment's
            // full info is rebuilt only when the emitted room is the current one.
            subscriptions.add(
                    chatroomsRepository.getObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(room -> {
                                updateStarredAndMute();
                                MVPRightSideBarView view = getSideBarView();
                                if (view != null && chatroomsRepository.isCurrentRoom(room)) {
                                    view.updateFragmentInfo();
                                }
                            }, ErrorReportingTool::report));

            // Settings for every room arrive here, and onRoomSettingsChanged drops those whose
            // room id is not the current room's.
            subscriptions.add(
                    preferencesRepository.getRoomSettingsObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onRoomSettingsChanged, ErrorReportingTool::report));

            // The emitted list itself is ignored; the handler re-reads the stored preferences of
            // the current room.
            subscriptions.add(
                    preferencesRepository.getListObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((list) -> {
                                onUserSettingsChanged();
                            }, ErrorReportingTool::report));

            // The repository totals arrive as Long and are narrowed with intValue before the
            // button label is chosen. loadAdditionalData is what seeds these totals.
            subscriptions.add(
                    pinnedRepository.getTotalItemsObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                setPinnedText(aLong.intValue());
                            }, ErrorReportingTool::report)
            );

            subscriptions.add(
                    starredRepository.getTotalItemsObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                setStarredText(aLong.intValue());
                            }, ErrorReportingTool::report)
            );

            // Uploaded-files total drives the uploaded-items button the same way the pinned and
            // starred totals do.
            subscriptions.add(
                    filesRepository.getTotalItemsObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> setUploadedText(aLong.intValue()), ErrorReportingTool::report)
            );

            // Room updates are matched against the current room by reference in
            // updateMembersQuantity, and only then is the member count rewritten.
            subscriptions.add(chatroomsRepository.getRoomUpdateObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateMembersQuantity)
            );

            subscriptions.add(chatroomsRepository.getRoomUpdateObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateMembersQuantity)
            );

            // There is no observeOn here, so updateTextFragmentData runs on whatever thread this
            // use case emits on. Each emission starts a new load whose subscription is added to
            // the same set.
            subscriptions.add(
                    subscribeOnRoomDataCountChangesUseCase
                            .execute(null)
                            .subscribe(new Consumer<AdditionalDataCount>() {
                                @Override
                                public void accept(AdditionalDataCount additionalDataCount) throws Exception {
                                    updateTextFragmentData();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ErrorReportingTool.report(throwable);
                                }
                            })
            );
        }
    }

    /**
     * Matches with ==, so only the very RoomView instance held as current triggers an update, and
     * an equal copy does not. For a current room with 5 members, the members string resource is
     * formatted with 5.
     */
    public void updateMembersQuantity(RoomView updateRoom) {
        MVPRightSideBarView view = getSideBarView();
        if (view != null && chatroomsRepository.getCurrentRoom() != null && chatroomsRepository.getCurrentRoom() == updateRoom) {
            view.updateRoomMembersQuantity(resourceUtils.getString(R.string.right_drawer_room_members, chatroomsRepository.getCurrentRoom().getMembers().size()));
        }
    }

    @Override
    public void onAttachView(MVPRightSideBarView view) {
        // Replaces any earlier reference; the previous view is not notified.
        this.sideBarViewRef = new WeakReference<>(view);
    }

    private RoomView getCurrentRoom() {
        return chatroomsRepository.getCurrentRoom();
    }

    /**
     * Returns "you" when no current user is known or when the author's id equals the current
     * user's. For a current user id of 7, an author with id 7 gives "you" and an author with id 9
     * gives that author's username.
     */
    private String getCreatorRoomName(final UserEntity author) {
        String name;
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null && author.getId() != currentUser.getId()) {
            name = author.getUsername();
        } else {
            name = "you";
        }
        return name;
    }

    private MVPRightSideBarView getSideBarView() {
        if (sideBarViewRef == null) {
            return null;
        }

        return sideBarViewRef.get();
    }

    /**
     * Only settings whose room id equals the current room's id reach the view. With no view or no
     * current room, the change is dropped.
     */
    private void onRoomSettingsChanged(RoomSettingsView settings) {
        MVPRightSideBarView view = getSideBarView();
        if (view != null && (getCurrentRoom() != null) && (settings.getRoomId() == getCurrentRoom().getId())) {
            view.setMuted(settings.isMuted());
        }
    }

    private void onUserSettingsChanged() {
        MVPRightSideBarView view = getSideBarView();
        if (getCurrentRoom() == null || view == null) {
            return;
        }
        // Stored preferences may be absent, and a room without them is shown as not muted.
        final RoomSettingsView roomSettings = preferencesRepository.getRoomPreferences(getCurrentRoom().getId());
        view.setMuted(roomSettings != null && roomSettings.isMuted());
    }

    /**
     * Sets the favorite flag from the room itself and the mute flag from stored preferences, with
     * missing preferences read as not muted. It does nothing without a current room, and the view
     * calls are skipped when no view is attached.
     */
    @Override
    public void updateStarredAndMute() {

        final RoomView currentRoom = getCurrentRoom();
        if (currentRoom == null) {
            return;
        }

        final RoomSettingsView settings = preferencesRepository.getRoomPreferences(currentRoom.getId());
        final MVPRightSideBarView view = getSideBarView();
        if (view != null) {
            view.setFavorite(currentRoom.isFavorite());
            view.setMuted(settings != null && settings.isMuted());
        }

    }

    /**
     * Picks the unfavorite executor for a favorite room and the favorite executor otherwise.
     * Success is ignored here. On error it shows the no-connection toast when it applies, then
     * resets the view's star from the room the repository holds under the same name, so the UI
     * returns to the stored state.
     */
    @Override
    public void toggleRoomFav() {
        final RoomView currentRoom = getCurrentRoom();
        if (currentRoom == null) {
            return;
        }

        final NetworkUseCase<?> action;
        if (currentRoom.isFavorite()) {
            final UnfavRoomExecutor executor = new UnfavRoomExecutor(aimChatApplication);
            executor.setRoom(currentRoom);
            action = executor;
        } else {
            final FavRoomExecutor executor = new FavRoomExecutor(aimChatApplication);
            executor.setRoom(currentRoom);
            action = executor;
        }

        // currentRoom is captured before the request, so the error handler looks up the room that
        // was toggled even if the current room has changed since.
        action.execute(Functions.emptyConsumer(), throwable -> {
            handleNoInternetError(throwable);
            MVPRightSideBarView view = getSideBarView();
            if (view != null) {
                view.setFavorite(chatroomsRepository.getRoom(currentRoom.getName()).isFavorite());
            }
        });
    }

    @Override
    public void toggleRoomMute() {
        // With no stored preferences the first toggle mutes. Otherwise the stored flag is
        // inverted, so a room stored as muted=true is sent mute=false.
        final RoomSettingsView roomSettings = preferencesRepository.getRoomPreferences(getCurrentRoom().getId());
        final boolean mute;
        if (roomSettings == null) {
            mute = true;
        } else {
            mute = !roomSettings.isMuted();
        }

        final ChangeRoomMuteExecutor action = new ChangeRoomMuteExecutor(aimChatApplication);
        action.setMuteRoom(mute);
        action.setRoom(getCurrentRoom());
        // The executor's result is handed to updateRoomPreferences, and a failure only produces
        // the no-connection toast when it applies.
        action.execute(preferencesRepository::updateRoomPreferences, this::handleNoInternetError);
    }

    @Override
    public void onDetachView() {
        // clear() rather than dispose() keeps the CompositeDisposable usable: the fragment detaches
        // with each view it loses, and onStart subscribes again for the next one.
        subscriptions.clear();
        // The reference is cleared and then dropped, so callbacks still in flight get null from
        // getSideBarView and skip their view updates.
        sideBarViewRef.clear();
        sideBarViewRef = null;
    }

    /**
     * Returns the archived drawable only for a direct room whose other user is locked, and null
     * otherwise. The null is passed to the view as is.
     */
    private Drawable getDirectTypeIcon(boolean withLockedUser) {
        Drawable icon = null;
        if (withLockedUser) {
            icon = resourceUtils.getDrawableFromResource(R.drawable.archived);
        }
        return icon;
    }

    /**
     * Public rooms get the hashtag icon and all others the lock icon, both tinted with the link
     * color.
     */
    private Drawable getRoomTypeIcon(RoomView currentRoom) {
        int roomIcon;
        if (currentRoom.isPublic()) {
            roomIcon = R.drawable.icon_hashtag;
        } else {
            roomIcon = R.drawable.icon_lock;
        }

        return resourceUtils.getDrawableFromResourceWithColor(roomIcon, R.color.colorBlueLink);
    }

    /**
     * setData must come before execute, because the use case takes the room id from it. A direct
     * room with a known current user goes down the first branch. Every other room, including a
     * direct room when no current user is known, goes down the second.
     */
    @Override
    public void updateTextFragmentData() {
        RoomView currentRoom = getCurrentRoom();
        if (currentRoom != null) {
            getAdditionalDataUseCase.setData(currentRoom.getId());

            if (currentRoom.isDirect() && currentUserRepository.getLastUpdatedCurrentUser() != null) {
                // Direct branch: after the counts load, the other participant is looked up by the
                // room's name, and only that user's locked flag is kept. The current user is
                // passed as the author, so getCreatorRoomName gives "you" whenever that user is
                // still known.
                subscriptions.add(getAdditionalDataUseCase.execute(false)
                        .doOnError(this::handleAdditionalDataError)
                        .flatMap(aLong -> getUserByNameUseCase.execute(currentRoom.getName())
                                .map(userEntity -> new Pair<>(userEntity, aLong)))
                        .subscribe(result -> onAuthorReceived(currentUserRepository.getLastUpdatedCurrentUser(), result.second, result.first.isLocked()),
                                ErrorReportingTool::report)
                );
            } else {
                // Room branch: the counts single becomes a Maybe and the creator is taken from the
                // user cache by the author id. If the cache yields nothing, the chain completes
                // empty and the view is left unchanged. The locked flag is always false here.
                subscriptions.add(getAdditionalDataUseCase.execute(false)
                        .doOnError(this::handleAdditionalDataError)
                        .toMaybe()
                        .flatMap(aLong -> getCachedUserByIdUseCase.execute(aLong.getAuthor()).map(userEntity -> new Pair<>(userEntity, aLong)))
                        .subscribe(result -> onAuthorReceived(result.first, result.second, false),
                                ErrorReportingTool::report));
            }
        }
    }

    /**
     * The throwable is ignored. An empty user and a default AdditionalDataCount stand in, so the
     * bar still shows its layout when the load fails.
     */
    private void handleAdditionalDataError(Throwable throwable) {
        onAuthorReceived(UserEntity.empty(), new AdditionalDataCount(), false);
    }

    /**
     * The creator name is worked out before the null checks. The date comes from the counts'
     * creation time in the BROWSE_ROOM format, and without a current room or view nothing is
     * shown.
     */
    private void onAuthorReceived(final UserEntity author, AdditionalDataCount countsData, boolean withLockedUser) {
        String name = getCreatorRoomName(author);
        final RoomView currentRoom = getCurrentRoom();
        MVPRightSideBarView sideBarView = getSideBarView();

        if (currentRoom == null || sideBarView == null) {
            return;
        }

        String date = FormatUtils.getFormattedDate(countsData.getCreated(), FormatUtils.DateFormat.BROWSE_ROOM);
        if (currentRoom.isDirect()) {
            // In a direct room with a locked user the mute option is hidden; otherwise it is
            // shown.
            setMuteOptions(withLockedUser);

            sideBarView.updateTextDataDirectRoom(
                    getDirectName(currentRoom.getName(), withLockedUser),
                    resourceUtils.getString(R.string.right_drawer_direct_title),
                    resourceUtils.getString(R.string.right_drawer_direct_started, date, name),
                    resourceUtils.getString(R.string.action_settings_direct),
                    getDirectTypeIcon(withLockedUser)
            );
        } else {
            // Rooms that are not direct always offer the mute option.
            sideBarView.showMuteOption();

            sideBarView.updateTextDataRoom(
                    getCurrentRoom().getName(),
                    resourceUtils.getString(R.string.right_drawer_room_created, date, name),
                    resourceUtils.getString(R.string.right_drawer_room_members, currentRoom.getMembers().size()),
                    resourceUtils.getString(R.string.right_drawer_room_title),
                    getRoomTypeIcon(currentRoom),
                    resourceUtils.getString(R.string.action_settings_room));
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the description block.
        if (!TextUtils.isEmpty(currentRoom.getDescription())) {
            sideBarView.showDescriptionInfo(currentRoom.getDescription());
        } else {
            sideBarView.hideDescriptionInfo();
        }
    }

    /**
     * Shown or hidden depending on whether the direct room's other user is locked; nothing happens
     * without a view.
     */
    private void setMuteOptions(boolean withLockedUser) {
        MVPRightSideBarView view = getSideBarView();
        if (view != null) {
            if (withLockedUser) {
                view.hideMuteOption();
            } else {
                view.showMuteOption();
            }
        }
    }

    /**
     * A locked user's name is shown raw, while any other name is wrapped in the direct-room name
     * string resource.
     */
    private String getDirectName(String name, boolean isNameLocked) {
        String directTitle;

        if (isNameLocked) {
            directTitle = name;
        } else {
            directTitle = resourceUtils.getString(R.string.right_drawer_direct_room_name, name);
        }

        return directTitle;
    }

    /**
     * Opens settings for the current room's id when a view is attached.
     */
    @Override
    public void prepareIntentForSettings() {
        final MVPRightSideBarView activity = getSideBarView();
        if (activity != null) {
            activity.launchSettingsActivity(getCurrentRoom().getId());
        }
    }

    /**
     * A count of zero or less shows the plain label with the button disabled. A count such as 3
     * formats the with-count label and enables it.
     */
    private void setPinnedText(int size) {
        String text;
        boolean enabled;
        if (size <= 0) {
            text = resourceUtils.getString(R.string.right_drawer_pinned_items);
            enabled = false;
        } else {
            text = resourceUtils.getString(R.string.right_drawer_pinned_items_with_count, size);
            enabled = true;
        }

        MVPRightSideBarView view = getSideBarView();
        if (view != null) {
            view.setupPinnedItemsButton(text, enabled);
        }
    }

    /**
     * Same rule as the pinned button: a count of 0 gives a disabled plain label, and 12 gives an
     * enabled label formatted with 12.
     */
    private void setStarredText(int size) {
        String text;
        boolean enabled;
        if (size <= 0) {
            text = resourceUtils.getString(R.string.right_drawer_starred_items);
            enabled = false;
        } else {
            text = resourceUtils.getString(R.string.right_drawer_starred_items_with_count, size);
            enabled = true;
        }

        MVPRightSideBarView view = getSideBarView();
        if (view != null) {
            view.setupStarredItemsButton(text, enabled);
        }
    }

    /**
     * Same rule for uploaded files: the button is enabled only for a positive count.
     */
    private void setUploadedText(int size) {
        String text;
        boolean enabled;
        if (size <= 0) {
            text = resourceUtils.getString(R.string.right_drawer_uploaded_items);
            enabled = false;
        } else {
            text = resourceUtils.getString(R.string.right_drawer_uploaded_items_with_count, size);
            enabled = true;
        }

        MVPRightSideBarView view = getSideBarView();
        if (view != null) {
            view.setupUploadedItemsButton(text, enabled);
        }
    }

    /**
     * Loads from the database first and then the server, and only when there is a current room.
     */
    @Override
    public void firstUpdateFilesRepo() {
        if (getCurrentRoom() != null) {
            updateUploadFilesFromDb(getCurrentRoom().getId());
        }
    }

    /**
     * Without a known current user nothing is loaded. The database step runs on the io scheduler,
     * and the server requests start only when it completes; if it fails, the error is reported and
     * the server step is skipped.
     */
    private void updateUploadFilesFromDb(final long roomId) {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null) {
            subscriptions.add(
                    filesRepository.updateFilesDataFromDb(roomId, currentUser.getId())
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> updateUploadFilesFromServer(roomId), ErrorReportingTool::report)
            );
        }
    }

    /**
     * Two separate requests, one for the room's files and one for the current user's files in that
     * room, each for 20 items and each passing true with its data. They run independently, so
     * either may finish first.
     */
    private void updateUploadFilesFromServer(final long roomId) {
        {
            final UploadFilesByRoomExecutor executor = new UploadFilesByRoomExecutor(aimChatApplication);
            executor.setRoomId(roomId);
            executor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            executor.execute(data -> filesRepository.updateData(data, true));

            final UploadFilesByCurrentUserExecutor userExecutor = new UploadFilesByCurrentUserExecutor(aimChatApplication);
            userExecutor.setRoomId(roomId);
            userExecutor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            userExecutor.execute(data -> filesRepository.updateUserData(data, true));
        }
    }

    @Override
    public void firstUpdateStarredRepo() {
        if (getCurrentRoom() != null) {
            updateStarredFromDb(getCurrentRoom().getId());
        }
    }

    /**
     * Unlike the files path, this needs no current user. Server requests follow only when the
     * database update completes.
     */
    private void updateStarredFromDb(final long roomId) {
        subscriptions.add(
                starredRepository.updateStarredDataFromDb(roomId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> updateStarredFromServer(roomId), ErrorReportingTool::report)
        );
    }

    /**
     * Three independent requests, for all starred items, starred text messages and starred files.
     * Null results are skipped for the message and file lists, while the first list's data is
     * passed on as received.
     */
    private void updateStarredFromServer(final long roomId) {
        {
            final GetStarredByRoomExecutor executor = new GetStarredByRoomExecutor(aimChatApplication);
            executor.setRoomId(roomId);
            executor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            executor.execute(data -> starredRepository.updateData(data, true));

            final GetStarredTextMessagesExecutor starredMessageExecutor = new GetStarredTextMessagesExecutor(aimChatApplication);
            starredMessageExecutor.setRoomId(roomId);
            starredMessageExecutor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            starredMessageExecutor.execute(data -> {
                if (data != null) {
                    starredRepository.updateMessagesData(data, true);
                }
            });

            final GetStarredFilesExecutor starredFilesExecutor = new GetStarredFilesExecutor(aimChatApplication);
            starredFilesExecutor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            starredFilesExecutor.setRoomId(roomId);
            starredFilesExecutor.execute(data -> {
                if (data != null) {
                    starredRepository.updateFilesData(data, true);
                }
            });
        }
    }

    /**
     * Pinned items skip the database step and go straight to the server, with false for
     * writeToDatabase.
     */
    @Override
    public void firstUpdatePinnedRepo() {
        if (getCurrentRoom() != null) {
            updatePinnedFromServer(getCurrentRoom().getId(), false);
        }
    }

    /**
     * writeToDatabase is forwarded unchanged to all three repository updates, and a null result
     * from any request is skipped.
     */
    private void updatePinnedFromServer(final long roomId, boolean writeToDatabase) {
        {
            final GetPinnedItemsExecutor executor = new GetPinnedItemsExecutor(aimChatApplication);
            executor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            executor.setRoomId(roomId);
            executor.execute(data -> {
                if (data != null) {
                    pinnedRepository.updateData(data, writeToDatabase);
                }
            });

            final GetPinnedMessagesExecutor messageExecutor = new GetPinnedMessagesExecutor(aimChatApplication);
            messageExecutor.setRoomId(roomId);
            messageExecutor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            messageExecutor.execute(data -> {
                if (data != null) {
                    pinnedRepository.updateMessagesData(data, writeToDatabase);
                }
            });

            final GetPinnedFilesExecutor fileExecutor = new GetPinnedFilesExecutor(aimChatApplication);
            fileExecutor.setRoomId(roomId);
            fileExecutor.setQuantity(QUANTITY_INITIAL_DATA_IN_LIST);
            fileExecutor.execute(data -> {
                if (data != null) {
                    pinnedRepository.updateFilesData(data, writeToDatabase);
                }
            });
        }
    }

    /**
     * The loaded counts become the repositories' totals, which reach the buttons through the
     * onStart streams. On any error all three totals are set to 0, so every button shows its
     * plain, disabled label.
     */
    @Override
    public void loadAdditionalData() {
        if (getCurrentRoom() != null) {
            final long roomId = getCurrentRoom().getId();
            getAdditionalDataUseCase.setData(roomId);
            subscriptions.add(
                    getAdditionalDataUseCase
                            .execute(false)
                            .subscribeOn(Schedulers.io())
                            .subscribe(data -> {
                                pinnedRepository.setTotalItems(data.getPinnedMessages());
                                starredRepository.setTotalItems(data.getStarredMessages());
                                filesRepository.setTotalItems(data.getUploadedFiles());
                            }, e -> {
                                pinnedRepository.setTotalItems(0);
                                starredRepository.setTotalItems(0);
                                filesRepository.setTotalItems(0);
                            }));
        }
    }

    /**
     * Only the success result is handled here; it goes straight to the repository.
     */
    @Override
    public void loadRoomAdmins() {
        if (getCurrentRoom() != null) {
            final long roomId = getCurrentRoom().getId();
            final GetAdminsExecutor executor = new GetAdminsExecutor(aimChatApplication);
            executor.setRoomId(roomId);
            // The room id is taken when the request is made, so the admins are stored under the
            // room they were requested for.
            executor.execute(data -> chatroomsRepository.addAdmins(roomId, data));
        }
    }

    /**
     * Compares the exact class, so only NoInternetConnectionException itself, and not a subclass,
     * shows the toast. Any other error is ignored here.
     */
    private void handleNoInternetError(Throwable throwable) {
        if (throwable.getClass() == NoInternetConnectionException.class) {
            toastUtils.showShortToast(errorMessageHelper.getErrorMessage());
        }
    }
}
