/*
 * Edits one message by passing the given MessageEntity to the messages repository with fixed
 * request options, and returns the repository's Completable.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class EditMessageUseCase extends CompletableUseCase<MessageEntity, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public EditMessageUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Completable getResult(final MessageEntity messageEntity) {
        // The flow is always CommonRepositoryRequestFlow.NETWORK and the update type is always
        // UpdatePayloadsType.ALL. Callers cannot choose either, so changing them here changes
        // every edit made through this use case.
        return messagesRepository.editMessage(messageEntity, CommonRepositoryRequestFlow.NETWORK, UpdatePayloadsType.ALL);
    }

}
