/*
 * Fetches a list of messages tied to one message id by passing the id to the messages repository's
 * getMessagesRange and returning its Single.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetMessagesRangeUseCase
        extends SingleUseCase<Long, List<MessageEntity>, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public GetMessagesRangeUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Single<List<MessageEntity>> getResult(final Long messageId) {
        return messagesRepository.getMessagesRange(messageId);
    }

}
