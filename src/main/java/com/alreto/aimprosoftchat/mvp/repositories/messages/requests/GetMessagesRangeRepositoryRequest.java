/*
 * Fetches a run of a room's messages straight from the server through the base class for
 * network-only requests, with no local read or save hook. The constructor gives the base class an
 * EntityListMapper around MessageNetworkMapper, which converts each network model in the list.
 * requestNetworkData supplies the raw API call built from the request params.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessagesRangeParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetOnlyNetworkDataRepositoryRequest;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetMessagesRangeRepositoryRequest extends GetOnlyNetworkDataRepositoryRequest<GetMessagesRangeParams, List<MessageEntity>, List<MessageNetworkModel>> {

    /**
     * API manager used to reach the historyIn endpoint.
     */
    private final RetrofitManager retrofitManager;

    @Inject
    public GetMessagesRangeRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                             final RetrofitManager retrofitManager) {
        super(networkConnectionStateProvider, new EntityListMapper<>(new MessageNetworkMapper()));

        this.retrofitManager = retrofitManager;
    }

    @Override
    protected Single<List<MessageNetworkModel>> requestNetworkData(final GetMessagesRangeParams getMessagesRangeParams) {
        // Passes room id, message id and count to historyIn in that order, and wraps the resulting
        // Single under this method's tag. No scheduler is set on this call here.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().historyIn(getMessagesRangeParams.getRoomId(),
                getMessagesRangeParams.getMessageId(), getMessagesRangeParams.getCount()),
                "GetMessagesRangeRepositoryRequest.requestNetworkData", true);
    }
}
