/*
 * Coordinates chat message data by wrapping each call's arguments in CommonRepositoryRequestParams
 * with a flow choice (LOCAL, NETWORK or a cached variant) and handing them to an injected request
 * object. Separate PublishSubjects fan out the room's message lists, new messages, edits,
 * deletions and shown messages to subscribers. The mutable currentRoomId is shared state read by
 * most room-scoped requests and by the event handlers: the constructor seeds it from the chatrooms
 * repository, init resets it, and each room switch event updates it. enabledCaching is the other
 * shared flag; getInitMessages sets it, getMessagesRange clears it, and getMessagesPage reads it
 * to pick its flow.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.RoomSwitchEvent;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.providers.SocketReconnectionListener;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.DeleteMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.EditMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetLocalMessageByIdRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetMessagesRangeRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ObserveMessagesByRoomRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.RefreshMessagesRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.GetMessagesPageParams;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.GetMessagesPageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.DeleteMessageRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessageParams;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessagesRangeParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetNewFirstUnreadMessageRequest;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance matters here, because every subscriber of the subjects and every caller of
 * the requests must see the same currentRoomId.
 */
@Singleton
public class MessagesRepositoryImpl implements MessagesRepository, SocketReconnectionListener {

    /**
     * Subscription that feeds messagesByRoomPublishSubject from the database for one room; it is
     * replaced whenever the room changes, so only one room is streamed at a time.
     */
    private Disposable currentMessagesByRoomDisposable;

    /**
     * None of these subjects is ever completed or errored here, so subscribers stay attached
     * across room switches. PublishSubject does not replay, so a late subscriber misses earlier
     * emissions.
     */
    private final PublishSubject<List<MessageEntity>> messagesByRoomPublishSubject = PublishSubject.create();
    private final PublishSubject<MessageEntity> messageInCurrentRoomDeletedPublishSubject = PublishSubject.create();
    private final PublishSubject<MessageEntity> messageGlobalDeletedPublishSubject = PublishSubject.create();
    private final PublishSubject<MessageEntity> showMessagePublisher = PublishSubject.create();
    private final PublishSubject<MessageEntity> newMessagePublisher = PublishSubject.create();
    private final PublishSubject<UpdateMessageParams> messageUpdatedPublisher = PublishSubject.create();

    /**
     * Runs the fire-and-forget completables below, taking a success callback and an error
     * callback.
     */
    private final RequestExecutor requestExecutor = new RequestExecutor();

    /**
     * -1 means no room is known yet; it stays -1 if there is no current room at construction and
     * neither init nor a room switch sets it.
     */
    private long currentRoomId = -1;

    /**
     * Starts false, so pages requested before getInitMessages use the plain NETWORK flow.
     */
    private boolean enabledCaching;

    @Inject NetworkProvider networkProvider;
    @Inject ChatroomsRepository chatroomsRepository;

    @Inject IMessagesHelper dbHelper;

    @Inject AimChatApplication aimChatApplication;

    @Inject GetMessagesRangeRepositoryRequest getMessagesRangeRepositoryRequest;
    @Inject GetMessagesPageRepositoryRequest getMessagesPageRepositoryRequest;
    @Inject GetMessageRepositoryRequest getMessageRepositoryRequest;
    @Inject ObserveMessagesByRoomRepositoryRequest observeMessagesByRoomRepositoryRequest;
    @Inject DeleteMessageRepositoryRequest deleteMessageRepositoryRequest;
    @Inject GetLocalMessageByIdRepositoryRequest getLocalMessageByIdRepositoryRequest;
    @Inject RefreshMessagesRepositoryRequest refreshMessagesRepositoryRequest;
    @Inject EditMessageRepositoryRequest editMessageRepositoryRequest;
    @Inject GetNewFirstUnreadMessageRequest getNewFirstUnreadMessageRequest;

