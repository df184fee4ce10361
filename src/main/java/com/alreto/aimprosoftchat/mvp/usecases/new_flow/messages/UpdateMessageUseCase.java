package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Stores a message changed on the server (edited, reacted to, pinned, starred) in the local data
 * and tells the subscribers of message updates which part of it changed.
 */
public class UpdateMessageUseCase extends CompletableUseCase<UpdateMessageParams, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public UpdateMessageUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Completable getResult(final UpdateMessageParams params) {
        return messagesRepository.editMessage(params.getMessage(), CommonRepositoryRequestFlow.LOCAL, params.getPayloadsType());
    }
}
