/*
 * Message repository contract: setup for a user and a room, server requests for pages, ranges,
 * single messages and the first unread message, local lookups, and handlers for incoming
 * new-message and deleted-message events. Reactive streams expose the current room's message list,
 * new, updated and deleted messages, and messages to show. Because results come back as Rx types,
 * callers choose the threading and combine results themselves.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MessagesRepository {

    /**
     * The implementation here returns early when userId is below 1, and falls back to a stored
     * default room when chatroomId is not positive.
     */
    void init( long userId, long chatroomId);

    void clearLocalData();

    /*server interaction*/
    Completable deleteMessage(final MessageEntity messageEntity);

    Single<MessagesPage<MessageEntity>> getMessagesPage(final PageRequestMode pageRequestMode, final Long lastMessageId, final boolean excludeRequestedMessage);

    Single<MessageEntity> getNewFirstUnread(long roomId, long oldUnreadId, long currentUserId);

    /*end server interaction*/

    void onNewMessageEvent(final MessageEntity newMessage);

    void onMessageDeletedEvent(final MessageEntity deletedMessage);



    Maybe<MessageEntity> getMessageOfCurrentRoom(long messageId);

    Maybe<MessageEntity> getLocalMessage(long messageId);

    Single<List<MessageEntity>> getMessagesRange(long messageId);

    /**
     * Only the anchor id and the count reach the range request in the implementation; the room is
     * always the current one.
     */
    Single<List<MessageEntity>> refreshMessages(PageRequestMode pageRequestMode, final Long lastMessageId, final int messagesMinimumCount);

    Single<MessagesPage<MessageEntity>> getInitMessages();

    Completable editMessage(final MessageEntity messageEntity, CommonRepositoryRequestFlow flow, UpdatePayloadsType payloadType);


    Observable<List<MessageEntity>> observeMessagesByCurrentRoom();

    Single<MessagesPage<MessageEntity>> updateStoredMessages();

    Observable<MessageEntity> getNewMessagesObservable();

    Observable<UpdateMessageParams> getUpdateMessageObservable();

    Observable<MessageEntity> observeCurrentRoomMessageDeleting();

    Observable<MessageEntity> observableGlobalMessageDeleting();

    Maybe<MessageEntity> getNetworkMessageOfCurrentRoom(long msgId);

    void showMessage(MessageEntity entity);

    /**
     * Returned as a Flowable, so a slow consumer is subject to a backpressure policy rather than
     * an unbounded buffer.
     */
    Flowable<MessageEntity> getShowMsgObservable();
}
