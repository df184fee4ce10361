/*
 * Emits each new message from the repository's new-message observable as a Flowable of
 * MessageEntity; the repository comes from the MessagesUseCaseProvider at construction.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Inject;

public class SubscribeForNewMessagesUseCase extends FlowableUseCase<Void, MessageEntity, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public SubscribeForNewMessagesUseCase(MessagesUseCaseProvider provider) {
        super(provider);
        messagesRepository = provider.getMessagesRepository();
    }

    @Override
    protected Flowable<MessageEntity> getResult(Void aVoid) {
        // With LATEST, when messages arrive faster than the subscriber requests them, only the
        // last one waits and the rest are dropped.
        return messagesRepository.getNewMessagesObservable().toFlowable(BackpressureStrategy.LATEST);
    }
}
