/*
 * Fills in the two write hooks of UpdateDataRepositoryRequest for messages. The base class maps a
 * MessageEntity to the stored model with MessageMapper and to the network model with
 * MessageNetworkMapper. It then calls updateLocalData, updateNetworkData or both, in the order the
 * requested flow sets.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.EditedMessage;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.requests.UpdateDataRepositoryRequest;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Stores a changed message locally and/or sends its new text to the server.
 */
public class EditMessageRepositoryRequest extends UpdateDataRepositoryRequest<MessageEntity, IMessageEntity, MessageNetworkModel> {

    private final IMessagesHelper messagesHelper;
    private final RetrofitManager retrofitManager;

    @Inject
    public EditMessageRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                        final IMessagesHelper messagesHelper,
                                        final RetrofitManager retrofitManager,
                                        final MessageMapper mapper) {
        // The network mapper is created here rather than injected, so only the local mapper comes
        // from the caller.
        super(networkConnectionStateProvider, mapper, new MessageNetworkMapper());
        this.messagesHelper = messagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    protected Completable updateLocalData(final IMessageEntity message) {
        // The whole edited message is written back through insertOrUpdate, not just its text.
        return ErrorReportingTool.wrapRequest(messagesHelper.insertOrUpdate(message),
                "EditMessageRepositoryRequest.updateLocalData", true);
    }

    /**
     * A response other than 2xx fails with HttpException.
     */
    @Override
    protected Completable updateNetworkData(final MessageNetworkModel message) {
        // Only the new text and the message id are sent, inside an EditedMessage, with the room id
        // as a separate argument. The response body is ignored, and only its success status
        // decides the outcome. In the LOCAL_THEN_NETWORK flow, a rejected edit therefore fails
        // after the local copy has already been changed.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi()
                        .editMessage(message.getRoomId(), new EditedMessage(message.getMessage(), message.getId()))
                        .flatMapCompletable(response -> response.isSuccessful()
                                ? Completable.complete() : Completable.error(new HttpException(response))),
                "EditMessageRepositoryRequest.updateNetworkData", true);
    }
}
