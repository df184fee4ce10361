/*
 * Drives the detail screen for one chat message, image or video. On attach it loads the current
 * room, the current user and, in a direct room, the other user's lock state, then fetches the
 * message's sender and fills the author header. Once that data is in, prepareMenu decides which of
 * the star, pin, share, download and delete actions the view shows, and requests made before the
 * message was known (menu redraw, file download) are replayed from flags. Two disposable groups
 * are kept: compositeDisposable for per-attach loads, cleared on detach, and subscription for
 * repository watchers and deletes, which callers start and clear themselves.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.PinMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StarMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseDetailView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class BaseDetailPresenter extends BaseUserActivityPresenterImpl {

    /**
     * Passed to every StarMessageExecutor and PinMessageExecutor created for a request.
     */
    private final AimChatApplication aimChatApplication;
    /**
     * Holds per-attach work (lock lookup, sender fetch, local-message reload); cleared in
     * onDetachView so these callbacks stop reaching a detached view.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase;
    private final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase;
    private final ResourceUtils resourceUtils;
    private final ChatroomsRepository chatroomsRepository;
    private final DownloadManagerWrapper downloadManagerWrapper;
    private final DraftsRepository draftsRepository;
    private final CurrentUserRepository currentUserRepository;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final GetLocalMessageUseCase getLocalMessageUseCase;
    private final DeleteMessageUseCase deleteMessageUseCase;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    /**
     * Holds repository watchers and delete requests; filled by subscribeToRepositoriesChanges and
     * deleteMessage, and cleared only by unSubscribeToRepository, independent of attach and
     * detach.
     */
    private final CompositeDisposable subscription;

    /**
     * Weak, so the presenter does not keep a closed screen alive; set in onAttachView and nulled
     * in onDetachView, and every get() call here assumes an attached view.
     */
    private WeakReference<MVPBaseDetailView> baseDetailView;
    /**
     * Selects video or image wording for the pin and star titles; changed only by setIsVideo.
     */
    private boolean isVideo = false;

    /**
     * URL of a download requested before the message was known; consumed by onFullDataLoaded.
     */
    private String pendingFileUrl;
    /**
     * When true, prepareMenu hides delete as its last step, even for own or pending messages.
     */
    private boolean isDirectWithLocked = false;
    /**
     * Set when prepareMenu runs with no message yet, so onFullDataLoaded draws the menu later.
     */
    private boolean menuUpdateRequired = false;
    private boolean fileLoadingRequired = false;

    private RoomView room;
    private MessageEntity message;
    private UserEntity userSender;
    private UserEntity currentUser;

    @Inject
    public BaseDetailPresenter(final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
            final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
            final ChatroomsRepository chatroomsRepository, final ResourceUtils resourceUtils,
            final DownloadManagerWrapper downloadManagerWrapper,
            final DraftsRepository draftsRepository, final AimChatApplication aimChatApplication,
            final CurrentUserRepository currentUserRepository,
            final GetUserByIdUseCase getUserByIdUseCase,
            final GetUserByNameUseCase getUserByNameUseCase,
            final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
            final GetLocalMessageUseCase getLocalMessageUseCase,
            final DeleteMessageUseCase deleteMessageUseCase, final ObserveLocalUsersUseCase observeUsersUseCase,
            final NetworkProvider networkProvider) {
        super(chatroomsRepository, networkProvider, currentUserRepository, null);
        this.observeMessagesOfCurrentRoomUseCase = observeMessagesOfCurrentRoomUseCase;
        this.subscribeForDeletingMessageOfCurrentRoomUseCase = subscribeForDeletingMessageOfCurrentRoomUseCase;
        this.resourceUtils = resourceUtils;
        this.downloadManagerWrapper = downloadManagerWrapper;
        this.draftsRepository = draftsRepository;
        this.aimChatApplication = aimChatApplication;
        this.currentUserRepository = currentUserRepository;
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.getLocalMessageUseCase = getLocalMessageUseCase;
        this.deleteMessageUseCase = deleteMessageUseCase;
        this.observeUsersUseCase = observeUsersUseCase;
        this.subscription = new CompositeDisposable();
        this.chatroomsRepository = chatroomsRepository;
    }

    /**
     * Runs on every attach. In a direct room the message is applied only after the other user's
     * lock state is known, so the first menu already reflects it. If that lookup fails, the
     * message is applied as if the other user were not locked.
     */
    private void initData(MessageEntity message) {
        // Read again on every attach, so a room change between attaches is picked up.
        this.room = chatroomsRepository.getCurrentRoom();
        // Seeds the id comparison in onUsersRepositoryUpdated; while null, user updates are
        // ignored.
        currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // In a direct room, actions are restricted if the other user is locked
        if (room != null && room.isDirect()) {
            // The room name serves as the lookup key for the other participant of a direct room.
            compositeDisposable.add(getUserByNameUseCase.execute(room.getName())
                    .subscribe((user) -> {
                        isDirectWithLocked = user.isLocked();
                        onCurrentMessageRetrieved(message);
                    }, e -> {
                        isDirectWithLocked = false;
                        ErrorReportingTool.report(e);
                        onCurrentMessageRetrieved(message);
                    }));
        } else {
            onCurrentMessageRetrieved(message);
        }
    }

    /**
     * Added to compositeDisposable, so it is disposed when the view detaches.
     */
    private void initSenderUser(final long userId) {
        compositeDisposable.add(getUserByIdUseCase.execute(userId)
                .subscribe(sender -> {
                    userSender = sender;
                    onFullDataLoaded();
                }, ErrorReportingTool::report));
    }

    /**
     * Runs once the sender is loaded: header first, then whatever prepareMenu or
     * onFileLoadingRequired deferred while message was null; the replayed calls reset their own
     * flags because message is set by now.
     */
    protected void onFullDataLoaded() {
        prepareAuthor();
        if (menuUpdateRequired) {
            prepareMenu();
        }
        if (fileLoadingRequired) {
            onFileLoadingRequired(pendingFileUrl);
        }
    }

    /**
     * From here on message is non-null, so prepareMenu and onFileLoadingRequired act at once
     * instead of deferring, even before the sender arrives.
     */
    private void onCurrentMessageRetrieved(MessageEntity currentMessage) {
        this.message = currentMessage;
        initSenderUser(currentMessage.getSender());
    }

    @SuppressWarnings("unchecked")
    public void subscribeToRepositoriesChanges() {
        // Both watchers go into subscription, so calling this twice without
        // unSubscribeToRepository leaves two listeners of each kind.
        subscribeToMessageRepositoryChanges();
        subscribeToUserRepositoryChanges();
    }

    @SuppressWarnings("unchecked")
    void subscribeToMessageRepositoryChanges() {
        subscription.add(observeMessagesOfCurrentRoomUseCase.execute(null)
                .subscribe(this::onMessageRepositoryUpdated, ErrorReportingTool::report));
        // Deletions arrive on a separate stream from updates; each one is checked against the
        // shown message in onMessageDeleted.
        subscription.add(subscribeForDeletingMessageOfCurrentRoomUseCase.execute(null)
                .subscribe(it -> onMessageDeleted(it), ErrorReportingTool::report));
    }

    @SuppressWarnings("unchecked")
    void subscribeToUserRepositoryChanges() {
        subscription.add(observeUsersUseCase.execute(null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> onUsersRepositoryUpdated(users), ErrorReportingTool::report));
    }

    /**
     * Ignores updates until both message and sender are loaded, so the menu is not drawn ahead of
     * onFullDataLoaded; then looks this message up by id in the emitted list and redraws the menu
     * from the new copy, for example after another client pins it.
     */
    void onMessageRepositoryUpdated(List<MessageEntity> messages) {
        if (message != null && userSender != null) {
            MessageEntity changedMessage = IdentifiableUtils.getById(messages, message.getId());
            if (changedMessage != null) {
                refreshMenu(changedMessage);
            }
        }
    }

    /**
     * Keeps currentUser and userSender current and redraws only what changed: if the sender goes
     * from online to online and muted, prepareIconStatus(true, true) shows the do-not-disturb
     * icon, while only an avatar id change reloads the avatar.
     */
    private void onUsersRepositoryUpdated(List<UserEntity> updatedUsers) {
        if (currentUser == null || message == null) {
            return;
        }

        // Before the sender is fetched, its id comes from the message, so an update can fill
        // userSender early without any redraw.
        final long senderId = userSender != null ? userSender.getId() : message.getSender();

        for (UserEntity updatedUser : updatedUsers) {
            if (currentUser.getId() == updatedUser.getId()) {
                currentUser = updatedUser;
            }
            if (senderId == updatedUser.getId()) {
                if (userSender != null) {
                    if (!TextUtils.equals(userSender.getAvatarId(), updatedUser.getAvatarId())) {
                        baseDetailView.get().loadAvatar(updatedUser);
                    }
                    if (userSender.isOnline() != updatedUser.isOnline() || userSender
                            .isNotDisturb() != updatedUser.isNotDisturb() || userSender
                            .isMuted() != updatedUser.isMuted()) {
                        prepareIconStatus(updatedUser.isOnline(),
                                updatedUser.isMuted() || updatedUser.isNotDisturb());
                    }
                }
                userSender = updatedUser;
            }
        }
    }

    /**
     * Replaces the held message, so later star or pin toggles act on this copy.
     */
    void refreshMenu(MessageEntity message) {
        this.message = message;
        prepareMenu();
    }

    /**
     * Closes the screen only when the deleted message is the one shown; other deletions in the
     * room are ignored.
     */
    private void onMessageDeleted(MessageEntity deletedMessage) {
        if (message != null && message.getId() == deletedMessage.getId()) {
            baseDetailView.get().finishActivity();
        }
    }

    /**
     * Starts from all actions hidden and shows only what applies. A pending message offers only
     * delete; with a locked direct partner that delete is hidden again at the end, leaving no
     * actions.
     */
    public void prepareMenu() {
        if (message == null) {
            menuUpdateRequired = true;
            return;
        }
        menuUpdateRequired = false;
        clearMenu();

        if (message.isPending()) {
            baseDetailView.get().deleteViewIsVisible(true);
        } else {
            prepareMenuForMessage();
        }

        if (isDirectWithLocked) {
            baseDetailView.get().deleteViewIsVisible(false);
        }
    }

    /**
     * Own messages get delete. For non-stickers, pin and star appear only if the current user's id
     * is among the room members, and download appears for any non-sticker; share uses the same
     * membership test. A sticker gets at most delete.
     */
    private void prepareMenuForMessage() {
        long currentUserId = currentUserRepository.getCurrentUserId();
        if (message.getSender() == currentUserId) {
            baseDetailView.get().deleteViewIsVisible(true);
        }

        if (!isMessageSticker(message)) {
            if (room != null && room.getMembers().contains(currentUserId)) {
                baseDetailView.get().pinViewIsVisible(true);

                if (message.isPinned()) {
                    baseDetailView.get().pinViewSetState(this.isVideo ?
                            this.resourceUtils.getString(R.string.menu_unpin_video) :
                            this.resourceUtils.getString(R.string.menu_unpin_image));
                } else {
                    baseDetailView.get().pinViewSetState(this.isVideo ?
                            this.resourceUtils.getString(R.string.menu_pin_video) :
                            this.resourceUtils.getString(R.string.menu_pin_image));
                }

                baseDetailView.get().starViewIsVisible(true);

                if (message.isStarred()) {

                    baseDetailView.get().starViewSetTitle(this.isVideo ?
                            this.resourceUtils.getString(R.string.menu_unstar_video) :
                            this.resourceUtils.getString(R.string.menu_unstar_image));
                } else {
                    baseDetailView.get().starViewSetTitle(this.isVideo ?
                            this.resourceUtils.getString(R.string.menu_star_video) :
                            this.resourceUtils.getString(R.string.menu_star_image));
                }
            } else {
                baseDetailView.get().pinViewIsVisible(false);
                baseDetailView.get().starViewIsVisible(false);
            }

            baseDetailView.get().downloadViewIsVisible(true);
        }

        if (room != null && !isMessageSticker(message) && room.getMembers().contains(currentUserId)) {
            baseDetailView.get().shareViewIsVisible(true);
        }
    }

    /**
     * Hides all five actions so prepareMenu can show just those that apply.
     */
    void clearMenu() {
        baseDetailView.get().starViewIsVisible(false);
        baseDetailView.get().shareViewIsVisible(false);
        baseDetailView.get().downloadViewIsVisible(false);
        baseDetailView.get().pinViewIsVisible(false);
        baseDetailView.get().deleteViewIsVisible(false);
    }

    public void unSubscribeToRepository() {
        // Cleared, not disposed: the watchers and requests added after a restart still run.
        subscription.clear();
    }

    /**
     * Case-insensitive match on the type string; a null type is not a sticker, since
     * equalsIgnoreCase(null) returns false.
     */
    private boolean isMessageSticker(MessageEntity message) {
        return "STICKER".equalsIgnoreCase(message.getMessageType());
    }

    /**
     * Optimistic: the starred flag flips and the menu redraws at once, before the server answers;
     * on any non-200 response the stored copy is reloaded so the menu shows the stored state.
     */
    public void starMessage() {
        if (this.message != null) {

            StarMessageExecutor restClientBuilder = new StarMessageExecutor(aimChatApplication);
            restClientBuilder.setMessage(this.message);
            restClientBuilder.execute(response -> {

                if (response.code() != 200) {
                    refreshMenu();
                }
                Log.e("okhttp",
                        "responseBodyResponse code-----> " + response.code());
            });

            // An unstarred image shows menu_star_image; after this flip its title becomes
            // menu_unstar_image.
            this.message.setStarred(! this.message.isStarred());
            refreshMenu(this.message);
        }
    }

    /**
     * Re-reads the message by id from local storage and redraws from it; if the lookup completes
     * empty, refreshMenu(null) clears message so prepareMenu defers; errors are only reported.
     */
    private void refreshMenu() {
        if (this.message != null) {
            compositeDisposable.add(getLocalMessageUseCase.execute(message.getId())
                    .subscribe(this::refreshMenu, ErrorReportingTool::report, () -> refreshMenu(null)));
        }
    }

    /**
     * Same optimistic pattern as starMessage, applied to the pinned flag and the pin and unpin
     * titles.
     */
    public void pinMessage() {
        if (this.message != null) {

            PinMessageExecutor restClientBuilder = new PinMessageExecutor(aimChatApplication);
            restClientBuilder.setMessage(this.message);
            restClientBuilder.execute(response -> {

                if (response.code() != 200) {
                    refreshMenu();
                }
                Log.e("okhttp",
                        "responseBodyResponse code-----> " + response.code());
            });

            this.message.setPinned(! this.message.isPinned());
            refreshMenu(this.message);
        }
    }

    public MessageEntity getMessage() {
        return message;
    }

    /**
     * Hands the held message to the drafts repository; pending messages are the case where
     * prepareMenu shows delete regardless of sender.
     */
    public void removePendingMessage() {
        draftsRepository.removePendingMessage(message);
    }

    /**
     * Added to subscription rather than compositeDisposable, so the delete keeps running after
     * detach; the empty completion does nothing, and the screen closes through onMessageDeleted
     * when the deletion stream emits.
     */
    public void deleteMessage() {
        subscription.add(deleteMessageUseCase.execute(message)
                .subscribe(() -> {}, ErrorReportingTool::report));
    }

    /**
     * Needs both userSender and message set; within this class it is called only from
     * onFullDataLoaded, after both are loaded.
     */
    public void prepareAuthor() {
        baseDetailView.get().loadAvatar(userSender);
        prepareIconStatus(this.userSender.isOnline(),
                this.userSender.isMuted() || this.userSender.isNotDisturb());
        baseDetailView.get().setUserName(this.userSender.getUsername());
        baseDetailView.get().setTextUserStatus(this.userSender.getWhatIDo());
        baseDetailView.get().setDate(
                FormatUtils.getFormattedDate(this.message.getCreated(), FormatUtils.DateFormat.DETAIL));
    }

    /**
     * Boxed to allow an unknown state: null isOnline gives no icon, false gives the inactive icon,
     * true with muted or do-not-disturb gives the dnd icon, true otherwise the online icon.
     */
    void prepareIconStatus(Boolean isOnline, Boolean isMutedOrDnd) {
        Drawable icon = null;

        if (isOnline != null) {
            icon = resourceUtils.getDrawableFromResource(R.drawable.icon_nonactive_status);
            if (isOnline) {
                if (isMutedOrDnd != null && isMutedOrDnd) {
                    icon = resourceUtils.getDrawableFromResource(R.drawable.icon_status_dnd);
                } else {
                    icon = resourceUtils.getDrawableFromResource(R.drawable.icon_status);
                }
            }
        }

        baseDetailView.get().setIconUserStatus(icon);
    }

    /**
     * Only the latest URL is kept, so a second call before the message loads replaces the first;
     * file name and size come from the message.
     */
    public void onFileLoadingRequired(String url) {
        // Defer the download until the message has been loaded
        if (message == null) {
            pendingFileUrl = url;
            fileLoadingRequired = true;
        } else {
            fileLoadingRequired = false;
            pendingFileUrl = null;
            downloadManagerWrapper.loadFile(url, message.getFileName(), message.getFileSize());
        }
    }

    /**
     * Clearing compositeDisposable cancels pending loads before the view reference is dropped;
     * subscription is left running.
     */
    public void onDetachView() {
        dispose();
        compositeDisposable.clear();
        if(baseDetailView != null) {
            baseDetailView.clear();
            baseDetailView = null;
        }
    }

    /**
     * Must come before any menu or author method, since they dereference baseDetailView; each
     * attach reruns initData, reloading room, user and sender.
     */
    public void onAttachView(MVPBaseDetailView baseDetailView, MessageEntity message) {
        this.baseDetailView = new WeakReference<>(baseDetailView);
        initData(message);
    }

    /**
     * Takes effect at the next prepareMenu; an already drawn menu keeps its old titles.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
    
}
