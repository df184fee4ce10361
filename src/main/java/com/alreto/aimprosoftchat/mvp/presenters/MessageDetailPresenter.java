/*
 * Drives a single-message detail screen: it holds the message being shown, maps it into a list
 * view model for the view, and decides which menu actions (edit, delete, copy, pin, star, share,
 * react) are visible. On the first onStart it snapshots the current room and user, then
 * initCurrentMessage sets up the views, the preview preference, the relative-time timers and audio
 * updates; later starts reload the message from local storage by id. Star and pin change the local
 * copy at once and send a request, while reactions change the local copy only after the server
 * succeeds, saving it through UpdateMessageUseCase. Repository streams for updates and deletions
 * keep the shown message in sync or close the screen, and every Rx subscription lives in one of
 * two composites that onStop clears.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.MessageDetailScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.AddReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.PinMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StarMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ToggleReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.EditMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForUpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPDetailView;
import com.alreto.aimprosoftchat.utils.AudioManagerUtils;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.FileUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter, which provides work with history detail models.
 * Usually, the items have displayed with 'Detail Message View' with options toolbar.
 */

@MessageDetailScope
public class MessageDetailPresenter extends BaseUserActivityPresenterImpl {
    
    /**
     * Keys passed to the view's timer calls and matched again in timerIteration, so the view must
     * hand back the same key it was started with.
     */
    public static final String TIMER_KEY_EDIT_TIME = "TIMER_KEY_EDIT_TIME";
    public static final String TIMER_KEY_MESSAGE_TIME = "TIMER_KEY_MESSAGE_TIME";
    private final EditMessageUseCase editMessageUseCase;
    private final PreferencesRepository mPreferences;
    private MessageListModelMapper mapper;
    private final AimChatApplication aimChatApplication;
    private ChatroomsRepository chatroomsRepository;
    private DraftsRepository draftsRepository;
    private ResourceUtils resourceUtils;
    private final CurrentUserRepository currentUserRepository;
    private final GetUserByNameUseCase getUserByNameUseCase;
    private MVPDetailView detailView;
    private RoomView room;
    private UserEntity user;
    /**
     * The message shown on the screen; null means onStart has not yet run the first-start path, or
     * the local reload found nothing, so the next onStart will initialise the screen again.
     */
    private MessageEntity displayingMessage;
    private ErrorMessageHelper errorMessageHelper;
    private ToastUtils toastUtils;
    /**
     * General subscriptions, cleared but not disposed in onStop, so the same container can take
     * new subscriptions after a restart.
     */
    private CompositeDisposable subscription;
    private final DeleteMessageUseCase deleteMessageUseCase;
    private final GetLocalMessageUseCase getLocalMessageUseCase;
    private final NetworkProvider network;
    private final SubscribeForUpdateMessageUseCase subscribeForUpdateMessageUseCase;
    private final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase;
    private final ShowMessageUseCase showMessageUseCase;
    private final UpdateMessageUseCase updateMessageUseCase;
    private final AudioManagerUtils audioManagerUtils;
    /**
     * Kept apart from subscription so subscribeToAudioChanges can reset only the audio stream
     * without dropping the other subscriptions.
     */
    private final CompositeDisposable audioDisposable = new CompositeDisposable();
    /**
     * True only when the room is direct and the other user was found and reported locked;
     * prepareMenu then hides edit and delete.
     */
    private boolean isDirectWithLocked = false;
    
