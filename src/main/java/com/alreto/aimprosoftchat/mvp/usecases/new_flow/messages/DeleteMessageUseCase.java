/*
 * Deletes one message: the given MessageEntity goes unchanged to the messages repository, and the
 * repository's Completable is returned as the result.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DeleteMessageUseCase extends CompletableUseCase<MessageEntity, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public DeleteMessageUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        // The repository is read here once, after the base constructor runs, and reused by every
        // later getResult call.
        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Completable getResult(final MessageEntity messageEntity) {
        return messagesRepository.deleteMessage(messageEntity);
    }

}
