/*
 * Drives a screen that shows the text of a file attached to a chat message. initCurrentRoom and
 * initCurrentUser cache the current room and user. initCurrentMessage reads the message locally,
 * fills in its name, size and icon, then calls loadSnippet, which downloads the text and hands it
 * to the view. subscribeToRepositoriesChanges reloads the snippet and menu when the message
 * changes and closes the screen when it is deleted. Pin and star actions flip local flags on an
 * HTTP 200 reply, otherwise re-read the message, and all Rx work lives in one CompositeDisposable
 * that detachView disposes.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.LoadSnippetExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.PinMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StarMessageExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSnippetView;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;
import com.alreto.aimprosoftchat.utils.FileUtils;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

public class SnippetPresenter extends BaseUserActivityPresenterImpl {
    private final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase;
    private final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase;

    /**
     * Collects every Rx subscription this presenter starts. Once detachView disposes it, anything
     * added later is disposed immediately by CompositeDisposable, so a detached presenter cannot
     * resume.
     */
    private CompositeDisposable subscriptions;

    private MVPSnippetView view;
    /**
     * Null until initCurrentMessage delivers a message, and reset to null when that message is
     * deleted. Every action and handler checks it before use.
     */
    private MessageEntity messageEntity;
    private UserEntity user;
    private RoomView room;

    private final ChatroomsRepository chatroomsRepository;
    private final CurrentUserRepository currentUserRepository;
    private final AimChatApplication aimChatApplication;
    private final GetLocalMessageUseCase getLocalMessageUseCase;

    private ResourceUtils resourceUtils;

    /**
     * The last successfully downloaded text. It stays null until the first load succeeds, and the
     * copy action passes it as is.
     */
    private String snippetText;

    @Inject
    public SnippetPresenter(final MVPSnippetView view,
                            final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
                            final SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
                            final AimChatApplication aimChatApplication,
                            final ChatroomsRepository chatroomsRepository,
                            final CurrentUserRepository currentUserRepository,
                            final ResourceUtils resourceUtils,
                            final NetworkProvider network,
                            final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                            final GetLocalMessageUseCase getLocalMessageUseCase) {

        super(chatroomsRepository, network, currentUserRepository, null);

        // Registers the view as the base class's status view as well as keeping it here, so both
        // layers update the same screen.
        setBaseStatusView(view);
        this.view = view;
        this.observeMessagesOfCurrentRoomUseCase = observeMessagesOfCurrentRoomUseCase;
        this.subscribeForDeletingMessageOfCurrentRoomUseCase = subscribeForDeletingMessageOfCurrentRoomUseCase;

        this.aimChatApplication = aimChatApplication;
        this.getLocalMessageUseCase = getLocalMessageUseCase;

        // Created once per presenter here, not on attach, so the disposal in detachView is final
        // for this instance.
        subscriptions = new CompositeDisposable();
        this.chatroomsRepository = chatroomsRepository;

        this.resourceUtils = resourceUtils;

        this.currentUserRepository = currentUserRepository;
    }

    /**
     * Takes a one-time snapshot of the room. prepareMenu uses this field and does not re-read the
     * repository, so call this before building the menu.
     */
    public void initCurrentRoom() {
        this.room = chatroomsRepository.getCurrentRoom();
    }

    public void initCurrentUser() {
        // prepareMenu reads this user's id whenever a room is set, so this must run before the
        // menu is prepared.
        this.user = currentUserRepository.getLastUpdatedCurrentUser();
    }

    /**
     * Does nothing until a message is known. Each call shows the progress dialog and starts a new
     * download, so each repository update for this message triggers a fresh fetch.
     */
    public void loadSnippet() {
        if (messageEntity != null) {
            view.showProgressDialog();

            LoadSnippetExecutor executor = new LoadSnippetExecutor(aimChatApplication);
            executor.setFileId(messageEntity.getFileId());
            executor.setRoomId(messageEntity.getRoomId());
            // The file name is read from the field when the result arrives, not when the request
            // starts, so it reflects the message current at that moment.
            executor.execute(
                    s -> onShowSnippet(messageEntity.getFileName(), s),
                    e -> onShowError()
            , subscriptions);
        }
    }

    /**
     * Caches the text for the copy action before showing it, then hides the progress dialog
     * started in loadSnippet.
     */
    private void onShowSnippet(final String name, final String text) {
        snippetText = text;

        view.showSnippet(text, name);
        view.hideProgressDialog();
    }

    private void onShowError() {
        view.hideProgressDialog();
        view.showError();
    }

    /**
     * Maps menu ids to actions. Unknown ids are ignored, and the share and download actions pass
     * the current message even if it is still null.
     */
    public void onOptionsItemSelected(final int menuItemId) {
        switch (menuItemId) {
            case android.R.id.home:
                view.close();
                break;

            case R.id.action_share:
                view.startShareActivity(messageEntity);
                break;

            case R.id.action_download:
                view.downloadFile(messageEntity);
                break;

            case R.id.action_pin:
                pinMessage();
                break;

            case R.id.action_star:
                starMessage();
                break;

            case R.id.action_copy:
                view.copyToClipboard(getSnippetText());
                break;
            default:

                break;
        }
    }

    /**
     * On success it stores the message, fills the header, then starts the download. Errors are
     * only reported, and the completion callback shows the view's error.
     */
    public void initCurrentMessage(final long messageId) {
        subscriptions.add(getLocalMessageUseCase.execute(messageId)
                .subscribe(messageEntity -> {
                    this.messageEntity = messageEntity;
                    view.showSnippetName(this.messageEntity.getFileName());
                    view.showSnippetSize(FileUtils.getReadableFileSize(this.messageEntity.getFileSize()));
                    view.showSnippetFileIcon(FileTypeUtils.getFileType(this.messageEntity.getFileName()).getIcon());

                    loadSnippet();
                }, ErrorReportingTool::report, () ->
                        view.showError()));
    }

    /**
     * The handlers it installs check for a null message, so it can be called before or after
     * initCurrentMessage.
     */
    public void subscribeToRepositoriesChanges() {
        subscribeToMessageRepositoryChanges();
    }

    /**
     * Has no effect; the view is fixed by the constructor and is not restored after detachView.
     */
    public void attachView(MVPSnippetView view) {

    }

    /**
     * Both use cases run with a null parameter. Failures are only reported and end that
     * subscription without notifying the view.
     */
    private void subscribeToMessageRepositoryChanges() {
        subscriptions.add(observeMessagesOfCurrentRoomUseCase.execute(null)
                .subscribe(this::onMessageRepositoryUpdated, ErrorReportingTool::report));

        subscriptions.add(subscribeForDeletingMessageOfCurrentRoomUseCase.execute(null)
                .subscribe(this::onMessageDeleted, ErrorReportingTool::report));
    }

    /**
     * Finds the current message by id in the updated list. If it is found, the updated copy
     * replaces the field, the snippet is reloaded and the menu redrawn; if it is absent, nothing
     * changes.
     */
    private void onMessageRepositoryUpdated(final List<MessageEntity> updatedMessages) {
        if (messageEntity != null) {
            MessageEntity updatedMessage = IdentifiableUtils.getById(updatedMessages, messageEntity.getId());

            if (updatedMessage != null) {
                messageEntity = updatedMessage;
                loadSnippet();

                prepareMenu();
            }
        }
    }

    /**
     * Ids are compared as long values. The field is cleared before closing so that pin or star
     * replies still in flight return early.
     */
    private void onMessageDeleted(final MessageEntity deletedMessage) {
        if (messageEntity != null && messageEntity.getId() == deletedMessage.getId()) {
            messageEntity = null;
            view.close();
        }
    }

    /**
     * Base resources are released first, then this presenter's subscriptions, and only then is the
     * view nulled. Pin and star callbacks rely on that null to skip work.
     */
    public void detachView() {
        super.dispose();

        this.subscriptions.dispose();
        this.view.hideProgressDialog();
        this.view = null;
    }

    private String getSnippetText() {
        return snippetText;
    }

    /**
     * The reply may arrive after detach or deletion, hence the null checks. A non-200 code
     * re-reads the message to restore its true state. A 200 inverts the flag: for example
     * pinned=false becomes true, and the menu then shows the unpin title.
     */
    private void pinMessage() {
        if (messageEntity != null) {
            PinMessageExecutor executor = new PinMessageExecutor(aimChatApplication);
            executor.setMessage(messageEntity);
            executor.execute(response -> {
                if (view == null || messageEntity == null) return;
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    refreshMenu(messageEntity.getId());
                } else {
                    if (messageEntity.isPinned())
                        messageEntity.setPinned(false);
                    else
                        messageEntity.setPinned(true);

                    prepareMenu();
                }
            });
        }
    }

    /**
     * Same flow as pinMessage for the starred flag: a non-200 reply re-reads the message, and a
     * 200 inverts isStarred and redraws the menu.
     */
    private void starMessage() {
        if (messageEntity != null) {
            StarMessageExecutor executor = new StarMessageExecutor(aimChatApplication);
            executor.setMessage(messageEntity);
            executor.execute(response -> {
                if (view == null || messageEntity == null) return;
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    refreshMenu(messageEntity.getId());
                } else {
                    if (messageEntity.isStarred())
                        messageEntity.setStarred(false);
                    else
                        messageEntity.setStarred(true);

                    prepareMenu();
                }
            });
        }
    }

    /**
     * Replaces the field with the locally stored copy and redraws the menu. Errors are only
     * reported, leaving the previous message and menu in place.
     */
    private void refreshMenu(final long messageId) {
        subscriptions.add(getLocalMessageUseCase.execute(messageId)
                .subscribe(messageEntity -> {
                    this.messageEntity = messageEntity;
                    prepareMenu();
                }, ErrorReportingTool::report));
    }

    /**
     * Needs both a message and a room snapshot, otherwise it does nothing. Room members get pin
     * and star items titled from the current flags, others have them hidden, and share is shown
     * whenever a room is known.
     */
    public void prepareMenu() {
        if (messageEntity != null) {
            RoomView room = this.room;

            if (room != null) {
                // Membership is checked by the cached user's id, so initCurrentUser must have
                // supplied a non-null user.
                if (room.getMembers().contains(user.getId())) {

                    view.pinViewIsVisible(true);
                    view.pinViewSetTitle(messageEntity.isPinned() ?
                            resourceUtils.getString(R.string.menu_unpin_snippet) :
                            resourceUtils.getString(R.string.menu_pin_snippet));

                    view.starViewIsVisible(true);
                    view.starViewSetTitle(messageEntity.isStarred() ?
                            resourceUtils.getString(R.string.menu_unstar_snippet) :
                            resourceUtils.getString(R.string.menu_star_snippet));

                } else {
                    view.pinViewIsVisible(false);
                    view.starViewIsVisible(false);
                }

                view.shareViewIsVisible(true);
            }
        }
    }
}
