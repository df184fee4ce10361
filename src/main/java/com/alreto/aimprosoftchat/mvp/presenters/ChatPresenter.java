package com.alreto.aimprosoftchat.mvp.presenters;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;
import com.alreto.aimprosoftchat.injectors.scopes.ChatScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ChatMessage;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo;
import com.alreto.aimprosoftchat.mvp.models.RoomAdminsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.TypingEvent;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.SubscribeForMessageShowingUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.ScrollBehavior;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.GetAdminsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.GetLDAPSettingsExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.MarkAsReadExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.MarkUnreadExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.PinMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.RoomSubscriptionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.SendMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StarMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFileExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UserIsTypingUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.EditMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetInitMessagesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesRangeUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.RefreshMessagesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.Source;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForNewMessagesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForUpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetLocalUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPChatView;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.PushNotificationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationStartApplicationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.AudioManagerUtils;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.utils.FileUtils;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.MentionUtils;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.TextParseUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.mappers.DirectUserDataMapper;
import com.alreto.aimprosoftchat.utils.mappers.MentionItemsMapper;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;
import com.alreto.aimprosoftchat.utils.view.ScrollBehaviourDef;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

/**
 * Presenter for the chat screen. It switches rooms, loads the first page and further pages of
 * messages, shows pending (outgoing) messages, tracks unread state and typing users, and runs
 * uploads. The view is held through a WeakReference and cleared in onDestroy, so every view call
 * first checks for null.
 */
@ChatScope
public class ChatPresenter {

    /**
     * Outgoing typing events are throttled to at most one per 3000 ms. The first call always
     * sends, because lastUserTypingEventTime starts at 0. Example: keystrokes at t=0, 1000 and
     * 3500 ms send at 0 and 3500 only, since 3500 - 0 > 3000.
     */
    private static final int SEND_TYPING_EVENT_THRESHOLD = 3000;
    /**
     * The incoming typing line is cleared 3500 ms after the last time a new name was added to it.
     * Repeat events from a name already listed do not restart this timer.
     */
    private static final int TYPING_TIMER_DELAY = 3500;

    /**
     * Paging uses its own executor so loadInitialMessages can cancel page requests still in flight
     * without dropping unrelated requests.
     */
    private final RequestExecutor requestExecutor = new RequestExecutor();
    private final RequestExecutor pagingRequestExecutor = new RequestExecutor();
    private final CompositeDisposable observableCompositeDisposable = new CompositeDisposable();
    /**
     * Cleared before every initial or range load and on room switch, so a late result from an
     * earlier load cannot be displayed over a newer one.
     */
    private final CompositeDisposable getInitMessagesDisposable = new CompositeDisposable();
    private final CompositeDisposable typingTimerCompositeDisposable = new CompositeDisposable();
    /**
     * Together with countOfDeletingMessages, this is cleared only when the last pending mapping
     * job has emitted, so clearing never cancels a job still running.
     */
    private final CompositeDisposable prepareItemForMessageDeletingDisposable = new CompositeDisposable();
    /**
     * Together with countOfUpdatedMessages, this is cleared only when the last pending mapping job
     * has emitted.
     */
    private final CompositeDisposable prepareItemForUpdateDisposable = new CompositeDisposable();
    private final CompositeDisposable uploadFileCompositeDisposable = new CompositeDisposable();
    private final CompositeDisposable audioDisposable = new CompositeDisposable();
    /**
     * Rebuilt in onActivityCreated. A non-zero size there also shows that the screen was created
     * before.
     */
    private final CompositeDisposable onStartSubscriptions = new CompositeDisposable();
    private final CompositeDisposable mentionDataSubscription = new CompositeDisposable();
    private final CompositeDisposable currentUserDisposable = new CompositeDisposable();
    private final EditMessageUseCase editMessageUseCase;
    private final RefreshMessagesUseCase refreshMessagesUseCase;
    private final GetInitMessagesUseCase getInitMessagesUseCase;
    private final UpdateMessageUseCase updateMessageUseCase;
    private final GetMessageOfCurrentRoomUseCase getMessageOfCurrentRoomUseCase;
    private final GetMessagesRangeUseCase getMessagesRangeUseCase;
    private final SubscribeForUpdateMessageUseCase subscribeForUpdateMessageUseCase;
    private final SubscribeForMessageShowingUseCase subscribeForMessageShowingUseCase;
    private final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase;
    private final DeleteMessageUseCase deleteMessageUseCase;
    private final SubscribeForNewMessagesUseCase subscribeForNewMessagesUseCase;
    private final GetMessagesPageUseCase getMessagesPageUseCase;
    private final ShowMessageUseCase showMessageUseCase;
    private final ChatroomsRepository mRooms;
    private final PinnedMessagesRepository pinnedRepo;
    private final FilesRepository filesRepository;
    private final StarredMessagesRepository starredRepository;
    private final PreferencesRepository mPreferences;
    private final DraftsRepository mDrafts;
    private final NetworkProvider networkProvider;
    private final ResourceUtils resourceUtils;
    private final FilesAssociationsHolder filesAssociationsHolder;
    private final AudioManagerUtils audioManagerUtils;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final GetLocalUserByIdUseCase getLocalUserByIdUseCase;
    private final CurrentUserRepository currentUserRepository;
    private final GetActiveUsersUseCase getActiveUsersUseCase;
    private final UpdateUserUseCase updateUserUseCase;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final UserIsTypingUseCase userIsTypingUseCase;
    private final AimChatApplication application;
    private final PushNotificationsManager pushNotificationsManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final ToastUtils toastUtils;
    private final EventSaverUtils eventSaverUtils;
    private final GetCurrentUserUseCase getCurrentUserUseCase;
    private final PushNotificationsHelper pushNotificationsHelper;
    private final GetAdditionalDataUseCase additionalDataUseCase;
    private final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase;
    private final TextParseUtils textParseUtils;

    private WeakReference<MVPChatView> mChatView;
    private BroadcastReceiver mReceiver;
    /**
     * -1 means no scroll target. Only positive ids are acted on.
     */
    private long pendingScrollToMessage = -1;
    private boolean loading;
    private boolean oldestMessageLoaded = false;
    private boolean newestMessageLoaded = false;
    private boolean isDirectWithLockedUser = false;
    private boolean showUnreadMessage = false;
    private boolean scrollToBottomWhenUnread = true;
    private boolean scrollToBottomAfterLoadMedia = false;
    /**
     * Message to position the list on after the next display. Null means the list scrolls to the
     * bottom.
     */
    private MessageEntity messageToScroll = null;
    private MessageEntity lastEditedMessageObject;
    private boolean infoUpdate = false;
    private MessageListModelMapper mapper;
    private DirectUserDataMapper directUserDataMapper;
    private LinkedList<String> typingUsers = new LinkedList<>();
    private long lastUserTypingEventTime;
    private boolean isVisible = true;
    /**
     * Id of the oldest unread message shown by the unread marker. -1 means there is no marker.
     */
    private long unreadId = -1;
    /**
     * While true, the next message from another user goes through the unread path instead of
     * auto-scrolling.
     */
    private boolean isFirstLaunchRoom = false;
    /**
     * Number of deletion mapping jobs started but not yet emitted.
     */
    private int countOfDeletingMessages;
    /**
     * Number of update mapping jobs started but not yet emitted.
     */
    private int countOfUpdatedMessages;

    @Inject
    public ChatPresenter(final ChatroomsRepository roomsRepo,
                         final PinnedMessagesRepository pinnedMessagesRepo, final PreferencesRepository prefsRepo,
                         final DraftsRepository draftsRepo, final NetworkProvider network,
                         final FilesAssociationsHolder filesAssociationsHolder,
                         final StarredMessagesRepository starredRepository,
                         final FilesRepository filesRepository, final EditMessageUseCase editMessageUseCase,
                         final MessageListModelMapper messageListModelMapper,
                         final ResourceUtils resourceUtils, final RefreshMessagesUseCase refreshMessagesUseCase,
                         final AudioManagerUtils audioManagerUtils,
                         final PushNotificationsManager pushNotificationsManager,
                         final PushNotificationsHelper pushNotificationsHelper,
                         final GetInitMessagesUseCase getInitMessagesUseCase,
                         final UpdateMessageUseCase updateMessageUseCase,
                         final AimChatApplication aimChatApplication,
                         final GetUserByNameUseCase getUserByNameUseCase,
                         final GetUserByIdUseCase getUserByIdUseCase,
                         final GetLocalUserByIdUseCase getLocalUserByIdUseCase,
                         final CurrentUserRepository currentUserRepository,
                         final GetActiveUsersUseCase getActiveUsersUseCase,
                         final UpdateUserUseCase updateUserUseCase,
                         final ObserveLocalUsersUseCase observeUsersUseCase,
                         final ErrorMessageHelper errorMessageHelper,
                         final GetMessageOfCurrentRoomUseCase getMessageOfCurrentRoomUseCase,
                         final GetMessagesRangeUseCase getMessagesRangeUseCase,
                         final UserIsTypingUseCase userIsTypingUseCase,
                         final SubscribeForUpdateMessageUseCase subscribeForUpdateMessageUseCase,
                         final SubscribeForMessageShowingUseCase subscribeForMessageShowingUseCase,
                         final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
                         final DeleteMessageUseCase deleteMessageUseCase,
                         final SubscribeForNewMessagesUseCase subscribeForNewMessagesUseCase,
                         final GetMessagesPageUseCase getMessagesPageUseCase,
                         final ToastUtils toastUtils,
                         final EventSaverUtils eventSaverUtils,
                         final ShowMessageUseCase showMessageUseCase,
                         final GetCurrentUserUseCase getCurrentUserUseCase,
                         final DirectUserDataMapper directUserDataMapper,
                         final GetAdditionalDataUseCase additionalDataUseCase,
                         final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase,
                         final TextParseUtils textParseUtils) {
        this.editMessageUseCase = editMessageUseCase;
        this.refreshMessagesUseCase = refreshMessagesUseCase;
        this.getInitMessagesUseCase = getInitMessagesUseCase;
        this.updateMessageUseCase = updateMessageUseCase;
        this.getMessageOfCurrentRoomUseCase = getMessageOfCurrentRoomUseCase;
        this.getMessagesRangeUseCase = getMessagesRangeUseCase;
        this.subscribeForUpdateMessageUseCase = subscribeForUpdateMessageUseCase;
        this.subscribeForMessageShowingUseCase = subscribeForMessageShowingUseCase;
        this.subscribeForDeletingMessageOfCurrentRoomUseCase = subscribeForDeletingMessageOfCurrentRoomUseCase;
        this.deleteMessageUseCase = deleteMessageUseCase;
        this.subscribeForNewMessagesUseCase = subscribeForNewMessagesUseCase;
        this.getMessagesPageUseCase = getMessagesPageUseCase;
        this.showMessageUseCase = showMessageUseCase;
        this.mRooms = roomsRepo;
        this.pinnedRepo = pinnedMessagesRepo;
        this.filesRepository = filesRepository;
        this.starredRepository = starredRepository;
        this.mPreferences = prefsRepo;
        this.mDrafts = draftsRepo;
        this.networkProvider = network;
        this.resourceUtils = resourceUtils;
        this.filesAssociationsHolder = filesAssociationsHolder;
        this.audioManagerUtils = audioManagerUtils;
        this.mapper = messageListModelMapper;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.getLocalUserByIdUseCase = getLocalUserByIdUseCase;
        this.currentUserRepository = currentUserRepository;
        this.getActiveUsersUseCase = getActiveUsersUseCase;
        this.updateUserUseCase = updateUserUseCase;
        this.observeUsersUseCase = observeUsersUseCase;
        this.userIsTypingUseCase = userIsTypingUseCase;
        this.application = aimChatApplication;
        this.pushNotificationsManager = pushNotificationsManager;
        this.errorMessageHelper = errorMessageHelper;
        this.toastUtils = toastUtils;
        this.eventSaverUtils = eventSaverUtils;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
        this.pushNotificationsHelper = pushNotificationsHelper;
        this.directUserDataMapper = directUserDataMapper;
        this.additionalDataUseCase = additionalDataUseCase;
        this.saveAdditionalDataCountUseCase = saveAdditionalDataCountUseCase;
        this.textParseUtils = textParseUtils;
    }

    /**
     * Must be called before onActivityCreated. Several subscriptions capture the view once when
     * they are created (preview settings, audio updates, filler callbacks).
     */
    public void onAttach(MVPChatView mvpChatView) {
        mChatView = new WeakReference<>(mvpChatView);
    }

