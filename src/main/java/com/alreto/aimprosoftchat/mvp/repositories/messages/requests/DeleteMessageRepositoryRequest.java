/*
 * Supplies the two deletion hooks of DeleteItemRepositoryRequest for one message. Both are driven
 * by the same params object: the local hook removes the stored row by message id, and the network
 * hook asks the server to delete it, identified by room id and message id.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.DeleteMessageRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.DeleteItemRepositoryRequest;
import com.alreto.aimprosoftchat.utils.HttpUtils;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Deletes one message from the local store and/or on the server.
 */
public class DeleteMessageRepositoryRequest extends DeleteItemRepositoryRequest<DeleteMessageRequestParams> {

    private final IMessagesHelper messagesHelper;
    private final RetrofitManager retrofitManager;

    @Inject
    public DeleteMessageRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                          final IMessagesHelper messagesHelper,
                                          final RetrofitManager retrofitManager) {
        super(networkConnectionStateProvider);
        this.messagesHelper = messagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    protected Completable deleteLocalItem(final DeleteMessageRequestParams params) {
        // The helper deletes by a list of ids, so the single id is wrapped in a one-element list.
        return ErrorReportingTool.wrapRequest(messagesHelper.delete(Collections.singletonList(params.getMessagesId())),
                "DeleteMessageRepositoryRequest.deleteLocalItem", true);
    }

    @Override
    protected Completable deleteNetworkItem(final DeleteMessageRequestParams params) {
        // The message id travels in a map body under the HttpUtils.BUNDLE_ID key, while the room
        // id is passed to deleteMessage as its own argument.
        final HashMap<String, Long> body = new HashMap<>();
        body.put(HttpUtils.BUNDLE_ID, params.getMessagesId());
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().deleteMessage(params.getRoomId(), body),
                "DeleteMessageRepositoryRequest.deleteNetworkItem", true);
    }
}