    @Inject
    public MessageDetailPresenter(
            EditMessageUseCase editMessageUseCase,
            ChatroomsRepository chatroomsRepository,
            DraftsRepository draftsRepository,
            ResourceUtils resourceUtils,
            MVPDetailView detailView,
            MessageListModelMapper mapper,
            AimChatApplication aimChatApplication,
            CurrentUserRepository currentUserRepository,
            GetUserByNameUseCase getUserByNameUseCase,
            GetCachedUserByIdUseCase getCachedUserByIdUseCase,
            GetAllUsersUseCase getAllUsersUseCase,
            ErrorMessageHelper errorMessageHelper,
            ToastUtils toastUtils,
            DeleteMessageUseCase deleteMessageUseCase,
            GetLocalMessageUseCase getLocalMessageUseCase,
            NetworkProvider network,
            SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
            SubscribeForUpdateMessageUseCase subscribeForUpdateMessageUseCase,
            ShowMessageUseCase showMessageUseCase,
            AudioManagerUtils audioManagerUtils,
            PreferencesRepository prefsRepo,
            UpdateMessageUseCase updateMessageUseCase) {
        super(chatroomsRepository, network, currentUserRepository, null);
        // The detail view is also registered as the base presenter's status view, so the base
        // class and this presenter drive the same view.
        setBaseStatusView(detailView);
        this.editMessageUseCase = editMessageUseCase;
        this.chatroomsRepository = chatroomsRepository;
        this.showMessageUseCase = showMessageUseCase;
        this.draftsRepository = draftsRepository;
        this.resourceUtils = resourceUtils;
        this.detailView = detailView;
        this.mapper = mapper;
        this.network = network;
        this.aimChatApplication = aimChatApplication;
        this.getUserByNameUseCase = getUserByNameUseCase;
        this.deleteMessageUseCase = deleteMessageUseCase;
        this.getLocalMessageUseCase = getLocalMessageUseCase;
        this.subscribeForDeletingMessageOfCurrentRoomUseCase = subscribeForDeletingMessageOfCurrentRoomUseCase;
        this.subscribeForUpdateMessageUseCase = subscribeForUpdateMessageUseCase;
        subscription = new CompositeDisposable();
        this.currentUserRepository = currentUserRepository;
        this.errorMessageHelper = errorMessageHelper;
        this.toastUtils = toastUtils;
        this.audioManagerUtils = audioManagerUtils;
        mPreferences = prefsRepo;
        this.updateMessageUseCase = updateMessageUseCase;
    }
    
    /**
     * Entry point each time the screen starts; it branches on whether a message is already held
     * rather than on the argument, so the message passed to a later start is ignored.
     */
    public void onStart(final MessageEntity message) {
        if (displayingMessage == null) {
            room = chatroomsRepository.getCurrentRoom();
            // Room and user are read once here and not refreshed on later starts; prepareMenu
            // returns early if either is null.
            user = currentUserRepository.getLastUpdatedCurrentUser();
            
            // In a direct room, the other user's locked state must be known before the menu is
            // built, so initCurrentMessage waits for the lookup by room name. If the lookup fails,
            // the flag stays false and initCurrentMessage is still called.
            if (room != null && room.isDirect()) {
                subscription.add(
                        getUserByNameUseCase.execute(room.getName()).subscribe(userEntity -> {
                            isDirectWithLocked = userEntity.isLocked();
                            initCurrentMessage(message);
                        }, throwable -> {
                            isDirectWithLocked = false;
                            ErrorReportingTool.report(throwable);
                            initCurrentMessage(message);
                        }));
            } else {
                initCurrentMessage(message);
            }
        } else {
            // On a restart the local copy may have changed while stopped, so it is reloaded by id
            // and redrawn; the audio stream is subscribed again because onStop cleared it.
            updateItemAsync(displayingMessage.getId());
            subscribeToAudioChanges();
        }
    }
    
    /**
     * Must run before setDataToAdapter or the timer callbacks, since they all read
     * displayingMessage and do nothing or fail while it is null.
     */
    public void initCurrentMessage(final MessageEntity message) {
        displayingMessage = message;
        detailView.initViews();
        checkCollapsedPreviewSettings();
        setupTimers();
        subscribeToAudioChanges();
    }
    
