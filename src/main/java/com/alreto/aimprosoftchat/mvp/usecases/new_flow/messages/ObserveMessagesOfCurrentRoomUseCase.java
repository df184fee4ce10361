/*
 * Exposes the current room's message list as a Flowable. The messages repository is taken once
 * from the MessagesUseCaseProvider, getResult converts its observable, and applySchedulers sets
 * where the subscription starts.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SubscribeObserveSchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ObserveMessagesOfCurrentRoomUseCase extends FlowableUseCase<Void,
        List<MessageEntity>,
        MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public ObserveMessagesOfCurrentRoomUseCase(MessagesUseCaseProvider provider) {
        super(provider);
        messagesRepository = provider.getMessagesRepository();
    }

    @Override
    protected Flowable<List<MessageEntity>> getResult(Void aVoid) {
        // With LATEST, a slow subscriber skips intermediate lists and receives the most recent
        // one; each item is a whole list, so the newest list stands in for those skipped.
        return messagesRepository.observeMessagesByCurrentRoom().toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    protected Flowable<List<MessageEntity>> applySchedulers(Flowable<List<MessageEntity>> listObservable,
                                                            SubscribeObserveSchedulerProvider schedulerProvider) {
        // Only subscribeOn is applied, with the Android main thread, instead of schedulers from
        // schedulerProvider; items reach subscribers on whatever thread the repository emits them
        // on.
        return listObservable.subscribeOn(AndroidSchedulers.mainThread());
    }
}
