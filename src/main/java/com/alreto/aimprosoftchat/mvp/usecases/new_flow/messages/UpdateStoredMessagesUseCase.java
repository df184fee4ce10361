/*
 * Runs the message repository's update of stored messages and returns the resulting page. The
 * repository is taken from the provider once, in the constructor, and reused by every execution;
 * the Void parameter is ignored.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Fetches the newest page of the current room from the network and stores it. It takes no input.
 */
public class UpdateStoredMessagesUseCase
        extends SingleUseCase<Void, MessagesPage<MessageEntity>, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public UpdateStoredMessagesUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Single<MessagesPage<MessageEntity>> getResult(final Void aVoid) {
        return messagesRepository.updateStoredMessages();
    }
}
