/*
 * Streams a room's messages from the local database through the base class's observe flow and
 * sorts every emitted list. It also saves message-entity lists back through the same helper. The
 * local stream is subscribed on the io scheduler and delivered on the main thread. The injected
 * MessageListMapper handles stored entities, and an EntityListMapper around MessageNetworkMapper
 * handles network models. The private merge helper uses that network mapper after copying
 * per-message personal flags onto the history.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.HistoryWithPersonalDataResponse;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.models.PersonalHistoryInfo;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.requests.ObserveRepositoryRequest;
import com.alreto.aimprosoftchat.utils.MessageSorter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ObserveMessagesByRoomRepositoryRequest extends ObserveRepositoryRequest<Long, List<MessageEntity>, List<IMessageEntity>, List<MessageNetworkModel>> {

    /**
     * Helper used both to observe a room's messages and to save message lists.
     */
    private final IMessagesHelper newRealmMessagesHelper;

    @Inject
    public ObserveMessagesByRoomRepositoryRequest(final NetworkConnectionStateProvider networkConnectionStateProvider,
                                                  final IMessagesHelper newRealmMessagesHelper,
                                                  final MessageListMapper mapper) {
        super(networkConnectionStateProvider, mapper, new EntityListMapper<>(new MessageNetworkMapper()));

        this.newRealmMessagesHelper = newRealmMessagesHelper;
    }

    @Override
    public Flowable<List<MessageEntity>> observe(CommonRepositoryRequestParams<Long> params) {
        // Each list the base observe emits goes through MessageSorter.sortMessageEntities before
        // subscribers receive it.
        return super.observe(params)
                .map(MessageSorter::sortMessageEntities);
    }

    @Override
    protected Completable saveToLocalData(final List<IMessageEntity> messages) {
        // Sends the whole list to insertOrUpdate in one call and wraps that call under this
        // method's tag.
        return ErrorReportingTool.wrapRequest(newRealmMessagesHelper.insertOrUpdate(messages),
                "ObserveMessagesByRoomRepositoryRequest.saveToLocalData", true);
    }

    /**
     * Matches personal info to history by position: entry i of the personal info list describes
     * entry i of the history list. The merged history is then mapped to domain entities.
     */
    private List<MessageEntity> getMappedListWithPersonalInfo(HistoryWithPersonalDataResponse historyWithPersonalData) {
        int length = historyWithPersonalData.getSize();
        // Runs getSize() times, so both lists must hold at least that many elements or get(i)
        // throws IndexOutOfBoundsException. For example, a size of 3 with only 2 personal entries
        // fails at i = 2.
        for (int i = 0; i < length; i++) {
            MessageNetworkModel messageNetworkModel = historyWithPersonalData.getHistoryView().get(i);
            PersonalHistoryInfo personalHistoryInfo = historyWithPersonalData.getPersonalHistoryInfo().get(i);
            // Copies only the starred and user-mentioned flags; every other field of the network
            // model stays as the server sent it.
            messageNetworkModel.setStarred(personalHistoryInfo.isStarred());
            messageNetworkModel.setUserMentioned(personalHistoryInfo.isUserMentioned());
            historyWithPersonalData.getHistoryView().set(i, messageNetworkModel);
        }
        // Uses the base class's networkMapper to turn the whole merged list into domain entities
        // in one call.
        return networkMapper.mapFrom(historyWithPersonalData.getHistoryView());
    }

    @Override
    protected Flowable<List<IMessageEntity>> observeLocalData(final Long roomId) {
        // The room id goes to observeMessages, which is subscribed on io and observed on the main
        // thread. Database updates are therefore produced off the UI thread and arrive on it.
        return ErrorReportingTool.wrapRequest(newRealmMessagesHelper.observeMessages(roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                "ObserveMessagesByRoomRepositoryRequest.observeLocalData", true);
    }
}
