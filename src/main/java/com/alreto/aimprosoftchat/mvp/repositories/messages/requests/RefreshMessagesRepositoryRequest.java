/*
 * Reloads a range of a room's message history from the server and stores it locally, using the
 * base class for requests that carry extra params. requestLocalData always yields an empty list
 * and isLocalDataValid always returns false, so this class never offers cached data as valid. The
 * network hook calls the history endpoint with a fixed true flag and converts the response with
 * MessageWithPersonalDataMapper. request() sorts the final entity list before handing it back.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageWithPersonalDataMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessagesRangeParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.RequestDataWithAdditionalParamsRepositoryRequest;
import com.alreto.aimprosoftchat.utils.MessageSorter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RefreshMessagesRepositoryRequest extends RequestDataWithAdditionalParamsRepositoryRequest<GetMessagesRangeParams, List<MessageEntity>, List<IMessageEntity>, List<MessageNetworkModel>> {

    /**
     * Helper that receives the fetched messages in saveToLocalData.
     */
    private final IMessagesHelper messagesHelper;
    /**
     * API manager used to reach the history endpoint.
     */
    private final RetrofitManager retrofitManager;

    @Inject
    public RefreshMessagesRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                            final IMessagesHelper messagesHelper,
                                            final RetrofitManager retrofitManager,
                                            final MessageListMapper mapper) {
        super(networkConnectionStateProvider, mapper, new EntityListMapper<>(new MessageNetworkMapper()));

        this.messagesHelper = messagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    public Single<List<MessageEntity>> request(CommonRepositoryRequestParams<GetMessagesRangeParams> params) {
        // Whatever list the base request produces goes through MessageSorter.sortMessageEntities
        // before callers receive it.
        return super.request(params)
                .map(MessageSorter::sortMessageEntities);
    }

    @Override
    protected Single<List<IMessageEntity>> requestLocalData(final GetMessagesRangeParams getMessagesRangeParams) {
        // Returns an empty list without touching the database.
        return Single.just(Collections.emptyList());
    }

    @Override
    protected Single<List<MessageNetworkModel>> requestNetworkData(final GetMessagesRangeParams getMessagesRangeParams) {
        // Passes room id, message id, the constant true and count to history in that order.
        // MessageWithPersonalDataMapper::map then turns the response into the List of
        // MessageNetworkModel that this hook must return.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().history(getMessagesRangeParams.getRoomId(),
                getMessagesRangeParams.getMessageId(), true, getMessagesRangeParams.getCount())
                        .map(MessageWithPersonalDataMapper::map),
                "RefreshMessagesRepositoryRequest.requestNetworkData", true);
    }

    @Override
    protected Completable saveToLocalData(final GetMessagesRangeParams getMessagesRangeParams, final List<IMessageEntity> messages) {
        // The range params are ignored here, and the whole list goes to insertOrUpdate in a single
        // call.
        return ErrorReportingTool.wrapRequest(messagesHelper.insertOrUpdate(messages),
                "RefreshMessagesRepositoryRequest.saveToLocalData", true);
    }

    @Override
    protected boolean isLocalDataValid(final GetMessagesRangeParams getMessagesRangeParams, final List<IMessageEntity> realmMessages) {
        // Returns false for every params and list, including an empty list.
        return false;
    }
}