    public MessagesRepositoryImpl(IAimAppComponent component) {

        component.inject(this); //to process all injections. at first repository injects all dependencies
        // Needs networkProvider, which is assigned only by the inject call above.
        networkProvider.setOnSocketReconnectedListener();

        // Seeds currentRoomId so that room-scoped calls work before init; a null current room
        // leaves it at -1.
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom != null) {
            currentRoomId = currentRoom.getId();
        }
    }

    @Override
    public void init(long userId, long chatroomId) {
        // A user id below 1 skips all setup: the room id is not changed, no room switch
        // subscription is made and no database stream is built.
        if (userId < 1) return;

        // Example: init(5, 0) falls back to the stored default room id, while init(5, 12) uses
        // room 12.
        currentRoomId = chatroomId > 0 ? chatroomId : SharedPreferencesProvider.getDefaultRoomId();

        // Every later switch event runs onRoomSwitch, which keeps currentRoomId and the database
        // stream in step with the selected room; errors are reported, not rethrown.
        chatroomsRepository.getRoomSwitchObservable()
                .subscribe(this::onRoomSwitch, ErrorReportingTool::report);

        // Built after currentRoomId is set, so the stream observes the room chosen above.
        createMessagesByRoomObservable();
    }


    @Override
    public void clearLocalData() {
        // The clear runs on the io scheduler; success does nothing and a failure is only reported,
        // so callers get no signal either way.
        requestExecutor.execute(dbHelper.clearAll().subscribeOn(Schedulers.io()),
                () -> {},
                ErrorReportingTool::report);
    }

    private void createMessagesByRoomObservable() {
        // Disposing the previous subscription first stops the old room's database updates from
        // still reaching messagesByRoomPublishSubject.
        if(currentMessagesByRoomDisposable != null) {
            currentMessagesByRoomDisposable.dispose();
        }

        // LOCAL flow observes only the database; each emitted list goes into the shared subject,
        // so its subscribers follow room changes without subscribing again.
        currentMessagesByRoomDisposable = observeMessagesByRoomRepositoryRequest
                .observe(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, currentRoomId))
                .subscribe(messagesByRoomPublishSubject::onNext, ErrorReportingTool::report);
    }

    private void onRoomSwitch(final RoomSwitchEvent roomSwitchEvent) {
        // The id must change before the stream is rebuilt, because createMessagesByRoomObservable
        // reads currentRoomId.
        currentRoomId = roomSwitchEvent.getRoomView().getId();
        createMessagesByRoomObservable();
    }

    /*===========================================OBSERVABLES===============================================*/

    @Override
    public Observable<List<MessageEntity>> observeMessagesByCurrentRoom() {
        /*listen for changes in database for certain chatroom*/
        return messagesByRoomPublishSubject;
    }

    @Override
    public Observable<MessageEntity> getNewMessagesObservable() {
        return newMessagePublisher;
    }

    @Override
    public Observable<UpdateMessageParams> getUpdateMessageObservable() {
        return messageUpdatedPublisher;
    }

    @Override
    public Observable<MessageEntity> observeCurrentRoomMessageDeleting() {
        // Emits a deletion only when the message's room equalled currentRoomId at the moment the
        // local delete completed.
        return messageInCurrentRoomDeletedPublishSubject;
    }

    @Override
    public Observable<MessageEntity> observableGlobalMessageDeleting() {
        // Emits deletions of messages that belong to any room other than the current one.
        return messageGlobalDeletedPublishSubject;
    }

    /*===================================SERVER INTERACTION==========================================*/

    @Override
    public Single<MessagesPage<MessageEntity>> updateStoredMessages() {
        // Refetches the first page of the current room (INIT mode, no anchor id) through
        // NETWORK_CACHED; unlike getInitMessages, it leaves enabledCaching untouched.
        return getMessagesPageRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK_CACHED,
                        new GetMessagesPageParams(currentRoomId, null, PageRequestMode.INIT, false))
        );
    }

    @Override
    public Single<MessagesPage<MessageEntity>> getInitMessages() {
        // The flag is set when this method is called, even if the returned Single is never
        // subscribed or later fails.
        enabledCaching = true;

        return getMessagesPageRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.ANY_CACHED,
                        new GetMessagesPageParams(currentRoomId, null, PageRequestMode.INIT, false))
        );
    }

    @Override
    public Single<MessagesPage<MessageEntity>> getMessagesPage(final PageRequestMode pageRequestMode, final Long lastMessageId, final boolean excludeRequestedMessage) {

        // Example: after getInitMessages, enabledCaching is true and pages go through
        // LOCAL_THEN_NETWORK_CACHED; after getMessagesRange it is false and pages use NETWORK
        // only.
        CommonRepositoryRequestFlow flow = CommonRepositoryRequestFlow.NETWORK;
        if (enabledCaching) {
            flow = CommonRepositoryRequestFlow.LOCAL_THEN_NETWORK_CACHED;
        }

        return getMessagesPageRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(flow,
                        new GetMessagesPageParams(currentRoomId, lastMessageId, pageRequestMode, excludeRequestedMessage))
        );
    }

    @Override
    public Single<List<MessageEntity>> refreshMessages(PageRequestMode pageRequestMode, Long lastMessageId, int messagesCount) {
        // The params carry the current room, the anchor id and messagesCount, sent through the
        // NETWORK_CACHED flow.
        return refreshMessagesRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK_CACHED,
                        new GetMessagesRangeParams(currentRoomId, lastMessageId, messagesCount))
        );
    }


    @Override
    public Completable deleteMessage(final MessageEntity messageEntity) {
        // NETWORK flow only, with the room id taken from the message itself rather than from
        // currentRoomId. Nothing here emits on the deletion subjects; onMessageDeletedEvent does
        // that.
        return deleteMessageRepositoryRequest.delete(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK,
                        new DeleteMessageRequestParams(messageEntity.getRoomId(), messageEntity.getId()))
        ).doOnComplete(() -> {});

    }

    /*removes the message locally, then notifies current room or global subscribers*/

    @Override
    public void onMessageDeletedEvent(MessageEntity deletedMessage) {
        // The local delete runs first and the subscribers are notified afterwards; if the delete
        // fails, nothing is emitted and the error is reported.
        requestExecutor.execute(
                deleteMessageRepositoryRequest.delete(
                        new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL,
                                new DeleteMessageRequestParams(deletedMessage.getRoomId(), deletedMessage.getId()))
                ),
                () -> {
                    // Example: a deletion in room 7 while room 7 is open goes to the current-room
                    // subject; a deletion in any other room goes to the global one.
                    if (deletedMessage.getRoomId() == currentRoomId) {
                        messageInCurrentRoomDeletedPublishSubject.onNext(deletedMessage);
                    } else {
                        messageGlobalDeletedPublishSubject.onNext(deletedMessage);
                    }
                }, ErrorReportingTool::report
        );
    }

    @Override
    public void onNewMessageEvent(MessageEntity newMessage) {
        // The new message is stored through editMessage with LOCAL flow and ALL payloads. If it
        // belongs to the open room, getUpdateMessageObservable subscribers get it first, and then
        // newMessagePublisher emits it.
        requestExecutor.execute(editMessage(newMessage, CommonRepositoryRequestFlow.LOCAL, UpdatePayloadsType.ALL).subscribeOn(Schedulers.io()),
                () -> newMessagePublisher.onNext(newMessage),
                ErrorReportingTool::report
        );
    }

    @Override
    public void onSocketReconnected() {

    }

    /*===========================================END  SERVER INTERACTION===============================================*/




    @Override
    public Maybe<MessageEntity> getLocalMessage(long messageId) {
        // Takes no room id, so a message from any room can be found by its id alone.
        return getLocalMessageByIdRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL,
                        messageId)
        );
    }

    @Override
    public Maybe<MessageEntity> getNetworkMessageOfCurrentRoom(long messageId) {
        // Always asks the server, scoped to currentRoomId, unlike getMessageOfCurrentRoom, which
        // tries the database first.
        return getMessageRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK,
                        new GetMessageParams(messageId, currentRoomId))
        );
    }

    @Override
    public Maybe<MessageEntity> getMessageOfCurrentRoom(final long messageId) {
        // The database is tried first, then the network, both scoped to currentRoomId at call
        // time.
        return getMessageRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL_THEN_NETWORK,
                        new GetMessageParams(messageId, currentRoomId))
        );
    }

    @Override
    public Single<List<MessageEntity>> getMessagesRange(long messageId) {
        // Turns cached paging off at call time, so later getMessagesPage calls use plain NETWORK
        // until getInitMessages runs again.
        enabledCaching = false;

        // Asks the network for a fixed count of 50 messages anchored at messageId in the current
        // room.
        return getMessagesRangeRepositoryRequest.request(
                new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.NETWORK,
                        new GetMessagesRangeParams(currentRoomId, messageId, 50))
        );
    }

    /*=========================================PUBLIC===========================================*/

    /*updates the message and, for the current room, emits the update to subscribers*/
    @Override
    public Completable editMessage(final MessageEntity messageEntity, CommonRepositoryRequestFlow flow, UpdatePayloadsType payloadType) {
        // doOnComplete fires only on success, so no update is emitted if the edit fails or is
        // disposed. The room check uses currentRoomId at termination, not at call time.
        return editMessageRepositoryRequest.update(
                new CommonRepositoryRequestParams<>(flow, messageEntity)
        ).doOnComplete(() -> {
            // Example: editing a message from room 3 while room 5 is open updates storage but
            // emits nothing.
            if (currentRoomId == messageEntity.getRoomId()) {
                messageUpdatedPublisher.onNext(new UpdateMessageParams(messageEntity, payloadType));
            }
        });
    }

    @Override
    public Single<MessageEntity> getNewFirstUnread(long roomId, long oldUnreadId, long currentUserId) {

        // The room id is passed in explicitly, so this works for any room, not only currentRoomId.
        return getNewFirstUnreadMessageRequest.request(roomId, oldUnreadId, currentUserId);
    }

    @Override
    public void showMessage(MessageEntity messageEntity) {
        // Because PublishSubject keeps nothing, the message is dropped if no one is subscribed
        // yet.
        showMessagePublisher.onNext(messageEntity);
    }

    @Override
    public Flowable<MessageEntity> getShowMsgObservable() {
        // LATEST keeps only the newest pending message for a slow subscriber and drops older ones;
        // each call wraps the same subject again.
        return showMessagePublisher.toFlowable(BackpressureStrategy.LATEST);
    }
}