    /**
     * Listens for changes to the preview preference and, when the changed key is
     * PREVIEW_PREF_NAME, re-reads it and refreshes the view; changes to other keys are ignored.
     */
    private void checkCollapsedPreviewSettings() {
        subscription.add(mPreferences.getObservable()
                .subscribe(view -> {
                    if (mPreferences.getContract().PREVIEW_PREF_NAME.equals(view.getName()) && detailView != null) {
                        detailView.setPreviewCollapsed(mPreferences.getBoolean(mPreferences.getContract().PREVIEW_PREF_NAME, false));
                        detailView.refreshUI();
                    }
                }, ErrorReportingTool::report)
        );
        
        // Applies the stored preview setting once right away, because the observable only reports
        // later changes.
        if (detailView != null) {
            detailView.setPreviewCollapsed(mPreferences.getImagePreviewPreference());
        }
    }
    
    /**
     * The mapper works on lists, so the single message is wrapped in a one-item list and only the
     * first model is used; an empty result or a null model leaves the view and menu unchanged.
     */
    public void setDataToAdapter() {
        if (displayingMessage != null) {
            List<MessageEntity> list = new ArrayList<>();
            list.add(displayingMessage);
            
            subscription.add(mapper.mapMessagesAsync(list).subscribe(models -> {
                if (!models.isEmpty()) {
                    MessageListViewModel model = models.get(0);
                    if (model != null) {
                        detailView.updateMessageAdapter(model);
                        detailView.updateData();
                        // The menu is rebuilt only after the model reaches the view, so the
                        // visible actions always match the message just drawn.
                        prepareMenu();
                    }
                }
            }, ErrorReportingTool::report));
        }
    }
    
    /**
     * Starts from an all-hidden menu, so any action not re-enabled below stays hidden; when room,
     * user or message is missing the menu stays empty.
     */
    public void prepareMenu() {
        clearMenu();
        
        if (room == null || user == null || displayingMessage == null)
            return;
        
        
        // A pending message has not been confirmed by the server, so only local actions (edit,
        // delete, copy) are offered and pin, star, share and reactions stay hidden.
        if (displayingMessage.isPending()) {
            detailView.setEditViewVisibility(true);
            detailView.setDeleteViewVisibility(true);
            detailView.setCopyViewVisibility(true);
        } else {
            prepareMenuForMessage();
        }
        
        // Applied last so it overrides both branches: in a direct room with a locked user, edit
        // and delete are hidden even for the sender's own or pending messages.
        if (isDirectWithLocked) {
            detailView.setEditViewVisibility(false);
            detailView.setDeleteViewVisibility(false);
        }
    }
    
    /**
     * Menu for a sent message: the sender gets delete, plus edit only for a plain text message (no
     * file, not a sticker); copy needs no file, pin and star need a non-sticker, and reactions are
     * always shown.
     */
    void prepareMenuForMessage() {
        if (displayingMessage.getSender() == user.getId()) {
            if (!displayingMessage.hasFile() && !isMessageSticker(displayingMessage)) {
                detailView.setEditViewVisibility(true);
            }
            detailView.setDeleteViewVisibility(true);
        }
        
        if (!isMessageSticker(displayingMessage)) {
            if (!displayingMessage.hasFile()) {
                detailView.setCopyViewVisibility(true);
            }
            detailView.setPinViewVisibility(true);
            // The pin title reflects the current state, e.g. a pinned message shows the unpin text
            // so the same item flips the state.
            detailView.pinViewSetTitle((displayingMessage.isPinned()) ?
                    resourceUtils.getString(R.string.long_tap_menu_unpin) :
                    resourceUtils.getString(R.string.long_tap_menu_pin));
            detailView.setStarViewVisibility(true);
            setStarIconAndTitle();
        }
        
        if (!isMessageSticker(displayingMessage)) {
            detailView.setShareViewVisibility(true);
        }
        
        detailView.setReactionViewVisibility(true);
    }
    
    private void clearMenu() {
        detailView.setStarViewVisibility(false);
        detailView.setShareViewVisibility(false);
        detailView.setEditViewVisibility(false);
        detailView.setPinViewVisibility(false);
        detailView.setCopyViewVisibility(false);
        detailView.setReactionViewVisibility(false);
        detailView.setDeleteViewVisibility(false);
    }
    
