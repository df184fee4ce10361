/*
 * Loads a page of a room's messages around an anchor message from the local database or the server
 * history API. The class supplies the local read, network read, save and validity hooks that the
 * inherited RequestDataRepositoryRequest flow calls. request then sorts the resulting page with
 * MessageSorter and, when asked to, removes the anchor message. The page mode selects both the
 * database query and the arguments of the network call. Every local and network call is wrapped by
 * ErrorReportingTool.wrapRequest.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.InitMessagesNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageWithPersonalDataMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessagesPageLocalMapper;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.RequestDataRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.Source;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.MessageSorter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetMessagesPageRepositoryRequest
        extends RequestDataRepositoryRequest<GetMessagesPageParams, MessagesPage<MessageEntity>,
        MessagesPage<IMessageEntity>, MessagesPage<MessageNetworkModel>> {

    private final IMessagesHelper messagesHelper;
    private final RetrofitManager retrofitManager;

    @Inject
    public GetMessagesPageRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                            final IMessagesHelper messagesHelper,
                                            final MessagesPageLocalMapper mapper,
                                            final RetrofitManager retrofitManager) {
        // The network mapper is created here rather than injected, so only the local page mapper
        // can be replaced through the dependency graph.
        super(networkConnectionStateProvider, mapper, new InitMessagesNetworkMapper());
        this.messagesHelper = messagesHelper;
        this.retrofitManager = retrofitManager;
    }

    @Override
    public Single<MessagesPage<MessageEntity>> request(final CommonRepositoryRequestParams<GetMessagesPageParams> params) {
        // Sorting runs before exclusion, so the anchor message is removed from an already ordered
        // list and the remaining messages keep that order.
        Single<MessagesPage<MessageEntity>> single = super.request(params)
                .map(MessageSorter::sortMessagesPage);
        // When the flag is false, the sorted page is returned with the anchor message still
        // included.
        if (params.getRequestData().isExcludeRequestedMessage()) {
            return single.map(messagesPage -> {
                messagesPage.setMessages(IdentifiableUtils.excludeIdentifiable(messagesPage.getMessages(),
                        params.getRequestData().getMessageId()));
                return messagesPage;
            });
        }
        return single;
    }

    @Override
    protected Single<MessagesPage<IMessageEntity>> requestLocalData(
            final GetMessagesPageParams getMessagesPageParams) {
        // A null mode fails here with a NullPointerException before it can reach the default
        // branch.
        switch (getMessagesPageParams.getPageRequestMode()) {
            // INIT ignores the anchor id and reads up to INIT_DATA_SIZE (50) messages of the room;
            // the query runs on the io scheduler, and its result is delivered on the main thread.
            case INIT:
                return ErrorReportingTool.wrapRequest(
                        messagesHelper.byRoom(getMessagesPageParams.getRoomId(), PagingConstants.INIT_DATA_SIZE)
                                .map(e -> new MessagesPage<>(e, Source.LOCAL))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        "GetMessagesPageRepositoryRequest.requestLocalData", true);

            // OLDER never touches the database: the local page is always empty, so
            // isLocalDataValid sees 0 >= 0 + 50, which is false.
            case OLDER:
                return Single.just(new MessagesPage<>(Collections.emptyList(), Source.LOCAL));

            // NEWER reads up to PAGE_SIZE messages newer than the anchor id, using the same
            // threading as INIT.
            case NEWER:
                return ErrorReportingTool.wrapRequest(
                        messagesHelper.newerMessages(
                                getMessagesPageParams.getRoomId(), getMessagesPageParams.getMessageId(), PagingConstants.PAGE_SIZE)
                                .map(e -> new MessagesPage<>(e, Source.LOCAL))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        "GetMessagesPageRepositoryRequest.requestLocalData", true);

            // Reachable only if a constant is added to PageRequestMode without a matching case
            // here.
            default:
                throw new IllegalArgumentException("Unknown page request mode: " + getMessagesPageParams.getPageRequestMode());
        }
    }

    @Override
    protected Single<MessagesPage<MessageNetworkModel>> requestNetworkData(
            final GetMessagesPageParams getMessagesPageParams) {
        PageRequestMode requestMode = getMessagesPageParams.getPageRequestMode();
        // INIT and OLDER both send true as the boolean argument of history, and NEWER sends false.
        boolean action = requestMode == PageRequestMode.OLDER || requestMode == PageRequestMode.INIT;
        // One extra message is requested when paging from a real anchor: OLDER from id 120 asks
        // for 51 messages, while INIT, or any mode with id -1, asks for 50.
        int pageSize = requestMode != PageRequestMode.INIT
                && getMessagesPageParams.getMessageId() != -1L
                ? PagingConstants.PAGE_SIZE + 1
                : PagingConstants.PAGE_SIZE;
        return ErrorReportingTool.wrapRequest(retrofitManager.getApi()
                .history(getMessagesPageParams.getRoomId(), getMessagesPageParams.getMessageId(), action, pageSize)
                .map(MessageWithPersonalDataMapper::mapToPage),
                "GetMessagesPageRepositoryRequest.requestNetworkData", true);
    }

    @Override
    protected Completable saveToLocalData(MessagesPage<IMessageEntity> messages) {
        // The whole page list is written through insertOrUpdate in a single call, and failures are
        // routed through the same error wrapper as the reads.
        return ErrorReportingTool.wrapRequest(messagesHelper.insertOrUpdate(messages.getMessages()),
                "GetMessagesPageRepositoryRequest.saveToLocalData", true);
    }

    @Override
    protected boolean isLocalDataValid(final MessagesPage<IMessageEntity> realmMessages) {
        // Local data counts as enough only when it holds a full page beyond the messages that
        // reference a shared message. For example, 60 messages with 8 such references pass,
        // because 60 >= 8 + 50, while 55 with 8 fail, because 55 < 58.
        return realmMessages.getMessages().size()
                >= getSharedMessagesCount(realmMessages.getMessages()) + PagingConstants.PAGE_SIZE;
    }

    /**
     * Returns count of messages which reference a shared message.
     *
     * @param realmMessages list of {@link IMessageEntity} items.
     * @return count of messages with a shared message id.
     */
    private int getSharedMessagesCount(final List<IMessageEntity> realmMessages) {
        int count = 0;
        for (final IMessageEntity message : realmMessages) {
            // Only strictly positive ids are counted, so a shared id of 0 or below means the
            // message references nothing.
            if (message.getSharedMessageId() > 0L) {
                count++;
            }
        }
        return count;
    }
}
