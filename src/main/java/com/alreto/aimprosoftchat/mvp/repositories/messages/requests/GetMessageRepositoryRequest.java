/*
 * Loads one chat message by its id by combining a local database lookup with a network fetch,
 * using the base class's get-one-item flow. The constructor gives the base class the
 * connection-state provider, the injected MessageMapper and a new MessageNetworkMapper. It keeps
 * the database helper and API manager for the overridden hooks. Each hook wraps its Rx source with
 * ErrorReportingTool under a tag that names the method, and only the local read sets its own
 * schedulers.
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
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessageParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetDataItemRepositoryRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetMessageRepositoryRequest extends GetDataItemRepositoryRequest<GetMessageParams, MessageEntity, IMessageEntity, MessageNetworkModel> {

    /**
     * Database helper shared by the local read and the save hook.
     */
    private final IMessagesHelper realmMessagesHelper;
    /**
     * API manager used only by the network hook.
     */
    private final RetrofitManager retrofitManager;

    @Inject
    public GetMessageRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                       final IMessagesHelper realmMessagesHelper,
                                       final RetrofitManager retrofitManager,
                                       final MessageMapper mapper) {
        // The mapper order matters: the injected mapper goes in as the second argument and the
        // network mapper as the third, so the base class receives both.
        super(networkConnectionStateProvider, mapper, new MessageNetworkMapper());

        this.realmMessagesHelper = realmMessagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    protected Maybe<IMessageEntity> requestLocalData(GetMessageParams getMessageParams) {
        // The helper's query is subscribed on the io scheduler, turned into a Maybe, and then
        // observed on the main thread. The lookup therefore runs off the UI thread, and its result
        // or completion arrives on it.
        return ErrorReportingTool.wrapRequest(realmMessagesHelper.getItemById(getMessageParams.getMessageId())
                        .subscribeOn(Schedulers.io())
                        .toMaybe()
                        .observeOn(AndroidSchedulers.mainThread()),
                "GetMessageRepositoryRequest.requestLocalData", true);
    }

    @Override
    protected Maybe<MessageNetworkModel> requestNetworkData(GetMessageParams getMessageParams) {
        // Calls the message endpoint with the same id as the local read and converts the Single to
        // a Maybe so its type matches the local hook. No scheduler is set on this call here.
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi().message(getMessageParams.getMessageId()).toMaybe(),
                "GetMessageRepositoryRequest.requestNetworkData", true);
    }

    @Override
    protected Completable saveToLocalData(IMessageEntity realmMessage) {
        // Hands the entity to the helper's insertOrUpdate and returns that Completable, wrapped
        // under this method's tag.
        return ErrorReportingTool.wrapRequest(realmMessagesHelper.insertOrUpdate(realmMessage),
                "GetMessageRepositoryRequest.saveToLocalData", true);
    }

    @Override
    protected boolean isLocalDataValid(IMessageEntity realmMessage) {
        // Returns true for any entity, so this check never rejects a locally found message.
        return true;
    }
}