    /**
     * Hands the current message to the view; the edited text comes back through editMessage.
     */
    public void startEditMode() {
        detailView.startEditMode(displayingMessage);
    }
    
    /**
     * The icon and text show the action the tap will take: a starred message gets the unstar title
     * with the filled star icon, an unstarred one the star title with the outline icon.
     */
    void setStarIconAndTitle() {
        String title;
        int iconRes;
        
        if (displayingMessage.isStarred()) {
            title = resourceUtils.getString(R.string.long_tap_menu_unstar);
            iconRes = R.drawable.ic_star_detail_menu;
        } else {
            title = resourceUtils.getString(R.string.long_tap_menu_star);
            iconRes = R.drawable.ic_un_star_detail_menu;
        }
        
        detailView.starViewSetTitle(title, iconRes);
    }
    
    /**
     * A null message type counts as not a sticker; the type check ignores case.
     */
    private boolean isMessageSticker(MessageEntity historyView) {
        return ((historyView.getMessageType() != null) && (historyView.getMessageType().equalsIgnoreCase("STICKER")));
    }
    
    /**
     * Both streams report changes for any message, so the handlers filter by the shown message's
     * id; it must be called again after onStop, which clears these subscriptions.
     */
    public void subscribeToMessageRepositoryChanges() {
        subscription.add(
                subscribeForUpdateMessageUseCase.execute(null).subscribe(
                        updateMessageParams -> onMessageUpdated(updateMessageParams), ErrorReportingTool::report));
        
        subscription.add(
                subscribeForDeletingMessageOfCurrentRoomUseCase.execute(null).subscribe(
                        message -> onMessageDeleted(message), ErrorReportingTool::report));
    }
    
    void onMessageUpdated(final UpdateMessageParams updateMessageParams) {
        MessageEntity message = updateMessageParams.getMessage();
        UpdatePayloadsType updatePayloadsType = updateMessageParams.getPayloadsType();
        
        // Updates for other messages, or arriving before a message is shown, are dropped.
        if ((displayingMessage != null) && (message != null) && (displayingMessage.getId() == message.getId())) {
            updateItem(message, updatePayloadsType);
        }
    }
    
    private void onMessageDeleted(final MessageEntity message) {
        // When the shown message is deleted, the screen is cleared and closed instead of showing a
        // stale copy.
        if ((displayingMessage != null) && (displayingMessage.getId() == message.getId())) {
            detailView.clearDataAndFinish();
        }
    }
    
    /**
     * Replaces the held message before mapping, so menu checks and timers use the new state even
     * while the mapping is still running; the payload type tells the view which part to redraw.
     */
    void updateItem(MessageEntity historyView, UpdatePayloadsType updatePayloadsType) {
        displayingMessage = historyView;
        subscription.add(
                mapper.prepareItemForMessageAdapter(historyView)
                        .subscribe(message -> {
                            if (message != null) {
                                detailView.updateMessage(message, updatePayloadsType);
                                detailView.updateData();
                                prepareMenu();
                            }
                        }, ErrorReportingTool::report));
    }
    
    public MessageEntity getMessage() {
        return displayingMessage;
    }
    
    /**
     * Flips the star flag locally and redraws at once, without waiting for the request; if the
     * server answers with anything but 200, the message is reloaded from local storage to undo the
     * local change.
     */
    public void starMessage() {
        if (displayingMessage != null) {
            StarMessageExecutor starMessageExecutor = new StarMessageExecutor(aimChatApplication);
            starMessageExecutor.setMessage(displayingMessage);
            starMessageExecutor.execute(response -> {
                if (response.code() != 200 && displayingMessage != null) {
                    updateItemAsync(displayingMessage.getId());
                }
                Log.e("okhttp", "responseBodyResponse code-----> " + response.code());
            });
            
            // This runs right after the request is started, not in its callback, so the view
            // changes before the server answers.
            displayingMessage.setStarred(!displayingMessage.isStarred());
            updateItem(displayingMessage, UpdatePayloadsType.STARRED);
        }
    }
    
