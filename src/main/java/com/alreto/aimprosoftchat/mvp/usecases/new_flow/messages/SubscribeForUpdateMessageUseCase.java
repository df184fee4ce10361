/*
 * Turns the repository's update-message observable into a Flowable of UpdateMessageParams, each
 * pairing a message with its update payload type.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Inject;

public class SubscribeForUpdateMessageUseCase extends FlowableUseCase<Void, UpdateMessageParams, MessagesUseCaseProvider> {

    /**
     * Taken once from the provider in the constructor and used by every getResult call.
     */
    private final MessagesRepository messagesRepository;

    @Inject
    public SubscribeForUpdateMessageUseCase(MessagesUseCaseProvider provider) {
        super(provider);
        messagesRepository = provider.getMessagesRepository();
    }

    /**
     * Unlike the other subscriptions in this package, which use LATEST, BUFFER keeps an unbounded
     * queue, so memory grows while the subscriber lags.
     */
    @Override
    protected Flowable<UpdateMessageParams> getResult(Void aVoid) {
        // With BUFFER, a lagging subscriber receives every undelivered update in order, and
        // none are dropped.
        return messagesRepository.getUpdateMessageObservable().toFlowable(BackpressureStrategy.BUFFER);
    }
}
