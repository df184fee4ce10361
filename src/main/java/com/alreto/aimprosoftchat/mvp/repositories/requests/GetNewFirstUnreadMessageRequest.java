/*
 * Runs one database query for a room's message on the io scheduler and maps the stored row to a
 * MessageEntity, returning the result as a Single.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Reads the stored message that is now the first unread one of a room, after oldUnreadId, not
 * sent by the current user.
 */
public class GetNewFirstUnreadMessageRequest {

    private final IMessagesHelper messagesHelper;
    private final MessageMapper mapper;

    @Inject
    public GetNewFirstUnreadMessageRequest(final IMessagesHelper messagesHelper, final MessageMapper mapper) {
        this.messagesHelper = messagesHelper;
        this.mapper = mapper;
    }

    public Single<MessageEntity> request(final long roomId, final long oldUnreadId, final long currentUserId) {
        // Because the result is a Single, the helper must yield exactly one message. The mapping
        // comes after subscribeOn, so it runs on the thread the query emits on.
        return ErrorReportingTool.wrapRequest(messagesHelper.getNewFirstUnreadMessage(roomId, oldUnreadId, currentUserId)
                        .subscribeOn(Schedulers.io())
                        .map(mapper::mapFrom),
                "GetNewFirstUnreadMessageRequest.request", true);
    }
}