    /**
     * Loads the message by id from local storage and redraws it fully; the third callback runs
     * when the source completes and clears displayingMessage, so the next onStart takes the
     * first-start path again.
     */
    private void updateItemAsync(long messageId) {
        subscription.add(getLocalMessageUseCase.execute(messageId)
                .subscribe(messageEntity -> {
                    updateItem(messageEntity, UpdatePayloadsType.ALL);
                }, ErrorReportingTool::report, () -> {
                    displayingMessage = null;
                }));
    }
    
    /**
     * Same pattern as starMessage: the pin state changes locally at once and a reply other than
     * 200 reloads the local copy; pinning also records the current user as the one who pinned.
     */
    public void pinMessage() {
        if (displayingMessage != null) {
            PinMessageExecutor pinMessageExecutor = new PinMessageExecutor(aimChatApplication);
            pinMessageExecutor.setMessage(displayingMessage);
            pinMessageExecutor.execute(response -> {
                if (response.code() != 200 && displayingMessage != null) {
                    updateItemAsync(displayingMessage.getId());
                }
                Log.e("okhttp", "responseBodyResponse code-----> " + response.code());
            });
            
            if (displayingMessage.isPinned()) {
                displayingMessage.setPinned(false);
            } else {
                displayingMessage.setPinned(true);
                displayingMessage.setPinnedBy(currentUserRepository.getCurrentUserId());
            }
            
            updateItem(displayingMessage, UpdatePayloadsType.PINNED);
        }
    }
    
    /**
     * Removes the held message from the drafts store; with no message held, null is passed on.
     */
    public void removePendingMessage() {
        draftsRepository.removePendingMessage(displayingMessage);
    }
    
    /**
     * The success callback does nothing here, so closing the screen is left to onMessageDeleted
     * once the deletion stream reports this message's id.
     */
    public void deleteMessage() {
        subscription.add(deleteMessageUseCase.execute(displayingMessage)
                .subscribe(
                        () -> {
                        }, ErrorReportingTool::report));
    }
    
    @Override
    public void onStop() {
        // The base presenter is stopped and disposed first, then both local composites are cleared
        // so no callback reaches the view while stopped.
        super.onStop();
        super.dispose();
        subscription.clear();
        audioDisposable.clear();
    }
    
    /**
     * Cleans the mention text by removing all whitespace and trailing non-word characters, then
     * drops the first character, the mention prefix: "#general, " becomes "#general," then
     * "#general" then "general". The cleaned text must keep at least one character or substring(1)
     * throws.
     */
    public RoomView getRoomByMention(String matchedText) {
        String roomName = matchedText.replaceAll("\\s+", "").replaceAll("\\W+$", "").substring(1);
        return chatroomsRepository.getRoom(roomName);
    }
    
    /**
     * Cleans the text the same way as getRoomByMention, looks the user up by that name and opens
     * their profile; a failed lookup is only reported and nothing is opened.
     */
    public void onShowUserProfileFromMention(String matchedText) {
        Log.e("showProfileView", "matchedText ----->" + matchedText);
        String userName = matchedText.replaceAll("\\s+", "").replaceAll("\\W+$", "").substring(1);
        subscription.add(getUserByNameUseCase.execute(userName).subscribe(userViewModel -> {
            detailView.startUserProfileActivity(userViewModel.getId());
        }, ErrorReportingTool::report));
    }
    
