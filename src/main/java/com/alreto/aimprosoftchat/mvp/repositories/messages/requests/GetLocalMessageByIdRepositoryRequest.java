/*
 * Supplies the read hooks of GetDataItemRepositoryRequest for a single message, keyed by a Long
 * id: a database lookup, a server fetch, a write-back of a fetched message, and a validity check.
 * Results move between MessageEntity, the stored model and MessageNetworkModel through
 * MessageMapper and a new MessageNetworkMapper, both handed to the base constructor. Both the
 * lookup and the write-back go through IMessagesHelper, so a message fetched and saved once is
 * found locally on the next read.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetDataItemRepositoryRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Fetches one message by its id alone, in any room. The local read completes empty when the
 * message is not stored.
 */
public class GetLocalMessageByIdRepositoryRequest extends GetDataItemRepositoryRequest<Long, MessageEntity, IMessageEntity, MessageNetworkModel> {

    private final IMessagesHelper messagesHelper;
    private final RetrofitManager retrofitManager;

    @Inject
    public GetLocalMessageByIdRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                                final IMessagesHelper messagesHelper,
                                                final RetrofitManager retrofitManager,
                                                final MessageMapper mapper) {
        super(networkConnectionStateProvider, mapper, new MessageNetworkMapper());
        this.messagesHelper = messagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    protected Maybe<IMessageEntity> requestLocalData(final Long messageId) {
        // The helper looks up a list of ids, so the one id is wrapped, and the query runs on the
        // io scheduler. The list result becomes a Maybe: for example, id 42 not stored gives an
        // empty list and an empty Maybe, not an error. Otherwise the first entry is used, and any
        // further entries are ignored.
        return ErrorReportingTool.wrapRequest(messagesHelper.getItemByIds(Collections.singletonList(messageId))
                        .subscribeOn(Schedulers.io())
                        .flatMapMaybe(messages -> messages.isEmpty() ? Maybe.<IMessageEntity>empty() : Maybe.just(messages.get(0))),
                "GetLocalMessageByIdRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Maybe<MessageNetworkModel> requestNetworkData(final Long messageId) {
        // The server call returns a Single, and toMaybe keeps that contract: it emits a value or
        // an error and never completes empty.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().message(messageId).toMaybe(),
                "GetLocalMessageByIdRepositoryRequest.requestNetworkData", true);
    }

    @Override
    protected Completable saveToLocalData(final IMessageEntity message) {
        // Stores a message fetched from the server through the same insertOrUpdate that edits use.
        return ErrorReportingTool.wrapRequest(messagesHelper.insertOrUpdate(message),
                "GetLocalMessageByIdRepositoryRequest.saveToLocalData", true);
    }

    @Override
    protected boolean isLocalDataValid(final IMessageEntity message) {
        // Every stored message counts as valid; nothing here checks its age or content.
        return true;
    }
}