    /**
     * On each auth/sync signal, re-fetch admins, refresh the side panel and reload the chat. This
     * happens only while both a view and a current room exist.
     */
    private void subscribeOnNetworkChanges() {
        onStartSubscriptions
                .add(networkProvider
                        .getAuthAndSuncPublisher()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            RoomView currentChat = getCurrentRoom();
                            MVPChatView mvpChatView = getMVPView();

                            if (mvpChatView != null && currentChat != null) {
                                updateRoomAdmins(currentChat);
                                mvpChatView.updateRightSideFragment();
                                refreshChat();
                            }
                        }, ErrorReportingTool::report)
                );
    }

    /**
     * Runs on every change to the local users. A pending info update set by onUserInfoUpdated is
     * applied first. For a direct room, the partner's lock state is then re-read.
     */
    private void subscribeOnUserChanges() {
        onStartSubscriptions.add(
                observeUsersUseCase
                        .execute(null)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntities -> {
                            if (infoUpdate) {
                                performInfoUpdate();
                            }

                            RoomView curRoom = mRooms.getCurrentRoom();
                            if (curRoom != null && curRoom.isDirect()) {
                                requestUserData(userEntities, curRoom);
                            }
                        }, ErrorReportingTool::report)
        );
    }

    /**
     * A direct room is named after the partner, so the partner is looked up by room name. Lock
     * state and the message bar change only if that user is in the emitted list.
     */
    private void requestUserData(final List<UserEntity> userEntities, final RoomView curRoom) {
        requestExecutor.execute(getUserByNameUseCase.execute(curRoom.getName()),
                userEntity -> {
                    if (userEntities.contains(userEntity)) {
                        isDirectWithLockedUser = userEntity.isLocked();
                        configureMessageBar(mRooms.getCurrentRoom());
                        MVPChatView mvpChatView = getMVPView();
                        if (mvpChatView != null) {
                            mvpChatView.updateRightSideFragment();
                        }
                    }
                }, ChatPresenter.this::onMessageRetrieveError);
    }

    /**
     * Re-maps the rows on screen while bypassing the mapper cache, so changed user data shows up.
     * The flag is reset only when a view exists. Without a view, the update waits for the next
     * user change.
     */
    private void performInfoUpdate() {
        MVPChatView mvpChatView = getMVPView();
        if (mvpChatView != null) {
            List<MessageEntity> data = mapper.mapToEntity(mvpChatView.getDisplayingMessages());
            requestExecutor.execute(updateAdapterAsyncFromNonCache(data),
                    () -> updateListDataUi());
            infoUpdate = false;
        }
    }

    private void updateListDataUi() {
        MVPChatView mvpChatView = getMVPView();
        if (mvpChatView != null) {
            mvpChatView.updateListDataUI();
        }
    }

    /**
     * Request to show a given message. If it is in the current room and already displayed, the
     * list scrolls to it. If it is in the current room but not displayed, a page around it is
     * loaded. In another room, the message is kept in messageToScroll and the room is switched.
     */
    private void subscribeOnShowMessagesUpdates() {
        onStartSubscriptions.add(subscribeForMessageShowingUseCase
                .execute(null)
                .subscribe(messageEntity -> {
                    RoomView room = mRooms.getRoom(messageEntity.getRoomId());
                    MVPChatView mvpView = getMVPView();
                    if (mvpView == null) {
                        return;
                    }

                    if (mRooms.isCurrentRoom(room)) {
                        MessageListViewModel viewModel = IdentifiableUtils
                                .getById(mvpView.getDisplayingMessages(), messageEntity.getId());
                        if (viewModel != null) {
                            mvpView.showMessageInAdapter(viewModel.getHistoryView());
                        } else {
                            loadInitPageWithMessage(messageEntity.getId());
                        }

                        mRooms.notifyUpdate(room);
                    } else {
                        mvpView.showLoadingPreloader(true);
                        messageToScroll = messageEntity;
                        mRooms.showRoom(room);
                    }
                }, ErrorReportingTool::report));
    }

    private void subscribeOnRoomUpdates() {
        onStartSubscriptions.add(
                mRooms.getRoomUpdateObservable().
                        observeOn(AndroidSchedulers.mainThread())
                        .filter(this::isRoomHeaderNeedToBeUpdated)
                        .subscribe(this::onRoomUpdated, ErrorReportingTool::report));
    }

    /**
     * Only updates for the current room (same id) pass. Among those, a pass needs an equal name or
     * a change between private and public.
     */
    private boolean isRoomHeaderNeedToBeUpdated(RoomView updatedChatRoom) {
        RoomView currentRoom = getCurrentRoom();

        boolean result = false;

        if (currentRoom != null && getCurrentRoom().getId() == updatedChatRoom.getId()) {
            if (updatedChatRoom.getName().equals(currentRoom.getName())) {
                result = true;
            } else if (updatedChatRoom.isPrivate() && currentRoom.isPublic()) {
                result = true;
            } else if (currentRoom.isPrivate() && updatedChatRoom.isPublic()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * switchMap drops the additional-data fetch of an older switch when a newer switch arrives, so
     * only the latest switch reaches subscribe. Fetch errors are replaced by the event itself, so
     * a failed count never blocks the switch.
     */
    private void subscribeOnRoomSwitch() {
        onStartSubscriptions.add(
                mRooms
                        .getRoomSwitchObservable()
                        .switchMap(event -> {
                            // The use case is stateful: setData always directly precedes execute,
                            // here and at every other call site.
                            additionalDataUseCase.setData(event.getRoomView().getId());
                            return additionalDataUseCase.execute(true)
                                    .toObservable()
                                    .map(additionalDataCount -> event)
                                    .onErrorReturnItem(event);
                        })
                        .subscribe(event -> {
                            MVPChatView mvpView = getMVPView();

                            // The adapter and bottom panel are cleared only when the target is a
                            // different room. Re-showing the current room keeps its rows.
                            if (!mRooms.isCurrentRoom(event.getRoomView()) && mvpView != null) {
                                mvpView.clearAdapter();
                                mvpView.closeMessageBarBottomPanel();
                            }

                            updateUserTyping();
                            audioManagerUtils.stopPlay();
                            audioManagerUtils.clear();
                            unsubscribeFromAudioChanges();
                            // A pending scroll target must win over the bottom scroll that follows
                            // media loading.
                            if (messageToScroll != null) {
                                scrollToBottomAfterLoadMedia = false;
                            }
                            showRoom(event.getRoomView(), event.getMessageToShow());
                            updateRoomAdmins(event.getRoomView());
                        }, ErrorReportingTool::report)
        );
    }

    /**
     * Re-applies the header filler first. The messages reload and the subscription check run only
     * if the filler chain succeeds.
     */
    private void startInitMessagesData() {
        RoomView currentChat = mRooms.getCurrentRoom();

        if (currentChat != null) {
            requestExecutor.execute(getApplyFillerSingle(currentChat),
                    userEntity -> {
                        initMessagesData();
                        checkSubscription(currentChat);
                    }, ErrorReportingTool::report);
        }
    }

    private void subscribeForNewMessages() {
        onStartSubscriptions.add(
                subscribeForNewMessagesUseCase
                        .execute(null)
                        .subscribe(
                                messageEntity -> {
                                    // Every new message first updates the empty-state info of the
                                    // adapter.
                                    getMVPView().notifyTheVeryBeginning(MessageAdapter.NoMessagesInfoType.NEW_MESSAGE);
                                    onNewMessageReceived(messageEntity);
                                },
                                ErrorReportingTool::report)
        );
    }

    /**
     * Fills the room header and emits the user it looked up. For a direct room, the partner is
     * found by room name and shown as a direct filler. For other rooms, the author from the
     * additional-data count is looked up locally and shown with the counts. The view is captured
     * when this is called, not when the result arrives. If the lookup fails, no filler is set and
     * callers' success callbacks do not run.
     */
    private Single<UserEntity> getApplyFillerSingle(final RoomView currentChat) {
        additionalDataUseCase.setData(currentChat.getId());
        MVPChatView chatView = getMVPView();
        return currentChat.isDirect() ?
                additionalDataUseCase
                        .execute(false)
                        .flatMap(count -> getUserByNameUseCase
                                .execute(currentChat.getName())
                                .map(userEntity -> new Pair<>(count, userEntity))
                                .doOnSuccess(pair -> {
                                    if (chatView != null) {
                                        chatView.setDirectFiller(directUserDataMapper.transformDirect(pair.second));
                                    }
                                }).map(pair -> pair.second))
                :
                additionalDataUseCase.execute(false)
                        .flatMap(count -> getLocalUserByIdUseCase
                                .execute(count.getAuthor())
                                .map(userEntity -> new Pair<>(count, userEntity))
                                .doOnSuccess(pair -> {
                                    if (chatView != null) {
                                        chatView.setDefaultFiller(directUserDataMapper.transformRoom(currentChat,
                                                pair.second.getUsername(), pair.first));
                                    }
                                }))
                        .map(pair -> pair.second);

    }

    /**
     * Restores the draft, fetches LDAP settings only while none are stored, and then loads.
     * Setting scrollToBottomAfterLoadMedia here keeps the list at the bottom while media inside
     * the rows finishes loading.
     */
    private void initMessagesData() {
        MVPChatView mvpView = getMVPView();

        if (mvpView != null && getCurrentRoom() != null) {
            String draft = mDrafts.getDraft(getCurrentRoom().getId());
            mvpView.setMessageDraft(draft);
        }

        if (mPreferences.getEditUserFieldsStateNetworkModel() == null) {
            GetLDAPSettingsExecutor getLDAPSettingsExecutor =
                    new GetLDAPSettingsExecutor(application, mPreferences);
            getLDAPSettingsExecutor.execute();
        }

        scrollToBottomAfterLoadMedia = true;

        loadInitialMessages();
    }

    private void updateRoomAdmins(RoomView chatRoom) {
        GetAdminsExecutor getAdminsExecutor = new GetAdminsExecutor(application);
        getAdminsExecutor.setRoomId(chatRoom.getId());
        getAdminsExecutor.execute(
                roomAdminsResponse ->
                        mRooms.addAdmins(chatRoom.getId(), roomAdminsResponse));
    }

    /**
     * Drafts are persisted on every pause. isVisible = false stops incoming typing events from
     * showing. It also sends new messages from others through the unread path.
     */
    public void onPause() {
        currentUserDisposable.clear();
        mDrafts.saveDraftsToDb();
        isVisible = false;
    }

    /**
     * The receiver is set to null so initLocalMessageReceiver registers a new one on the next
     * creation.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(application).unregisterReceiver(mReceiver);
        mReceiver = null;
        requestExecutor.clear();
        pagingRequestExecutor.clear();
        observableCompositeDisposable.clear();
        onStartSubscriptions.clear();
        getInitMessagesDisposable.clear();
        uploadFileCompositeDisposable.clear();
        unsubscribeFromAudioChanges();
        typingTimerCompositeDisposable.clear();
        mentionDataSubscription.clear();

        if (mChatView != null) {
            mChatView.clear();
            mChatView = null;
        }
    }

    public void setupMessageBar() {
        RoomView currentRoom = mRooms.getCurrentRoom();
        if (currentRoom != null) {
            configureMessageBar(currentRoom);
        }
    }

    /**
     * Order matters. Adapter streams and user suggestions are set up before any load. An immediate
     * initial load happens only when offline or during the first login. Otherwise loading is left
     * to the room and current-room events subscribed below.
     */
    public void onActivityCreated() {
        subscribeToAdapterChanges();
        loadUserSuggestions();

        if (!networkProvider.hasInternetConnection() || networkProvider.isFirstLoginPerforming()) {
            // reset login flag to the initial state (false) and then init data
            networkProvider.setFirstLoginPerforming(false);
            loadInitialMessages();
        }

        initLocalMessageReceiver();

        // A non-empty set means an earlier creation subscribed. Only then, when the user is not
        // away from the newest rows and the room has unread messages, the room is marked read.
        // This check must run before the clear below.
        if (onStartSubscriptions.size() != 0 && !showUnreadMessage
                && getCurrentRoom() != null && getCurrentRoom().getUnreadMessages() > 0) {
            markMessageInCurRoomAsRead();
        }

        // Cleared before re-subscribing, so a re-created screen never receives each event twice.
        onStartSubscriptions.clear();
        mentionDataSubscription.clear();
        checkCollapsedPreviewSettings();
        subscribeToAudioChanges();
        subscribeOnRoomSwitch();
        subscribeOnRoomUpdates();
        subscribeOnCurrentRoomUpdates();
        subscribeOnShowMessagesUpdates();
        subscribeOnUserChanges();
        subscribeOnNetworkChanges();
        subscribeForNewMessages();
        // Set before the subscriptions that follow. loadInitialMessages resets it to false right
        // after it starts a load.
        setFirstLaunchRoom(true);
        subscribeToRoomChanges();
        subscribeToUserRepositoryChanges();
    }

    /**
     * Every emission of the current-chat publisher restarts the initial load.
     */
    private void subscribeOnCurrentRoomUpdates() {
        onStartSubscriptions
                .add(mRooms.getCurrentChatPublisher()
                        .subscribe(roomView ->
                                loadInitialMessages()));
    }

    private void loadInitialMessages() {
        loadInitialMessages(null);
    }

    /**
     * Cancels paging and any earlier initial load, so pages from the two cannot mix. localMessage,
     * when given, is appended to the page if it is not already in it. The first-launch flag is
     * reset as soon as the request starts, not when it completes.
     */
    private void loadInitialMessages(final MessageEntity localMessage) {
        pagingRequestExecutor.clear();
        getInitMessagesDisposable.clear();
        getInitMessagesDisposable
                .add(getInitMessagesUseCase.execute(null)
                        .subscribe(
                                messages -> displayInitMessagesHandlingUnreadState(messages, localMessage),
                                this::onMessageRetrieveError));
        setFirstLaunchRoom(false);
    }

    /**
     * Returns 0 when there is no room or no unread message. Callers treat only values > 0 as a
     * real id.
     */
    private long getOldestUnreadMessageId() {
        return getCurrentRoom() != null ? getCurrentRoom().getOldestUnreadMessageId() : 0L;
    }

    private MessageEntity getOldestUnreadMessage(final List<MessageEntity> messages) {
        long unreadId = getOldestUnreadMessageId();
        return unreadId > 0 ? IdentifiableUtils.getById(messages, unreadId) : null;
    }

    /**
     * Hides the preloader but leaves the loading flag as it was.
     */
    private void onMessageRetrieveError(final Throwable error) {
        ErrorReportingTool.report(error);
        hidePreloader();
    }

    /**
     * Completes only after the view has finished displaying the mapped rows. With no view, the
     * case is reported and the Completable still completes, so callers' completion code runs (it
     * checks the view again). Disposing it disposes both the mapping and the view work through the
     * shared composite.
     */
    private Completable displayInitMessagesAsync(final List<MessageEntity> messages) {
        return Completable.create(emitter -> {
            final CompositeDisposable subscription = new CompositeDisposable();

            subscription.add(Single.just(messages)
                    .flatMap(mapper::mapMessagesAsync)
                    .subscribe(displayData -> {
                                MVPChatView mvpView = getMVPView();
                                if (mvpView != null) {
                                    subscription.add(mvpView.displayInitMessagesAsync(displayData)
                                            .subscribe(
                                                    () -> {
                                                        if (!emitter.isDisposed()) {
                                                            emitter.onComplete();
                                                        }
                                                    }, error -> {
                                                        if (!emitter.isDisposed()) {
                                                            emitter.onError(error);
                                                        }
                                                    }));
                                } else {
                                    ErrorReportingTool.report(new IllegalStateException("Null view."));

                                    if (!emitter.isDisposed()) {
                                        emitter.onComplete();
                                    }
                                }
                            }
                            , error -> {
                                onMappingError(error);
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            }));

            emitter.setDisposable(subscription);
        });
    }

    /**
     * Maps on the computation scheduler and hands the result to the view on the main thread.
     */
    private Completable updateAdapterAsyncFromNonCache(final List<MessageEntity> messages) {
        return Completable.create(emitter -> {
            emitter.setDisposable(mapper.mapMessagesAsyncNonCache(messages)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            displayData -> {
                                if (getMVPView() != null) {
                                    getMVPView().displayInitMessages(displayData);
                                }
                                if (!emitter.isDisposed()) {
                                    emitter.onComplete();
                                }
                            },
                            ChatPresenter.this::onMappingError));
        });
    }

    /**
     * When the newest page is loaded, the pending row is added or updated. Otherwise it is only
     * updated if it is already displayed. A message that quotes another (shared) scrolls the list
     * to the bottom. The Completable ends only after the view's action has finished.
     */
    private Completable updatePendingItemAdapterAsync(final MessageEntity localMessage) {
        return Completable.create(emitter -> {
            final CompositeDisposable subscription = new CompositeDisposable();

            subscription.add(
                    mapper.prepareItemForMessageAdapter(localMessage)
                            .subscribe(
                                    model -> {
                                        MVPChatView chatView = getMVPView();
                                        if (chatView != null) {
                                            Completable action = newestMessageLoaded
                                                    ? chatView.addOrUpdatePendingMessageAsync(model)
                                                    : chatView.updateDisplayingPendingMessageAsync(model);
                                            subscription.add(action.subscribe(() -> {
                                                if (localMessage.getSharedMessage() != null) {
                                                    chatView.setScrollToBottom(true);
                                                    chatView.scrollToBottom(true);
                                                }

                                                if (!emitter.isDisposed()) {
                                                    emitter.onComplete();
                                                }
                                            }));
                                        }
                                    }, e -> {
                                        if (!emitter.isDisposed()) {
                                            emitter.onError(e);
                                        }
                                    }));

            emitter.setDisposable(subscription);
        });
    }

    /**
     * The view is captured when this is called, so a view attached later does not receive the
     * removal.
     */
    private Completable deletePendingItemAdapterAsync(final MessageEntity localMessage) {
        MVPChatView chatView = getMVPView();

        return Completable.create(emitter ->
                emitter.setDisposable(mapper.prepareItemForMessageAdapter(localMessage)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                                    if (chatView != null) {
                                        chatView.removePendingItemFromAdapter(model);
                                    }

                                    if (!emitter.isDisposed()) {
                                        emitter.onComplete();
                                    }
                                }
                                , e -> {
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(e);
                                    }
                                })));
    }

    /**
     * Completes once mapping is done, without waiting for the view's update. Errors from the view
     * update are still forwarded.
     */
    private Completable updatePendingToDeliveredAdapterAsync(final MessageEntity localMessage) {
        MVPChatView chatView = getMVPView();

        return Completable.create(emitter -> {
            final CompositeDisposable subscription = new CompositeDisposable();
            subscription.add(mapper.prepareItemForMessageAdapter(localMessage)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                                if (chatView != null) {
                                    subscription.add(chatView.updatePendingItemToDeliveredInAdapterAsync(model)
                                            .subscribe(() -> {
                                                if (localMessage.getSharedMessage() != null) {
                                                    chatView.setScrollToBottom(true);
                                                    chatView.scrollToBottom(true);
                                                }
                                            }, e -> {
                                                if (!emitter.isDisposed()) {
                                                    emitter.onError(e);
                                                }
                                            }));
                                }

                                if (!emitter.isDisposed()) {
                                    emitter.onComplete();
                                }
                            }
                            , e -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(e);
                                }
                            }));

            emitter.setDisposable(subscription);
        });
    }

    /**
     * Resets the loading flag, so a failed mapping does not block later page requests.
     */
    private void onMappingError(final Throwable error) {
        setLoading(false);
        ErrorReportingTool.report(error);
    }

    /**
     * Streams from the drafts repository for pending, removed, delivered and undelivered messages,
     * plus message deletions and updates. All of them are bound to observableCompositeDisposable.
     */
    private void subscribeToAdapterChanges() {
        observableCompositeDisposable
                .add(mDrafts.getPendingMessageObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(localMessage -> {
                            final RoomView curRoom = getCurrentRoom();
                            // Only pending messages of the current room are drawn.
                            if (curRoom != null && localMessage.getRoomId() == curRoom.getId()) {
                                displaySentMessage(localMessage);
                            }
                        }, ErrorReportingTool::report));

        observableCompositeDisposable
                .add(mDrafts.getRemovePendingMessageObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                localMessage -> requestExecutor.execute(deletePendingItemAdapterAsync(localMessage),
                                        () -> {
                                        },
                                        ErrorReportingTool::report),
                                ErrorReportingTool::report));

        observableCompositeDisposable
                .add(mDrafts.getUpdatePendingToDeliveredObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                localMessage -> requestExecutor.execute(updatePendingToDeliveredAdapterAsync(localMessage),
                                        () -> {
                                        },
                                        ErrorReportingTool::report),
                                ErrorReportingTool::report));

        observableCompositeDisposable.add(mDrafts.getUndeliveredMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // The room id of the first element stands for the whole list. A notification
                    // is raised only for a positive id that is not the current room. The current
                    // room's failures show in the list instead.
                    if (!messages.isEmpty()) {
                        long roomId = messages.get(0).getRoomId();
                        if (getCurrentRoom() != null && roomId > 0 && (getCurrentRoom().getId() != roomId)) {
                            // Grouped by the room id as a string and posted at high priority. A
                            // tap is delivered to PushNotificationReceiver with the room id.
                            PushNotificationData pushNotificationData = new PushNotificationData.Builder()
                                    .setTitle(mRooms.getRoom(roomId).getName())
                                    .setText(resourceUtils.getString(R.string.notification_undelivered_messages_title))
                                    .setStartApplicationData(getStartApplicationData(roomId))
                                    .setGroup(String.valueOf(roomId))
                                    .setPriority(Notification.PRIORITY_HIGH)
                                    .build();

                            pushNotificationsManager.notify(pushNotificationData, true);
                        }
                    }
                }, ErrorReportingTool::report));

        observableCompositeDisposable
                .add(subscribeForDeletingMessageOfCurrentRoomUseCase
                        .execute(null)
                        .subscribe(
                                this::onMessageDeleted,
                                this::onMappingError
                        )
                );

        observableCompositeDisposable
                .add(subscribeForUpdateMessageUseCase.execute(null)
                        .subscribe(
                                this::onMessageUpdated,
                                this::onMappingError
                        )
                );
    }

    /**
     * Each update increments the counter before mapping starts and decrements it when mapping
     * emits. The composite is cleared only when no job is left. An error clears it at once, which
     * also drops other updates still being mapped.
     */
    private void onMessageUpdated(UpdateMessageParams updateMessageParams) {
        MessageEntity updatedMessageEntity = updateMessageParams.getMessage();
        UpdatePayloadsType updatePayloadsType = updateMessageParams.getPayloadsType();
        MVPChatView mvpView = getMVPView();
        countOfUpdatedMessages++;
        prepareItemForUpdateDisposable.add(mapper.prepareItemForMessageAdapter(updatedMessageEntity)
                .subscribe(model -> {
                    countOfUpdatedMessages--;
                    if (prepareItemForUpdateDisposable.size() > 0 && countOfUpdatedMessages == 0) {
                        prepareItemForUpdateDisposable.clear();
                    }
                    if (mvpView != null) {
                        // Updates for messages not on screen are ignored. For a displayed message,
                        // rows that quote it as a shared message are refreshed as well.
                        MessageListViewModel byId = IdentifiableUtils.getById(mvpView.getDisplayingMessages(), model.getId());
                        if (byId != null) {
                            mvpView.updateItemDataUI(model, updatePayloadsType);
                            List<MessageListViewModel> items = mvpView.getMessagesContentEditedAsShared(updatedMessageEntity);
                            for (MessageListViewModel item : items) {
                                item.getHistoryView().setSharedMessage(updatedMessageEntity);
                                item.setParsedSharedText(mapper.getParsedSharedFromSharedMessage(updatedMessageEntity));
                                mvpView.updateItemDataUI(item, updatePayloadsType);
                            }
                        }
                    }
                }, e -> {
                    prepareItemForUpdateDisposable.clear();
                    onMappingError(e);
                }));
    }

    /**
     * After the pending row is drawn, the list scrolls to the bottom if the message is displayed.
     * If it is not displayed, the list does not hold the newest page, so the initial page is
     * reloaded with this message appended.
     */
    private void displaySentMessage(final MessageEntity localMessage) {
        requestExecutor.execute(updatePendingItemAdapterAsync(localMessage),
                () -> {
                    MVPChatView chatView = getMVPView();
                    if (chatView != null) {
                        if (IdentifiableUtils.getById(chatView.getDisplayingMessages(), localMessage.getId()) != null) {
                            chatView.setScrollToBottom(true);
                            chatView.scrollToBottom(false);
                        } else {
                            chatView.showLoadingPreloader(true);
                            loadInitialMessages(localMessage);
                        }
                    }
                }, ErrorReportingTool::report);
    }

    private boolean starOrPinChanged(final MessageEntity localMessage,
                                     final MessageEntity updatedMessage) {
        return localMessage.isStarred() != updatedMessage.isStarred()
                || localMessage.isPinned() != updatedMessage.isPinned();
    }

    /**
     * Only the number of reactions is compared. Replacing one reaction with another at the same
     * count does not count as a change.
     */
    private boolean emojiCountChanged(final MessageEntity localMessage,
                                      final MessageEntity updatedMessage) {
        return localMessage.getReactions().size() != updatedMessage.getReactions().size();
    }

    /**
     * A random request code keeps each notification's PendingIntent separate. Otherwise
     * FLAG_UPDATE_CURRENT would overwrite the room id extra of an earlier notification with the
     * same action. FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
     */
    private PushNotificationStartApplicationData getStartApplicationData(long roomId) {
        return new PushNotificationStartApplicationData.Builder()
                .setBroadcastReceiver(PushNotificationReceiver.class)
                .setAction("PUSH_NOTIFICATION")
                .setRequestCode(new Random().nextInt())
                .setPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                .putLongExtra("selected-room-id", roomId)
                .build();
    }

    /**
     * The old subscription is cleared first, so repeated calls (onResume, after each display) keep
     * exactly one. With no view, nothing is subscribed. The view is captured now.
     */
    private void subscribeToAudioChanges() {
        final MVPChatView chatView = getMVPView();

        unsubscribeFromAudioChanges();

        if (chatView != null) {
            audioDisposable
                    .add(audioManagerUtils.getUpdateAudioObservable()
                            .subscribe(
                                    model -> chatView.updateDisplayingMessageWithPayload(model, UpdatePayloadsType.AUDIO),
                                    this::onMessageRetrieveError));
        }
    }

    private void unsubscribeFromAudioChanges() {
        audioDisposable.clear();
    }

    private void updateLocalMessage(final MessageEntity updatedMessage) {
        requestExecutor.execute(updateMessageUseCase.execute(new UpdateMessageParams(updatedMessage, UpdatePayloadsType.ALL)),
                () -> {
                }, ErrorReportingTool::report);
    }

    /**
     * A scroll target is set only with the DEFAULT_AUTOSCROLL behaviour and a positive unread id.
     * The target is fetched and stored in messageToScroll, and the current room is refreshed. The
     * loading flag is reset on success, on error and on an empty result.
     */
    private void updateScroll(final long unreadId) {
        pendingScrollToMessage = -1;

        // TextUtils.equals also returns false, rather than throwing, when the preference value is
        // null.
        if (TextUtils.equals(getScrollBehaviour(), "DEFAULT_AUTOSCROLL")
                && unreadId > 0) {
            pendingScrollToMessage = unreadId;
        }

        if (pendingScrollToMessage > 0) {
            MVPChatView chatView = getMVPView();
            setLoading(true);
            requestExecutor.execute(getMessageOfCurrentRoomUseCase
                            .execute(pendingScrollToMessage),
                    message -> {
                        if (chatView != null) {
                            chatView.hideFloatingButton();
                        }
                        messageToScroll = message;
                        setOldestMessageLoaded(false);
                        mRooms.refreshCurrentRoom();
                        if (getCurrentRoom() != null && chatView != null) {
                            chatView.setMessageDraft(mDrafts.getDraft(getCurrentRoom().getId()));
                        }
                        setLoading(false);
                    },
                    throwable -> {
                        setLoading(false);
                        hidePreloader();
                    },
                    () -> setLoading(false));
        } else {
            mRooms.refreshCurrentRoom();
            MVPChatView chatView = getMVPView();
            if (chatView != null && getCurrentRoom() != null) {
                chatView.setMessageDraft(mDrafts.getDraft(getCurrentRoom().getId()));
            }
            setLoading(false);
        }
    }

    /**
     * Re-subscribes to audio updates and to current-user text parsing. onPause clears the
     * current-user part.
     */
    public void onResume() {
        MVPChatView chatView = getMVPView();
        if (chatView != null && mRooms.isSubscribedToRoom(mRooms.getCurrentRoom())) {
            chatView.hideFloatingButton();
        }
        subscribeToAudioChanges();
        isVisible = true;
        currentUserDisposable.add(
                textParseUtils.updateCurrentUserAsync(currentUserRepository.getCurrentUser()));
    }

    /**
     * Registers only once. It is registered again only after onDestroy sets mReceiver to null. The
     * filter takes the name of every AimChatEvent.
     */
    private void initLocalMessageReceiver() {
        if (mReceiver != null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        AimChatEvent[] events = AimChatEvent.values();

        for (AimChatEvent event : events) {
            filter.addAction(event.getName());
        }

        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                AimChatEvent event = AimChatEvent.getEvent(intent.getAction());

                switch (event) {
                    case EVENT_MARK_UNREAD:
                        PersonalRoomInfo personalRoomInfo = intent.getParcelableExtra(
                                "messagePayload");
                        onMarkMessageUnreadEvent(personalRoomInfo);
                        break;
                    case EVENT_MARK_READ:
                        refreshFAB();
                        break;
                    case ACTION_UPDATE_UI:
                        refreshChat();
                        break;
                    case EVENT_UPDATE_AVATAR:
                    case EVENT_DELETE_AVATAR:
                    case EVENT_UPDATE_INFO:
                        UserEntity userEntity = intent.getParcelableExtra("messagePayload");
                        onUserInfoUpdated(userEntity);
                        break;
                    case EVENT_USERNAME_CHANGED:
                        UserEntity changeUsernameUser =
                                intent.getParcelableExtra("messagePayload");
                        refreshChat(changeUsernameUser);
                        break;
                    case EVENT_UPDATE_ROOM_ADMINS:
                        handleUpdateRoomAdmins(intent);
                        break;
                    case EVENT_SOMEONE_TYPING_MESSAGE:
                        TypingEvent typingEvent = intent.getParcelableExtra("messagePayload");
                        handleSomeoneTypingEvent(typingEvent);
                        break;
                    case EVENT_DISMISS:
                    case EVENT_INVITE:
                        MVPChatView view = getMVPView();
                        if (view != null) {
                            view.updateUserMentioning();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // The receiver is registered before the saved events are replayed, so the replayed events
        // reach it. Only then are data-init and missed-event processing marked finished.
        LocalBroadcastManager.getInstance(application).registerReceiver(mReceiver, filter);
        eventSaverUtils.sendAllSavedEventsAndClear();
        mPreferences.setIsDataInit(true);
        networkProvider.setProcessingMissedEvents(false);
    }

    /**
     * Stores the admins, then writes the new owner into the saved additional-data count. Finally
     * the room is re-added so its observers are notified.
     */
    private void handleUpdateRoomAdmins(Intent intent) {
        RoomAdminsView roomAdminsView = intent.getParcelableExtra("messagePayload");
        mRooms.addAdmins(roomAdminsView.getRoomId(), roomAdminsView.getAdminsId());

        RoomView chatRoom = mRooms.getRoom(roomAdminsView.getRoomId());
        if (chatRoom != null) {
            additionalDataUseCase.setData(chatRoom.getId());
            requestExecutor.execute(
                    additionalDataUseCase.execute(false)
                            .flatMapCompletable(count -> {
                                count.setOwner(roomAdminsView.getOwnerId());
                                saveAdditionalDataCountUseCase.setData(count);
                                return saveAdditionalDataCountUseCase.execute(null);
                            })
            );
            mRooms.addItem(chatRoom);
        }
    }

    private void handleSomeoneTypingEvent(final TypingEvent typingEvent) {
        RoomView currentRoom = getCurrentRoom();
        if (currentRoom != null && isVisible && typingEvent.getRoomId() == currentRoom.getId()) {
            requestExecutor.execute(getUserByIdUseCase.execute(typingEvent.getUserId()),
                    userEntity -> {
                        String nickName = "@" + userEntity.getUsername();
                        if (!typingUsers.contains(nickName) && typingUsers.add(nickName)) {
                            updateUserTyping();
                            resetTypingTimer();
                        }
                    }, ErrorReportingTool::report);
        }
    }

    /**
     * Only one timer is kept. A newly added name cancels the pending clear and starts a fresh 3500
     * ms timer.
     */
    private void resetTypingTimer() {
        typingTimerCompositeDisposable.clear();

        typingTimerCompositeDisposable.add(
                Observable.timer(TYPING_TIMER_DELAY, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            typingUsers.clear();
                            updateUserTyping();
                        }, ErrorReportingTool::report));
    }

    private void updateUserTyping() {
        if (getCurrentRoom() == null) {
            return;
        }

        final int usersSize = typingUsers.size();
        String text = null;
        if (usersSize == 1) {
            String userName = typingUsers.getFirst();
            text = resourceUtils.getString(R.string.one_user_is_typing, userName);
        } else if (usersSize == 2) {
            String userName = TextUtils.join(", ", typingUsers);
            text = resourceUtils.getString(R.string.two_users_are_typing, userName);
        } else if (usersSize >= 3) {
            text = resourceUtils.getString(R.string.many_users_are_typing, usersSize);
        }

        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            if (StringUtils.isEmpty(text)) {
                chatView.hideUserIsTyping();
            } else {
                chatView.showUserIsTyping(text);
            }
        }
    }

    /**
     * A user id of -1 means no user id is stored, and then nothing is sent.
     */
    public void sendUserIsTyping() {
        RoomView currentRoom = getCurrentRoom();
        long currentUserId = mPreferences.getProvider().getUserId();
        if (currentRoom != null && currentUserId != -1L) {
            sendUserIsTyping(currentRoom, currentUserId);
        }
    }

    private void sendUserIsTyping(RoomView currentRoom, long currentUserId) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastUserTypingEventTime > SEND_TYPING_EVENT_THRESHOLD) {
            userIsTypingUseCase.setRoomId(currentRoom.getId());
            userIsTypingUseCase.setUserId(currentUserId);
            userIsTypingUseCase.execute();
            lastUserTypingEventTime = currentTime;
        }
    }

    /**
     * The current room is set in the repository and in the preferences before any load, because
     * the loads read the current room. The unread marker is reset, then recomputed from the unread
     * rooms.
     */
    private void showRoom(final RoomView currentChat, final MessageEntity messageToShow) {
        MVPChatView mvpView = getMVPView();

        unreadId = -1;

        if (mvpView != null) {
            mvpView.setFirstUnreadId(-1);
        }

        setOldestMessageLoaded(false);
        mRooms.setCurrentRoom(currentChat);
        mPreferences.saveCurrentRoom(currentChat);
        setRoomStatus(currentChat);
        configureMessageBar(currentChat);

        // Cancels the previous room's initial load before a new one starts.
        getInitMessagesDisposable.clear();

        // The room's single notifications are removed as it opens.
        pushNotificationsManager.removeAllSingleNotificationsForRoom(currentChat.getId());

        updateUnread(currentChat, true);

        setLoading(true);
        setShowHeader(false);

        if (mvpView != null) {
            mvpView.setMessageEditing(false);
            mvpView.closeMenuDialog();
            mvpView.showLoadingPreloader(true);
            mvpView.setEnabledRightFragment(false);
            mvpView.hideFloatingButton();
            mvpView.updateRightSideFragment();
        }

        // A given message is shown by loading a range around it. Otherwise the room's first page
        // is loaded.
        if (messageToShow != null) {
            loadInitPageWithMessage(messageToShow.getId());
        } else {
            loadRoomInitMessages(currentChat);
        }

        requestExecutor.execute(getApplyFillerSingle(currentChat), irq -> checkSubscription(currentChat), ErrorReportingTool::report);
    }

    /**
     * Loads messages around messageId. The loaded-end flags come from the target's position in the
     * result. An empty result changes nothing.
     */
    private void loadInitPageWithMessage(final long messageId) {
        MVPChatView chatView = getMVPView();

        if (chatView != null) {
            chatView.showLoadingPreloader(true);
            getInitMessagesDisposable.add(getMessagesRangeUseCase
                    .execute(messageId)
                    .subscribe(
                            messages -> {
                                chatView.setEnabledRightFragment(true);
                                if (!messages.isEmpty()) {
                                    messageToScroll = IdentifiableUtils.getById(messages, messageId);
                                    if (messageToScroll != null) {
                                        setMessagesRangeLoadedFlags(messageToScroll, messages);
                                    }
                                    displayInitMessages(new MessagesPage<>(messages, Source.NETWORK));
                                }
                            },
                            this::onMessageRetrieveError));
        }
    }

    /**
     * An INIT page is the newest page, so newestMessageLoaded becomes true. It then falls through:
     * as with OLDER, a page that is not full means the oldest message has been reached.
     */
    private void setMessagesPageLoadedFlags(final MessagesPage<MessageEntity> page,
                                            final PageRequestMode requestMode) {
        switch (requestMode) {
            case INIT:

                setNewestMessageLoaded(true);
                // falls through

            case OLDER:

                setOldestMessageLoaded(!page.isFull());
                break;
            case NEWER:
                setNewestMessageLoaded(!page.isFull());
                break;
            default:
                break;
        }
    }

    /**
     * Fewer than 50 messages on one side of the target means that end was reached. Example: 120
     * messages with the target at index 70 give 70 older (oldest not reached) and 120 - 70 - 1 =
     * 49 newer (newest reached).
     */
    private void setMessagesRangeLoadedFlags(final MessageEntity fromMessage,
                                             final List<MessageEntity> page) {
        int olderMessagesCount = page.indexOf(fromMessage);
        int newerMessagesCount = page.size() - olderMessagesCount - 1;
        setOldestMessageLoaded(olderMessagesCount < 50);
        setNewestMessageLoaded(newerMessagesCount < 50);
    }


    private void displayInitMessagesHandlingUnreadState(final MessagesPage<MessageEntity> page) {
        displayInitMessagesHandlingUnreadState(page, null);
    }

    /**
     * If the oldest unread message is not on the first page, a range around it is loaded instead
     * of this page. If it is on the page, the marker is set before the page is drawn.
     */
    private void displayInitMessagesHandlingUnreadState(final MessagesPage<MessageEntity> page,
                                                        final MessageEntity localMessage) {
        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            chatView.hideFloatingButton();

            long unreadId = getOldestUnreadMessageId();
            setMessagesPageLoadedFlags(page, PageRequestMode.INIT);

            if (unreadId > 0) {
                MessageEntity unreadMessage = getOldestUnreadMessage(page.getMessages());
                if (unreadMessage == null) {
                    loadInitPageWithMessage(unreadId);
                } else {
                    // display unread marker
                    chatView.setFirstUnreadId(unreadId);
                    displayInitMessages(page, localMessage);
                }
            } else {
                displayInitMessages(page, localMessage);
            }
        }
    }

    /**
     * The header shows only for a page that is not full and came from the network, because a short
     * cached page is no proof of the start of the history. Showing it also marks the oldest
     * message as loaded.
     */
    private void applyHeaderFlags(final MessagesPage<MessageEntity> page) {
        if (getMVPView() != null) {
            boolean showHeader = !page.isFull() && page.getSource() == Source.NETWORK;

            setShowHeader(showHeader);

            if (showHeader) {
                setOldestMessageLoaded(true);
            }
        }
    }

    /**
     * True as soon as one message is not a system message. An empty list returns false.
     */
    private boolean containsNotSystemMessages(final List<MessageEntity> messages) {
        for (MessageEntity m : messages) {
            if (!m.isSystem()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scroll handling and the draft are applied only if the room is still current when the page
     * arrives. A pending messageToScroll is consumed here after the room refresh. On error the
     * header shows and loading stops, so the list does not stay blank and locked.
     */
    private void loadRoomInitMessages(final RoomView chatRoom) {
        MVPChatView chatView = getMVPView();
        getInitMessagesDisposable.add(getInitMessagesUseCase.execute(null)
                .subscribe(
                        messagesPage -> {
                            if (chatView != null) {
                                if (mRooms.isCurrentRoom(chatRoom)) {
                                    updateScroll(chatRoom.getOldestUnreadMessageId());
                                    chatView.setEnabledRightFragment(true);
                                    if (messageToScroll != null) {
                                        mRooms.refreshCurrentRoom();
                                        chatView.setMessageDraft(mDrafts.getDraft(chatRoom.getId()));
                                        messageToScroll = null;
                                    }
                                }

                                displayInitMessagesHandlingUnreadState(messagesPage);
                            }
                        }, throwable -> {
                            ErrorReportingTool.report(throwable);
                            setShowHeader(true);
                            setLoading(false);
                            if (chatView != null) {
                                chatView.updateListDataUI();
                                if (mRooms.isCurrentRoom(chatRoom)) {
                                    hidePreloader();
                                    chatView.setEnabledRightFragment(true);
                                }
                            }
                        }));
    }

    private void displayInitMessages(final MessagesPage<MessageEntity> page) {
        displayInitMessages(page, null);
    }

    /**
     * Pending messages are appended to the page's own list before mapping. The loading flag is
     * reset after display only when a current room exists.
     */
    private void displayInitMessages(final MessagesPage<MessageEntity> page,
                                     final MessageEntity localMessage) {
        applyHeaderFlags(page);

        addPendingMessagesToPage(page.getMessages(), localMessage);

        requestExecutor.execute(displayInitMessagesAsync(page.getMessages()), () -> {
            MVPChatView chatView = getMVPView();
            if (chatView != null) {
                performScrollAfterMessagesLoaded(page);

                RoomView currentChatRoom = getCurrentRoom();
                if (currentChatRoom != null) {
                    requestExecutor.execute(getApplyFillerSingle(currentChatRoom),
                            userEntity -> {
                                subscribeToAudioChanges();
                                chatView.notifyHeader();
                                chatView.notifyTheVeryBeginning(MessageAdapter.NoMessagesInfoType.FIRST_INIT);
                            },
                            ErrorReportingTool::report);

                    setLoading(false);
                }
            }
        }, ErrorReportingTool::report);
    }

    /**
     * Without a target, and with autoscroll enabled, the oldest unread message becomes the target.
     * With no target at all, the list goes to the bottom and the preloader waits for that scroll
     * to finish. With a target, the target and pendingScrollToMessage are cleared after use.
     */
    private void performScrollAfterMessagesLoaded(final MessagesPage<MessageEntity> page) {
        MVPChatView chatView = getMVPView();

        if (messageToScroll == null && getScrollBehaviour().equals("DEFAULT_AUTOSCROLL")) {
            long unreadId = getOldestUnreadMessageId();
            if (unreadId > 0) {
                // scroll position is not specified, but unread marker is displaying. Set position to this marker.
                messageToScroll = IdentifiableUtils.getById(page.getMessages(), unreadId);
            }
        }

        boolean scrollToBottom = messageToScroll == null;

        if (chatView != null) {
            chatView.setScrollToBottom(scrollToBottom);
            scrollToBottomAfterLoadMedia = scrollToBottom;

            if (scrollToBottom) {
                scrollToBottomWhenUnread = false;
                requestExecutor.execute(chatView.scrollToBottomAfterInitAsync(),
                        () -> hidePreloaderHandlingOfflineMode(page));
            } else {
                chatView.scrollToMessage(messageToScroll, false, true);
                hidePreloaderHandlingOfflineMode(page);
                messageToScroll = null;
                pendingScrollToMessage = -1;
            }
        }
    }

    /**
     * Offline, with nothing displayed and only system messages in the page, the preloader stays up
     * instead of revealing an empty list.
     */
    private void hidePreloaderHandlingOfflineMode(final MessagesPage<MessageEntity> page) {
        MVPChatView chatView = getMVPView();

        if (chatView != null) {
            boolean offlineNonInitialMode = !networkProvider.hasInternetConnection()
                    && chatView.getDisplayingMessages().isEmpty()
                    && !containsNotSystemMessages(page.getMessages());
            if (!offlineNonInitialMode) {
                hidePreloader();
            }
        }
    }

    private void hidePreloader() {
        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            chatView.showLoadingPreloader(false);
        }
    }

    /**
     * Only direct rooms can be locked. A lookup error counts as not locked.
     */
    private void setRoomStatus(RoomView chatRoom) {
        if (chatRoom != null && chatRoom.isDirect()) {
            requestExecutor.execute(getUserByNameUseCase.execute(chatRoom.getName()),
                    entity -> {
                        isDirectWithLockedUser = entity.isLocked();
                    }, throwable -> {
                        ErrorReportingTool.report(throwable);
                        isDirectWithLockedUser = false;
                    });
        } else {
            isDirectWithLockedUser = false;
        }
    }

    /**
     * A locked direct partner locks the bar and names the user in the hint. A failed lookup and
     * any non-direct room leave the bar unlocked.
     */
    private void configureMessageBar(RoomView chatRoom) {
        MVPChatView chatView = getMVPView();

        if (chatView != null) {
            if (chatRoom != null && chatRoom.isDirect()) {
                requestExecutor.execute(getUserByNameUseCase.execute(chatRoom.getName()),
                        entity -> {
                            if (entity.isLocked()) {
                                chatView.lockMessageBar();
                                chatView.setMessageBarHint(String.format(
                                        resourceUtils.getString(R.string.locked_message_hint),
                                        entity.getUsername()));
                            } else {
                                chatView.unlockMessageBar();
                                chatView.setMessageBarHint(resourceUtils.getString(
                                        R.string.write_a_message_hint));
                            }
                        }, throwable -> {
                            ErrorReportingTool.report(throwable);
                            chatView.unlockMessageBar();
                            chatView.setMessageBarHint(resourceUtils.getString(
                                    R.string.write_a_message_hint));
                        });
            } else {
                chatView.unlockMessageBar();
                chatView.setMessageBarHint(resourceUtils.getString(R.string.write_a_message_hint));
            }
        }
    }

    /**
     * Membership is computed on the computation scheduler and shown on the main thread. Default
     * rooms always count as subscribed.
     */
    private void checkSubscription(RoomView currentRoom) {
        if (currentRoom != null) {
            requestExecutor.execute(getCurrentUserUseCase.execute(null),
                    userEntity -> {
                        requestExecutor.execute(Single.just(currentRoom.getMembers())
                                        .subscribeOn(Schedulers.computation())
                                        .map(members ->
                                                isCurrentUserSubscribedToRoom(currentRoom, members, userEntity))
                                        .observeOn(AndroidSchedulers.mainThread()),
                                this::displayRoomSubscriptionState,
                                ErrorReportingTool::report);
                    }, ErrorReportingTool::report);
        }
    }

    private boolean isCurrentUserSubscribedToRoom(final RoomView chatRoom, final List<Long> members,
                                                  final UserEntity currentUser) {
        return members.contains(currentUser.getId()) || chatRoom.isDefault();
    }

    private void displayRoomSubscriptionState(final Boolean isCurrentUserSubscribedToRoom) {
        MVPChatView chatView = getMVPView();

        // A null result falls back to the default room.
        if (isCurrentUserSubscribedToRoom == null) {
            showRoom(mRooms.getDefaultRoom(), null);
        } else if (chatView != null) {
            if (Boolean.TRUE.equals(isCurrentUserSubscribedToRoom)) {
                chatView.updateUIForSubscribedUser();
            } else {
                chatView.updateUIForNotSubscribedUser();
            }
        }
    }

    public RoomView getCurrentRoom() {
        return mRooms.getCurrentRoom();
    }

    /**
     * Only an exact NoInternetConnectionException shows the toast. Subclasses and other errors are
     * reported.
     */
    private void handleNoInternetError(Throwable throwable) {
        if (throwable.getClass() == NoInternetConnectionException.class) {
            toastUtils.showShortToast(errorMessageHelper.getErrorMessage());
        } else {
            ErrorReportingTool.report(throwable);
        }
    }

    public void onMessageDeleteConfirmed(final MessageEntity messageEntity,
                                         final boolean isPending) {
        if (isPending) {
            removePendingMessage(messageEntity);
        } else {
            requestExecutor.execute(deleteMessageUseCase.execute(messageEntity),
                    () -> {
                    }, ErrorReportingTool::report);
        }
    }

    public void onMarkMessageUnreadAction(final MessageEntity historyView) {
        MarkUnreadExecutor markUnreadExecutor = new MarkUnreadExecutor(application);
        MVPChatView chatView = getMVPView();
        markUnreadExecutor.setMessage(historyView);
        markUnreadExecutor.execute(
                () -> {
                    if (chatView != null) {
                        chatView.markMessageUnread(historyView);
                    }
                }, e -> {
                    onMarkMessageUnreadError(e);
                    handleNoInternetError(e);
                });
    }

    public void onStarMessage(final MessageEntity historyView) {
        StarMessageExecutor starMessageExecutor = new StarMessageExecutor(application);
        MVPChatView chatView = getMVPView();
        starMessageExecutor.setMessage(historyView);
        starMessageExecutor.execute(
                response -> {
                    // A response other than 200 removes the star that the view had already shown.
                    if (chatView != null && response.code() != 200) {
                        chatView.removeStarFromMessage(historyView);
                    }
                }, this::handleNoInternetError);
    }

    public void onPinMessage(final MessageEntity historyView) {
        PinMessageExecutor pinMessageExecutor = new PinMessageExecutor(application);
        MVPChatView chatView = getMVPView();
        pinMessageExecutor.setMessage(historyView);
        pinMessageExecutor.execute(
                response -> {
                    if (chatView != null && response.code() != 200) {
                        chatView.pinMessage(historyView);
                    }
                }, this::handleNoInternetError);
    }

    private void onMarkMessageUnreadError(final Throwable throwable) {
        ErrorReportingTool.report(throwable);
    }

    @ScrollBehaviourDef
    private String getScrollBehaviour() {
        // The "markAsReadCondition" preference, with DEFAULT_AUTOSCROLL when it is unset.
        return mPreferences.getString("markAsReadCondition", "DEFAULT_AUTOSCROLL");
    }

    /**
     * With no unread messages, the list goes to the bottom, after a reload if the newest page is
     * not loaded. With unread messages and scrollToBottomWhenUnread, it also goes to the bottom.
     * Otherwise it jumps to the unread marker, and the button stays visible when more than 10
     * messages are unread.
     */
    public void onFabButtonClicked() {
        if (getCurrentRoom() == null) {
            return;
        }

        MVPChatView mvpChatView = getMVPView();

        if (mvpChatView != null) {
            if (getCurrentRoom().getOldestUnreadMessageId() == 0) {
                if (!isNewestMessageLoaded()) {
                    mvpChatView.showLoadingPreloader(true);
                    loadInitialMessages();
                } else {
                    mvpChatView.setScrollToBottom(true);
                    mvpChatView.scrollToBottom(false);
                }
                mvpChatView.hideFloatingButton();
            } else if (scrollToBottomWhenUnread) {
                if (!isNewestMessageLoaded()) {
                    mvpChatView.showLoadingPreloader(true);
                    loadInitialMessages();
                }

                mvpChatView.setScrollToBottom(true);
                mvpChatView.scrollToBottom(false);
                mvpChatView.hideFloatingButton();
            } else {
                // The next button press goes to the bottom, and media loading no longer pulls the
                // list there.
                scrollToBottomAfterLoadMedia = false;
                scrollToBottomWhenUnread = true;
                MessageListViewModel messageObj =
                        IdentifiableUtils.getById(mvpChatView.getDisplayingMessages(), unreadId);

                if (messageObj != null) {
                    // scroll to unread messages
                    mvpChatView.showMessageInAdapter(messageObj.getHistoryView());
                    if (getCurrentRoom().getUnreadMessages() <= 10) {
                        mvpChatView.hideFloatingButton();
                    }
                } else {
                    mvpChatView.showLoadingPreloader(true);
                    loadInitialMessages();
                }
            }
        }
    }

    public void onMessageStarOrPinChanged(final MessageEntity messageObject) {
        updateLocalMessage(messageObject);
    }

    public void onEditMessage(final MessageEntity historyView) {

        MVPChatView chatView = getMVPView();

        requestExecutor.execute(mapper.prepareItemForMessageAdapter(historyView),
                model -> {
                    if (chatView != null) {
                        chatView.displayEditMessageState(model);
                    }
                }, this::onMappingError);
    }

    public void onDeleteHighlightSelectedMessage(final MessageEntity message) {
        MVPChatView chatView = getMVPView();

        requestExecutor.execute(mapper.prepareItemForMessageAdapter(message),
                model -> {
                    if (chatView != null) {
                        chatView.displayHighlightedMessageDeletedState(model);
                    }
                }, this::onMappingError);
    }

    /**
     * The loading flag blocks overlapping page requests. Every path, including errors, resets it.
     * The newer page is requested from the last visible message's id.
     */
    public void updateChatOnReverseScroll(final MessageEntity lastVisibleMessage) {
        if (isLoading()) {
            return;
        }
        setLoading(true);
        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            chatView.showLowerLoader();
        }
        pagingRequestExecutor.execute(
                getMessagesPageUseCase.
                        execute(new GetMessagesPageParams(PageRequestMode.NEWER, lastVisibleMessage.getId(), true)),
                this::displayNewerMessagesPage,
                e -> {
                    if (chatView != null) {
                        chatView.hideLowerLoader();
                    }
                    ErrorReportingTool.report(e);
                    setLoading(false);
                });
    }

    private void displayNewerMessagesPage(final MessagesPage<MessageEntity> messagesPage) {
        setMessagesPageLoadedFlags(messagesPage, PageRequestMode.NEWER);
        MVPChatView chatView = getMVPView();

        // Pending messages are appended only to a page that is not full, that is, once the newest
        // end is reached.
        if (!messagesPage.isFull()) {
            addPendingMessagesToPage(messagesPage.getMessages(), null);
        }

        pagingRequestExecutor.execute(
                mapper.mapMessagesAsync(messagesPage.getMessages()),
                data -> {
                    if (chatView != null) {
                        chatView.hideLowerLoader();
                        chatView.setScrollToBottom(false);
                        if (!data.isEmpty()) {
                            displayMessagesPage(data, ScrollBehavior.SCROLL_TO_NEWEST);
                        } else {
                            setLoading(false);
                        }
                    }
                }, this::onMappingError);
    }

    /**
     * Pending messages come from the room of the first message, or from the current room when the
     * page is empty. localMessage is added only when no row has its id. This mutates the given
     * list.
     */
    private void addPendingMessagesToPage(final List<MessageEntity> page,
                                          final MessageEntity localMessage) {

        if (!page.isEmpty()) {
            page.addAll(mDrafts.getPendingMessages(page.get(0).getRoomId()));
        } else if (getCurrentRoom() != null) {
            page.addAll(mDrafts.getPendingMessages(getCurrentRoom().getId()));
        }

        if (localMessage != null && IdentifiableUtils.getById(page, localMessage.getId()) == null) {
            page.add(localMessage);
        }
    }

    private void displayMessagesPage(final List<MessageListViewModel> data,
                                     final ScrollBehavior scrollBehavior) {
        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            requestExecutor.execute(chatView.displayMessagesPageAsync(data),
                    () -> {
                        if (scrollBehavior == ScrollBehavior.SCROLL_TO_OLDEST) {
                            chatView.scrollToOldestMessage();
                        } else if (scrollBehavior == ScrollBehavior.SCROLL_TO_NEWEST) {
                            chatView.scrollToNewestMessage();
                        }

                        setLoading(false);
                    }, ErrorReportingTool::report);
        }
    }

    public void updateChatOnScroll(MessageEntity historyView) {
        if (isLoading()) {
            return;
        }

        MVPChatView chatView = getMVPView();
        setLoading(true);
        if (chatView != null) {
            chatView.showUpperLoader();
        }

        // Older page from the oldest visible message. The header flags are applied even when the
        // page is empty.
        PageRequestMode pageRequestMode = PageRequestMode.OLDER;
        GetMessagesPageParams messagesPage = new GetMessagesPageParams(pageRequestMode, historyView.getId(), true);
        pagingRequestExecutor.execute(getMessagesPageUseCase.
                        execute(messagesPage),
                page -> {
                    if (chatView != null) {
                        applyHeaderFlags(page);
                        chatView.setScrollToBottom(false);
                        if (!page.getMessages().isEmpty()) {
                            setMessagesPageLoadedFlags(page, pageRequestMode);

                            chatView.hideUpperLoader();
                            pagingRequestExecutor.execute(
                                    Single.just(page.getMessages()).flatMap(mapper::mapMessagesAsync),
                                    data -> displayMessagesPage(data, ScrollBehavior.SCROLL_TO_OLDEST),
                                    this::onMappingError);
                        } else {
                            chatView.hideUpperLoader();
                            setLoading(false);
                        }
                    }
                }, e -> {
                    if (chatView != null) {
                        chatView.hideUpperLoader();
                    }
                    ErrorReportingTool.report(e);
                    setLoading(false);
                });
    }

    /**
     * A direct room is named after the partner, so renaming follows when the old username matches
     * the room name.
     */
    private void refreshChat(UserEntity user) {
        RoomView chatRoom = getCurrentRoom();
        if (chatRoom != null && TextUtils.equals(user.getOldUserName(), chatRoom.getName())) {
            chatRoom.setName(user.getUsername());
        }
        refreshChat();
    }

    /**
     * Does nothing while a load is running. With 50 or more rows, the same number of older
     * messages is re-fetched from the first row's id and updated in place. For example, 80 rows
     * request 80 messages. With fewer rows, the chat is fully re-initialised.
     */
    private void refreshChat() {
        List<MessageListViewModel> msgList;
        MVPChatView mvpChatView = getMVPView();

        if (mvpChatView != null) {
            msgList = mvpChatView.getDisplayingMessages();
        } else {
            msgList = new ArrayList<>();
        }

        if (isLoading()) {
            return;
        }

        if (msgList.size() >= 50 && mvpChatView != null) {
            MessageListViewModel msgObj = msgList.get(0);

            requestExecutor.execute(refreshMessagesUseCase.
                            execute(new GetMessagesParams(PageRequestMode.OLDER, msgObj.getId(), msgList.size(), false))
                            .flatMap(entities -> mapper.mapMessagesAsync(entities))
                    , mvpChatView::updateDisplayingMessages, ErrorReportingTool::report);
        } else {
            startInitMessagesData();
        }
    }

    /**
     * An empty draft removes the stored draft for the room.
     */
    public void changeDraft(String draftText) {
        if (mRooms.getCurrentRoom() != null) {
            if (TextUtils.isEmpty(draftText)) {
                mDrafts.removeItem(mRooms.getCurrentRoom().getId());
            } else {
                mDrafts.addItem(mRooms.getCurrentRoom().getId(), draftText);
            }
        }
    }

    private void onMarkMessageUnreadEvent(PersonalRoomInfo personalRoomInfo) {
        RoomView chatRoomMarked = mRooms.getRoom(personalRoomInfo.getRoomId());
        if (chatRoomMarked == null) {
            return;
        }
        chatRoomMarked.setOldestUnreadMessageId(personalRoomInfo.getOldestUnreadMessageId());
        mRooms.addItem(chatRoomMarked);
    }

    /**
     * Nothing happens without a known room, a view and a current user. Another room's message only
     * removes the matching outgoing message without publishing it.
     */
    private void onNewMessageReceived(final MessageEntity receivedMessage) {

        RoomView messageRoom = mRooms.getRoom(receivedMessage.getRoomId());
        MVPChatView chatView = getMVPView();
        UserEntity current = currentUserRepository.getLastUpdatedCurrentUser();

        if (messageRoom != null && chatView != null) {

            if (mRooms.isCurrentRoom(messageRoom)) {
                if (current != null && receivedMessage.getSender() != current.getId()) {

                    requestExecutor.execute(mapper.prepareItemForMessageAdapter(receivedMessage),
                            entity -> {

                                // Auto-scrolls only when the user is near the newest rows, the
                                // screen is visible and this is not the first message after
                                // launch. Otherwise the unread marker is set or recomputed.
                                if (!showUnreadMessage && isVisible && !isFirstLaunchRoom) {
                                    // no unread messages
                                    chatView.setScrollToBottom(true);
                                    chatView.scrollToBottom(false);
                                } else {
                                    if (unreadId <= 0) {
                                        updateUnread(messageRoom, true);
                                    } else {
                                        chatView.setFirstUnreadId(unreadId);
                                    }
                                    setFirstLaunchRoom(false);
                                }
                                refreshFAB();

                                // Appended only when the newest page is loaded. Otherwise a gap
                                // would open between the shown rows and this message.
                                if (newestMessageLoaded) {
                                    requestExecutor.execute(
                                            chatView.displayNewMessage(entity), () -> {
                                                // Follows the new message only if one of the last 4
                                                // rows is visible.
                                                if (chatView.lastNItemsVisible(4)) {
                                                    chatView.setScrollToBottom(true);
                                                    chatView.scrollToBottom(false);
                                                }
                                            }, ErrorReportingTool::report);
                                }
                            }, this::onMappingError);
                }

                // The user's own echo turns a matching pending row into a delivered row instead of
                // adding a second row.
                if (current != null && receivedMessage.getSender() == current.getId()) {
                    if (mDrafts.getPendingMessage(receivedMessage) != null) {
                        mDrafts.updatePendingMessageToDelivered(receivedMessage);
                    } else if (newestMessageLoaded) {
                        requestExecutor.execute(Single.just(receivedMessage).flatMap(mapper::prepareItemForMessageAdapter),
                                entity -> {
                                    requestExecutor.execute(chatView.displayNewMessage(entity), () -> {
                                        chatView.setScrollToBottom(true);
                                        chatView.scrollToBottom(false);
                                    }, ErrorReportingTool::report);
                                }, this::onMappingError);
                    }
                }
            } else {
                mDrafts.removeOutgoingMessageWithoutPublish(receivedMessage);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void setShowHeader(boolean showHeader) {
        MVPChatView mvpChatView = getMVPView();
        if (mvpChatView != null) {
            if (showHeader) {
                mvpChatView.showHeader();
            } else {
                mvpChatView.hideHeader();
            }
        }
    }

    public boolean isOldestMessageLoaded() {
        return oldestMessageLoaded;
    }

    private void setOldestMessageLoaded(final boolean oldestMessageLoaded) {
        this.oldestMessageLoaded = oldestMessageLoaded;
    }

    public boolean isNewestMessageLoaded() {
        return newestMessageLoaded;
    }

    public void setNewestMessageLoaded(final boolean newestMessageLoaded) {
        this.newestMessageLoaded = newestMessageLoaded;
    }

    /**
     * unreadId changes only when the room is in the unread list, a view exists and updateSeparator
     * is true.
     */
    private void updateUnread(RoomView chatRoom, boolean updateSeparator) {
        List<RoomView> unreadChatRooms = mRooms.getUnread();

        RoomView unreadRoom = null;
        MVPChatView chatView = getMVPView();

        for (int i = 0; i < unreadChatRooms.size(); i++) {
            if (unreadChatRooms.get(i).getId() == chatRoom.getId()) {
                unreadRoom = unreadChatRooms.get(i);
                break;
            }
        }

        if (unreadRoom != null && chatView != null && updateSeparator) {
            unreadId = unreadRoom.getOldestUnreadMessageId();
            chatView.setFirstUnreadId(unreadId);
        }
    }

    public void sendMessage(final String messageText, final boolean isSystemMessage) {
        if (getCurrentRoom() != null) {
            sendMessage(messageText, isSystemMessage, getCurrentRoom());
        }
    }

    /**
     * The hash derived from the send time is set both on the ChatMessage and on the local pending
     * entity. The draft is removed before sending.
     */
    private void sendMessage(final String messageText, final boolean isSystemMessage,
                             final RoomView room) {
        long messageTime = System.currentTimeMillis();
        String messageHash = application.getMessageUid(messageTime);
        ChatMessage chatMessage = new ChatMessage(messageText, messageHash, isSystemMessage);

        final MessageEntity localMessage = new MessageEntity(
                room.getId(),
                messageTime,
                chatMessage.getMessage(),
                currentUserRepository.getLastUpdatedCurrentUser());

        localMessage.setPending(true);
        localMessage.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_OUTGOING.getName());
        localMessage.setHash(messageHash);

        mDrafts.removeItem(room.getId());
        SendMessageExecutor sendMessageExecutor = new SendMessageExecutor(application, mDrafts);
        sendMessageExecutor.setMessage(localMessage);
        sendMessageExecutor.setRoomId(room.getId());
        sendMessageExecutor.execute();
    }

    /**
     * Whitespace is stripped only from the string used to find the extension. The uploaded file
     * keeps its original path. An extension with no known MIME type skips the upload and reports
     * completion at once.
     */
    public void uploadFile(File file) {
        MVPChatView chatView = getMVPView();

        if (chatView != null) {
            chatView.onUploadingStarted();
        }

        String path = file.getAbsolutePath();
        RoomView curChatRoom = mRooms.getCurrentRoom();
        File resultFile = new File(path);
        String fileName = path.replaceAll("\\s", "");
        String extension = FilenameUtils.getExtension(fileName);

        boolean isMimeTypeForText = filesAssociationsHolder.isTextFile(extension);
        String mimeType = filesAssociationsHolder.getMimeTypeByExtension(extension);
        if (!TextUtils.isEmpty(mimeType)) {
            final UploadFileExecutor executor = new UploadFileExecutor(application);
            executor.setRoom(curChatRoom);
            executor.setFile(resultFile);
            executor.setMimeType(mimeType);
            executor.setTextFile(isMimeTypeForText);
            // distinctUntilChanged passes each progress value to the view only once in a row.
            Observable<Integer> observable = executor.getObservable()
                    .distinctUntilChanged();

            uploadFileCompositeDisposable.add(observable.subscribe(
                    data -> onUploadingProgress(data),
                    error -> {
                        if (chatView != null) {
                            Throwable cause = error.getCause();
                            // An HTTP cause with code 608 completes the upload and shows the error
                            // dialog. Other HTTP codes do nothing. Non-HTTP errors offer a retry.
                            if (cause instanceof HttpException) {
                                int code = ((HttpException) cause).code();
                                if (code == HttpUtils.UPLOAD_LIMIT_EXCEEDED_ERROR_CODE) {
                                    chatView.onUploadingCompleted(file);
                                    chatView.showUploadingFileErrorDialog();
                                }
                            } else {
                                chatView.showUploadingRetry();
                            }
                        }
                    },
                    () -> {
                        if (chatView != null) {
                            chatView.onUploadingCompleted(file);
                        }
                    }));
        } else if (chatView != null) {
            chatView.onUploadingCompleted(file);
        }
    }

    private void onUploadingProgress(int progress) {
        MVPChatView chatView = getMVPView();
        if (chatView != null) {
            chatView.onUploadingProgress(progress);
        }
    }

    public void cancelUploading() {
        uploadFileCompositeDisposable.clear();
    }

    /**
     * The pinned, starred and file repositories and their totals are adjusted only for the current
     * room. A message counts as pinned, starred or a file when its flag says so or when it is
     * found in that repository's data.
     */
    private void onMessageDeleted(final MessageEntity message) {
        MVPChatView chatView = getMVPView();

        if (getCurrentRoom() != null && getCurrentRoom().getId() == message.getRoomId()) {
            if (message.isPinned() || isConsistRepo(message, pinnedRepo.getData())) {
                removeFromPinnedRepository(message);
                pinnedRepo.setTotalItems(pinnedRepo.getTotalItems() - 1);
            }

            if (message.isStarred() || isConsistRepo(message, starredRepository.getData())) {
                removeFromStarredRepository(message);
                starredRepository.setTotalItems(starredRepository.getTotalItems() - 1);
            }

            if (message.hasFile() || isConsistRepo(message, filesRepository.getData())) {
                removeFromFileRepository(message);
            }

            refreshFAB();
        }

        // Same counter scheme as onMessageUpdated. The composite is cleared only when the last
        // deletion mapping emits, and an error clears it at once.
        countOfDeletingMessages++;
        prepareItemForMessageDeletingDisposable.add(
                mapper.prepareItemForMessageAdapter(message)
                        .subscribe(model -> {
                            countOfDeletingMessages--;
                            if (prepareItemForMessageDeletingDisposable.size() > 0 && countOfDeletingMessages == 0) {
                                prepareItemForMessageDeletingDisposable.clear();
                            }
                            if (chatView != null) {
                                chatView.removeItemFromAdapter(model);
                                chatView.updateDeletedSharedMessage(message);
                            }
                            if (getMVPView() != null) {
                                getMVPView().notifyTheVeryBeginning(MessageAdapter.NoMessagesInfoType.DELETE_MESSAGE);
                            }
                        }, throwable -> {
                            prepareItemForMessageDeletingDisposable.clear();
                            onMappingError(throwable);
                        }));
    }

    private void refreshFAB() {
        MVPChatView mvpView = getMVPView();

        if (mvpView != null) {
            mvpView.refreshFab();
        }
    }

    /**
     * Matches by id only, with a linear scan.
     */
    private boolean isConsistRepo(MessageEntity delMessage, List<MessageEntity> data) {
        for (MessageEntity o : data) {
            if (o.getId() == delMessage.getId()) {
                return true;
            }
        }
        return false;
    }

    public void deleteMessage(final MessageEntity historyView) {
        requestExecutor.execute(deleteMessageUseCase.execute(historyView),
                () -> {
                }, ErrorReportingTool::report);
    }

    /**
     * Files and messages with links are removed from the file list. All others are removed from
     * the message list.
     */
    private void removeFromStarredRepository(MessageEntity delMessage) {
        if (delMessage.hasFile() || delMessage.getMessageLinks().size() > 0) {
            starredRepository.removeStarredFileItem(delMessage);
        } else {
            starredRepository.removeStarredMessageItem(delMessage);
        }

        starredRepository.removeItem(delMessage);
        updatePinnedRepository(delMessage);
    }

    private void onRoomUpdated(final RoomView updatedChatRoom) {
        requestExecutor.execute(getApplyFillerSingle(updatedChatRoom),
                userEntity -> {
                    if (getMVPView() != null) {
                        getMVPView().notifyHeader();
                    }
                }, ErrorReportingTool::report);
    }

    private void onUserInfoUpdated(final UserEntity user) {
        requestExecutor.execute(updateUserUseCase.execute(user), () -> {
                    RoomView chatRoom = mRooms.getCurrentRoom();
                    if ((chatRoom != null) && chatRoom.getMembers().contains(user.getId())) {
                        if (getMVPView() != null) {
                            if (chatRoom.isDirect() && TextUtils.equals(chatRoom.getName(), user.getUsername())) {
                                getMVPView().setDirectFiller(directUserDataMapper.transformDirect(user));
                            }
                        }
                        infoUpdate = true;
                    }
                }, throwable -> {
                    ErrorReportingTool.report(throwable);
                    handleNoInternetError(throwable);
                }
        );
    }

    public List<SimplifiedRoom> getAvailableSimplifiedRooms() {
        final List<RoomView> availableGroups = mRooms.getAvailableGroups();
        return MentionItemsMapper.INSTANCE.mapToSimplifiedRooms(availableGroups);
    }

    /**
     * Only non-direct rooms matter here. A room no longer in the repository counts as deleted. The
     * mention list drops it and the current room falls back to the default room, but only while a
     * view exists.
     */
    private void subscribeToRoomChanges() {
        Observable<RoomView> updateRoomObservable = mRooms.getObservable();

        mentionDataSubscription.add(updateRoomObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(room -> {
                            if (!room.isDirect()) {
                                RoomView chatRoom = mRooms.getRoom(room.getId());
                                if (chatRoom != null) {
                                    SimplifiedRoom updatedRoom = MentionItemsMapper.INSTANCE.mapToSimplifiedRoom(room);

                                    if (getMVPView() != null) {
                                        getMVPView().onSimplifiedRoomUpdated(updatedRoom);
                                    }
                                } else {
                                    if (getMVPView() != null) {
                                        getMVPView().onSimplifiedRoomDeleted(room.getId());
                                        mRooms.setCurrentRoom(mRooms.getDefaultRoom());
                                        mPreferences.saveCurrentRoom(mRooms.getDefaultRoom());
                                    }
                                }
                            }
                        }, ErrorReportingTool::report
                ));
    }

    private void subscribeToUserRepositoryChanges() {
        mentionDataSubscription.add(
                observeUsersUseCase.execute(null)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                                    onUsersRepositoryUpdated(users);

                                    MVPChatView chatView = getMVPView();
                                    if (chatView != null) {
                                        chatView.updateUserMentioning();
                                    }
                                }
                                , ErrorReportingTool::report));
    }

    /**
     * Locked users are filtered out before the mention list is updated.
     */
    private void onUsersRepositoryUpdated(final List<UserEntity> users) {
        MVPChatView chatView = getMVPView();

        if (chatView != null) {
            List<UserEntity> result = MentionUtils.INSTANCE.filterUnlockedUsers(users);

            chatView.onSimplifiedUsersUpdated(MentionItemsMapper.INSTANCE
                    .mapToSimplifiedUsers(result));
        }
    }

    private MVPChatView getMVPView() {
        if (mChatView == null) {
            return null;
        }
        return mChatView.get();
    }

    public MessageEntity getLastEditedMessage() {
        return lastEditedMessageObject;
    }

    public void setLastEditedMessage(MessageEntity lastEditetMesage) {
        this.lastEditedMessageObject = lastEditetMesage;
    }

    private void updatePinnedRepository(MessageEntity delMessage) {
        if ((delMessage.hasFile() || delMessage.getMessageLinks().size() > 0)
                && pinnedRepo.getPinnedFileFromData(delMessage.getId()) != null) {
            pinnedRepo.addFilesItem(delMessage);
        } else if ((!delMessage.hasFile() || delMessage.getMessageLinks().size() < 1)
                && pinnedRepo.getPinnedMessageFromData(delMessage.getId()) != null) {
            pinnedRepo.addMessageItem(delMessage);
        }
        if (pinnedRepo.getPinnedItemFromData(delMessage.getId()) != null) {
            pinnedRepo.addItem(delMessage);
        }
    }

    private void removeFromPinnedRepository(MessageEntity delMessage) {
        if (delMessage.hasFile() || delMessage.getMessageLinks().size() > 0) {
            pinnedRepo.removePinnedFileItem(delMessage);
        } else {
            pinnedRepo.removePinnedMessageItem(delMessage);
        }

        pinnedRepo.removeItem(delMessage);
    }

    private void removeFromFileRepository(MessageEntity delMessage) {
        // The total is computed once before the async save, so the saved count and the in-memory
        // total match.
        int filesCount = filesRepository.getTotalItems() - 1;

        additionalDataUseCase.setData(delMessage.getRoomId());
        requestExecutor.execute(
                additionalDataUseCase.execute(false),
                additionalDataCount -> {
                    additionalDataCount.setUploadedFiles(filesCount);
                    saveAdditionalDataCountUseCase.setData(additionalDataCount);
                    requestExecutor.execute(saveAdditionalDataCountUseCase.execute(null),
                            Functions.EMPTY_ACTION,
                            ErrorReportingTool::report);
                },
                ErrorReportingTool::report);

        filesRepository.setTotalItems(filesCount);

        // The user-file list changes only for files the current user sent.
        if (currentUserRepository.getLastUpdatedCurrentUser() != null
                && delMessage.getSender() == currentUserRepository.getLastUpdatedCurrentUser().getId()) {
            filesRepository.removeUserItem(delMessage);
        }

        filesRepository.removeItem(delMessage);
    }

    private boolean isItemInRangeLoadedData(long newItem, long lastAddedItem) {
        return newItem >= lastAddedItem;
    }

    private boolean isItemInRangeAndLastPage(long newItem,
                                             long lastAddedItem, List<MessageEntity> listData) {
        return isItemInRangeLoadedData(newItem, lastAddedItem) ||
                (listData != null && listData.size() <= 20);
    }

    public void editMessage(final MessageEntity updateMessage) {
        if (getCurrentRoom() != null) {
            requestExecutor.execute(editMessageUseCase.execute(updateMessage), () -> {
            }, ErrorReportingTool::report);
        }
    }

    /**
     * All active users are passed to the mapper. The suggestion list gets only unlocked users.
     */
    private void loadUserSuggestions() {
        requestExecutor.execute(
                getActiveUsersUseCase.execute(null),
                users -> {
                    mapper.setUserNames(users);

                    if (getMVPView() != null) {
                        List<UserEntity> result = MentionUtils.INSTANCE.filterUnlockedUsers(users);
                        getMVPView().setSuggestions(MentionItemsMapper.INSTANCE
                                .mapToSimplifiedUsers(result));
                    }
                }, ErrorReportingTool::report);
    }

    public void checkAttachmentSize(String path) {
        File file = new File(path);
        long fileSize = file.length();
        MVPChatView mvpChatView = getMVPView();

        if (mvpChatView != null) {
            // Files of 1 GiB (1073741824 bytes) or more are refused. A missing file has length 0
            // and is attached.
            if (fileSize < FileUtils.BYTES_IN_GB) {
                mvpChatView.attachFile(file);
            } else {
                mvpChatView.showAttachmentSizeWarning();
            }
        }
    }

    /**
     * The view is captured now. Later preference changes refresh it only if it existed at
     * subscription time. The initial state is read once below.
     */
    private void checkCollapsedPreviewSettings() {
        final MVPChatView chatView = getMVPView();
        onStartSubscriptions.add(mPreferences.getObservable()
                .subscribe(pref -> {
                    if (mPreferences.getContract().PREVIEW_PREF_NAME.equals(pref.getName())
                            && chatView != null) {
                        chatView.setPreviewCollapsed(mPreferences.getBoolean(mPreferences.getContract()
                                .PREVIEW_PREF_NAME, false));
                        chatView.refreshUI();
                    }
                }, ErrorReportingTool::report));

        if (chatView != null) {
            chatView.setPreviewCollapsed(mPreferences.getImagePreviewPreference());
        }
    }

    /**
     * Pending messages get only resend and delete. The user's own messages get edit and delete,
     * unless the partner of a direct room is locked. Edit is not offered for files or stickers.
     * Copy is offered only for non-sticker text. Mark unread is offered only for other users'
     * messages. The reaction entry always comes last.
     */
    public String[] getOptionsArray(MessageEntity messageDataObj, UserEntity user, String downloadUrl) {
        final List<String> options = new ArrayList<>();

        if (messageDataObj.isPending()) {
            options.add(resourceUtils.getString(R.string.long_tap_menu_pending_resend));
            options.add(resourceUtils.getString(R.string.long_tap_menu_pending_delete));
        } else {
            if (!isDirectWithLockedUser && user != null
                    && messageDataObj.getSender() == user.getId()) {
                if (!messageDataObj.hasFile() && !isMessageSticker(messageDataObj)) {
                    options.add(resourceUtils.getString(R.string.long_tap_menu_edit));
                }
                options.add(resourceUtils.getString(R.string.long_tap_menu_delete));
            }

            if (!isMessageSticker(messageDataObj)) {
                if (!messageDataObj.hasFile()) {
                    options.add(resourceUtils.getString(R.string.long_tap_copy_menu_text));
                }

                options.add(
                        messageDataObj.isStarred() ?
                                resourceUtils.getString(R.string.long_tap_menu_unstar) :
                                resourceUtils.getString(R.string.long_tap_menu_star));

                options.add(
                        messageDataObj.isPinned() ?
                                resourceUtils.getString(R.string.long_tap_menu_unpin) :
                                resourceUtils.getString(R.string.long_tap_menu_pin));
            }

            if (!isMessageSticker(messageDataObj)) {
                options.add(resourceUtils.getString(R.string.long_tap_menu_forward));
            }

            if (user != null && messageDataObj.getSender() != user.getId()) {
                options.add(resourceUtils.getString(R.string.long_tap_mark_menu_unread));
            }

            if (downloadUrl != null) {
                options.add(resourceUtils.getString(R.string.long_tap_menu_download));
            }

            options.add(application.getString(R.string.add_reaction_message));
        }

        return options.toArray(new String[0]);
    }

    private boolean isMessageSticker(MessageEntity message) {
        return TextUtils.equals(message.getMessageType(), "STICKER");
    }

    /**
     * On success, the local unread counters and the marker id are reset and the FAB is updated.
     * scrollToBottomWhenUnread is reset on both success and failure.
     */
    private void markMessageInCurRoomAsRead() {
        if (getCurrentRoom() != null) {
            MarkAsReadExecutor markAsReadExecutor = new MarkAsReadExecutor(application);
            markAsReadExecutor.setRoom(getCurrentRoom());
            markAsReadExecutor.execute(
                    () -> {
                        if (getCurrentRoom() != null) {
                            getCurrentRoom().setUnread(0);
                            getCurrentRoom().setUnreadMessagesWithMentions(0L);
                            getCurrentRoom().setOldestUnreadMessageId(0L);
                            scrollToBottomWhenUnread = true;
                            updateFab();
                        }
                    },
                    throwable -> scrollToBottomWhenUnread = true
            );
        }
    }

    /**
     * The count is capped for display. For example, 0 gives "", 7 gives "7" and 150 gives "99+".
     */
    public void updateFab() {
        MVPChatView chatView = getMVPView();

        if (getCurrentRoom() != null) {
            final int unreadMessages = getCurrentRoom().getUnreadMessages();

            String unreadMessagesText = "";

            if (unreadMessages > 0) {
                unreadMessagesText = (unreadMessages > 99) ? "99+" :
                        String.valueOf(unreadMessages);
            }

            if (chatView != null) {
                chatView.updateFloatingButton(unreadMessagesText);
            }
        }
    }

    /**
     * Position 0 is taken as the newest row. While messages are unread, the next FAB press goes to
     * the bottom when the marker is at or beyond the middle of the visible range. Example: visible
     * 10..30 gives a middle of 20, and a marker at 25 sets the flag to true.
     */
    public void onScroll(int newestVisibleItem, int oldestVisibleItem) {
        if (mRooms.getCurrentRoom() == null) {
            return;
        }

        if (mRooms.getCurrentRoom().getUnreadMessages() > 0) {
            final MVPChatView chatView = getMVPView();
            if (chatView != null) {
                final int unreadPosition = chatView.getMessagePositionInAdapter(unreadId);
                if (unreadPosition >= 0) {
                    scrollToBottomWhenUnread = unreadPosition
                            >= (oldestVisibleItem + newestVisibleItem) / 2;
                }
            }
        }

        // 5 or more rows away from the newest row counts as reading history, so new messages do
        // not pull the list down.
        showUnreadMessage = newestVisibleItem >= 5;
        RoomView chatRoom = getCurrentRoom();
        if (chatRoom != null && newestVisibleItem == 0 && chatRoom.getUnreadMessages() != 0) {
            markMessageInCurRoomAsRead();
        }
    }

    /**
     * After subscribing, the room is shown again so it reloads in the subscribed state. A failure
     * hides the preloader.
     */
    public void subscribeOnCurrentRoom() {
        MVPChatView chatView = getMVPView();

        if (chatView != null && getCurrentRoom() != null) {
            chatView.showLoadingPreloader(true);

            RoomSubscriptionExecutor roomSubscriptionExecutor =
                    new RoomSubscriptionExecutor(application);
            roomSubscriptionExecutor.setRoom(getCurrentRoom());
            roomSubscriptionExecutor.execute(response -> mRooms.showRoom(getCurrentRoom()), e -> {
                hidePreloader();
                handleNoInternetError(e);
            });
        }
    }

    public void scrollToBottomAfterLoadMedia() {
        MVPChatView mvpChatView = getMVPView();

        if (mvpChatView != null && scrollToBottomAfterLoadMedia) {
            mvpChatView.scrollToBottom(false);
        }
    }

    public void onPlayBtnClick(MessageListViewModel messageObj) {
        if (!networkProvider.isNoConnection()) {
            audioManagerUtils.onPlayClick(messageObj);
        } else {
            handleNoInternetError(new NoInternetConnectionException());
        }
    }

    /**
     * While playing, the player seeks. While stopped, the position is stored in the message as a
     * percentage of the duration, and only when the duration is positive.
     */
    public void onSeekBarChange(int progress, MessageListViewModel messageObj) {
        if (messageObj.getHistoryView().isAudioPlay()) {
            audioManagerUtils.onSeekBarChange(progress, messageObj);
        } else if (messageObj.getHistoryView().getAudioDuration() > 0) {
            messageObj.getHistoryView().setAudioProgress(
                    FileUtils.getPercentFromNumber(progress,
                            messageObj.getHistoryView().getAudioDuration())
            );
            updateLocalMessage(messageObj.getHistoryView());
        }
    }

    /**
     * Works only online. Offline the tap does nothing.
     */
    public void onCitationClicked(final MessageEntity historyView) {
        if (networkProvider.hasInternetConnection()) {
            MessageEntity sharedMessage = historyView.getSharedMessage();

            requestExecutor.execute(
                    showMessageUseCase.execute(new ShowMessageUseCaseParams(sharedMessage.getRoomId(), sharedMessage)),
                    Functions.EMPTY_ACTION, this::handleNoInternetError);
        }
    }

    public void updateAdapterFromRepository() {
        refreshChat();
    }

    public void removePendingMessage(MessageEntity selectedHistoryObj) {
        mDrafts.removeUndeliveredMessage(selectedHistoryObj);
    }

    public void resendMessage(MessageEntity selectedHistoryObj) {
        if (getCurrentRoom() != null) {
            mDrafts.resendPendingMessage(getCurrentRoom().getId(), selectedHistoryObj);
        }
    }

    /**
     * Counts as offline when the provider reports no connection or the websocket client is
     * inactive.
     */
    public boolean isNoConnection() {
        return networkProvider.isNoConnection()
                || !networkProvider.getWebsocketClient().isActive();
    }

    public void finishAddOrUpdateItem(boolean isShared) {
        final MVPChatView chatView = getMVPView();

        if (chatView != null && isShared) {
            chatView.setScrollToBottom(true);
            chatView.scrollToBottom(false);
        }
    }

    public void setAutoLinkCallback(AutoLinkOnClickListener autoLinkCallback) {
        mapper.setAutoLinkClickCallback(autoLinkCallback);
    }

    public void handleOnShowDetailsClick() {
        unsubscribeFromAudioChanges();
    }

    public void onFirstUnreadMessageUpdated(long firstUnreadNotifyMsg) {
        unreadId = firstUnreadNotifyMsg;
    }

    private void setFirstLaunchRoom(final boolean isFirstLaunchRoom) {
        this.isFirstLaunchRoom = isFirstLaunchRoom;
    }
}