    public Intent getViewIntentWithUrl(String matchedText) {
        matchedText = matchedText.replaceAll("\\s+", "");
        Uri uri = Uri.parse(matchedText);
        if (!(matchedText.startsWith("http://") || matchedText.startsWith("https://"))) {
            uri = Uri.parse("http://" + matchedText);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }
    
    /**
     * Does nothing when no room is current; otherwise the edited message is passed to the use case
     * and only errors are handled, by reporting them.
     */
    public void editMessage(final MessageEntity message) {
        if (chatroomsRepository.getCurrentRoom() != null) {
            subscription.add(editMessageUseCase.execute(message)
                    .subscribe(
                            () -> {
                            }, ErrorReportingTool::report));
        }
    }
    
    /**
     * If a reaction with this emoji exists and the current user is known and not among its users,
     * this adds the user through onClickReaction and returns. In all other cases, including when
     * no reaction with this emoji exists yet or the current user is unknown, the toggle request is
     * sent and, on success, the user is removed locally.
     */
    public void toggleReaction(MessageEntity message, String reactionUnicode) {
        for (int i = 0; i < message.getReactions().size(); i++) {
            ReactionView reaction = message.getReactions().get(i);
            if (reactionUnicode.equals(reaction.getReactionUnicode())) {
                if ((currentUserRepository.getLastUpdatedCurrentUser() != null) &&
                        !reaction.getUsersId().contains(currentUserRepository.getLastUpdatedCurrentUser().getId())) {
                    onClickReaction(message.getId(), reactionUnicode);
                    return;
                }
            }
        }
        
        ToggleReactionExecutor toggleReactionExecutor = new ToggleReactionExecutor(aimChatApplication);
        toggleReactionExecutor.setHistoryId(message.getId());
        toggleReactionExecutor.setReactionUnicode(reactionUnicode);
        toggleReactionExecutor.execute(response -> {
            if (response.isSuccessful()) {
                removeReaction(message, reactionUnicode);
            }
        }, throwable -> handleNoInternetError(throwable));
    }
    
    /**
     * Removes the current user from the matching reaction in this message's list and saves the
     * message with a REACTION payload; a reaction with only one user is taken out of the list
     * entirely. Without a current user nothing changes and nothing is saved.
     */
    private void removeReaction(MessageEntity message, String reactionUnicode) {
        RequestExecutor executor = new RequestExecutor();
        if (currentUserRepository.getLastUpdatedCurrentUser() == null) {
            return;
        }
        Long currentUserId = currentUserRepository.getLastUpdatedCurrentUser().getId();
        for (int i = 0; i < message.getReactions().size(); i++) {
            ReactionView reactionView = message.getReactions().get(i);
            if (reactionUnicode.equals(reactionView.getReactionUnicode())) {
                if (reactionView.getUsersId().size() == 1) {
                    message.getReactions().remove(reactionView);
                }
                reactionView.getUsersId().remove(currentUserId);
                break;
            }
        }
        // The save runs even when no reaction matched, so the message is written back unchanged in
        // that case.
        executor.execute(updateMessageUseCase.execute(new UpdateMessageParams(message, UpdatePayloadsType.REACTION)), Functions.EMPTY_ACTION, ErrorReportingTool::report);
    }
    
    /**
     * Opens the message quoted inside this one; it runs only when the device reports a connection,
     * and a fresh local composite holds the subscription rather than the presenter's own.
     */
    public void onCitationClicked(final MessageEntity historyView) {
        if (network.hasInternetConnection()) {
            MessageEntity message = historyView.getSharedMessage();
            CompositeDisposable subscription = new CompositeDisposable();
            subscription.add(
                    showMessageUseCase.execute(new ShowMessageUseCaseParams(message.getRoomId(), message))
                            .subscribe(() -> {
                            }, ErrorReportingTool::report
                            ));
        }
    }
    
    /**
     * The time-ago label for creation always gets a timer; a second timer for the edit time starts
     * only when updated differs from created, that is, the message was edited.
     */
    public void setupTimers() {
        if (displayingMessage != null) {
            setupTimer(TIMER_KEY_MESSAGE_TIME, displayingMessage.getCreated());
            if (displayingMessage.getCreated() != displayingMessage.getUpdated())
                setupTimer(TIMER_KEY_EDIT_TIME, displayingMessage.getUpdated());
        }
    }
    
    /**
     * Picks how often the label must refresh from the message's age. At 2.5 minutes (150000 ms)
     * the first tick comes in 60000 - 30000 = 30000 ms, then every minute. At 5 hours the first
     * tick is 19 hours away, then daily. At 30 hours a single tick fires after 18 hours. At two
     * days or more no timer starts.
     */
    public void setupTimer(String key, long created) {
        if (displayingMessage != null) {
            long createdTimeDiff = System.currentTimeMillis() - created;
            
            if (createdTimeDiff < TimeUnit.HOURS.toMillis(1)) {
                
                final long initTimerTimeout = 60 * 1000 - createdTimeDiff % (60 * 1000); // time until the next full minute
                // One millisecond over a minute, so each tick lands just after the minute
                // boundary.
                final long timerInterval = 60 * 1000 + 1; // fixed interval
                detailView.startTimer(key, initTimerTimeout, timerInterval);
                
            } else if (createdTimeDiff < TimeUnit.DAYS.toMillis(1)) {
                
                final long initTimerTimeout = 24 * 60 * 60 * 1000 - createdTimeDiff; // created msg timeout + 24h
                final long timerInterval = 24 * 60 * 60 * 1000 + 1000; // + 24h + 1s
                detailView.startTimer(key, initTimerTimeout, timerInterval);
                
            } else if (createdTimeDiff < TimeUnit.DAYS.toMillis(2)) {
                
                final long initTimerTimeout = 48 * 60 * 60 * 1000 - createdTimeDiff; // created msg timeout + 48h
                final long timerInterval = -1; // run only once
                detailView.startTimer(key, initTimerTimeout, timerInterval);
            }
        }
    }
    
    /**
     * The minute timer from setupTimer repeats forever, so each tick checks the age; once it
     * reaches one hour, the minute timer is stopped and setupTimer starts the daily one. Ticks
     * under an hour do nothing here.
     */
    public void timerIteration(String key) {
        switch (key) {
            case TIMER_KEY_MESSAGE_TIME:
                final long createdTimeDiff = System.currentTimeMillis() - displayingMessage.getCreated();
                if (createdTimeDiff >= 60 * 60 * 1000) {
                    detailView.stopTimer(key);
                    setupTimer(key, displayingMessage.getCreated());
                }
                break;
            
            case TIMER_KEY_EDIT_TIME:
                final long editTimeDiff = System.currentTimeMillis() - displayingMessage.getUpdated();
                if (editTimeDiff >= 60 * 60 * 1000) {
                    detailView.stopTimer(key);
                    setupTimer(key, displayingMessage.getUpdated());
                }
                break;
            
        }
    }
    
    /**
     * Sends the add request and updates local storage only on success; a
     * NoInternetConnectionException shows a short toast, and any other error shows nothing and is
     * not reported.
     */
    public void onClickReaction(long messageId, String reactionUnicode) {
        AddReactionExecutor addReactionExecutor = new AddReactionExecutor(aimChatApplication);
        addReactionExecutor.setReactionUnicode(reactionUnicode);
        addReactionExecutor.setHistoryId(messageId);
        addReactionExecutor.execute(response -> {
            if (response.isSuccessful()) {
                addReactionLocally(messageId, reactionUnicode);
            }
        }, throwable -> {
            if (throwable.getClass() == NoInternetConnectionException.class) {
                toastUtils.showShortToast(errorMessageHelper.getErrorMessage());
            }
        });
    }
    
    /**
     * Needs both a current user and a current room, otherwise nothing happens. It builds a
     * one-user reaction for this emoji, loads the stored message, and either adds the user to the
     * entry with the same emoji or appends the new reaction, then saves the message with a
     * REACTION payload.
     */
    private void addReactionLocally(long messageId, String reactionUnicode) {
        if ((currentUserRepository.getLastUpdatedCurrentUser() != null) && (chatroomsRepository.getCurrentRoom() != null)) {
            long currentUserId = currentUserRepository.getLastUpdatedCurrentUser().getId();
            ReactionView oneReactionView = new ReactionView();
            oneReactionView.setReactionUnicode(reactionUnicode);
            oneReactionView.setHistoryId(messageId);
            oneReactionView.setRoomId(chatroomsRepository.getCurrentRoom().getId());
            oneReactionView.setUsersId(Collections.singletonList(currentUserId));
            
            RequestExecutor executor = new RequestExecutor();
            executor.execute(getLocalMessageUseCase.execute(oneReactionView.getHistoryId()), messageEntity -> {
                // The contains check depends on ReactionView.equals, while the loop below matches
                // on the emoji alone, so the user is added only if not already listed.
                if (messageEntity.getReactions().contains(oneReactionView)) {
                    for (int i = 0; i < messageEntity.getReactions().size(); i++) {
                        ReactionView reactionView = messageEntity.getReactions().get(i);
                        if (oneReactionView.getReactionUnicode().equals(reactionView.getReactionUnicode())) {
                            if (!reactionView.getUsersId().contains(currentUserId)) {
                                List<Long> usersId = reactionView.getUsersId();
                                usersId.add(currentUserId);
                                reactionView.setUsersId(usersId);
                            }
                            break;
                        }
                    }
                } else {
                    messageEntity.getReactions().add(oneReactionView);
                }
                executor.execute(updateMessageUseCase.execute(new UpdateMessageParams(messageEntity, UpdatePayloadsType.REACTION)), Functions.EMPTY_ACTION, ErrorReportingTool::report);
            }, ErrorReportingTool::report);
        }
    }
    
    /**
     * Link clicks in the rendered message come from the mapper's views, so the callback is set on
     * the mapper rather than on this presenter.
     */
    public void setAutoLinkCallback(AutoLinkOnClickListener autoLinkCallback) {
        mapper.setAutoLinkClickCallback(autoLinkCallback);
    }
    
    /**
     * Playback needs a connection; when there is none, the no-internet toast is shown instead of
     * calling the audio manager.
     */
    public void onPlayBtnClicked(MessageListViewModel messageObj) {
        if (!network.isNoConnection()) {
            audioManagerUtils.onPlayClick(messageObj);
        } else {
            handleNoInternetError(new NoInternetConnectionException());
        }
    }
    
    /**
     * While playing, seeking goes to the audio manager; when stopped, the new position is stored
     * as a percent of the duration and only the audio part is redrawn. A duration of zero or less
     * leaves the message unchanged.
     */
    public void onSeekBarChange(int progress, MessageListViewModel messageObj) {
        if (messageObj.getHistoryView().isAudioPlay()) {
            audioManagerUtils.onSeekBarChange(progress, messageObj);
        } else if (messageObj.getHistoryView().getAudioDuration() > 0) {
            messageObj.getHistoryView().setAudioProgress(FileUtils.getPercentFromNumber(progress, messageObj.getHistoryView().getAudioDuration()));
            updateItem(messageObj.getHistoryView(), UpdatePayloadsType.AUDIO);
        }
    }
    
    /**
     * Called from several start paths, so any earlier audio subscription is cleared first to keep
     * one listener; each update redraws only the audio part of the message.
     */
    private void subscribeToAudioChanges() {
        audioDisposable.clear();
        audioDisposable.add(audioManagerUtils.getUpdateAudioObservable().subscribe(model -> {
            detailView.updateMessage(model, UpdatePayloadsType.AUDIO);
        }, ErrorReportingTool::report));
    }
    
    /**
     * The check compares the exact class, so a subclass of NoInternetConnectionException is
     * reported as a general error instead of shown as a toast.
     */
    private void handleNoInternetError(Throwable e) {
        if (e.getClass() == NoInternetConnectionException.class) {
            toastUtils.showShortToast(errorMessageHelper.getErrorMessage());
        } else {
            ErrorReportingTool.report(e);
        }
    }
}
