/*
 * Turns the repository's global message-deletion observable into a Flowable of MessageEntity,
 * taking the repository once from the MessagesUseCaseProvider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Inject;

public class SubscribeForGlobalDeletingMessageUseCase extends FlowableUseCase<Void, MessageEntity, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public SubscribeForGlobalDeletingMessageUseCase(MessagesUseCaseProvider provider) {
        super(provider);
        messagesRepository = provider.getMessagesRepository();
    }

    @Override
    protected Flowable<MessageEntity> getResult(Void aVoid) {
        // Under backpressure only the most recent deletion is held, so a subscriber that falls
        // behind misses the ones in between.
        return messagesRepository.observableGlobalMessageDeleting().toFlowable(BackpressureStrategy.LATEST);
    }
}
