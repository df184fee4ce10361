/*
 * Looks up one message by id through the repository's getMessageOfCurrentRoom and returns a Maybe,
 * so the caller can tell a found message from none.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.MaybeUseCase;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetMessageOfCurrentRoomUseCase extends MaybeUseCase<Long, MessageEntity, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public GetMessageOfCurrentRoomUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Maybe<MessageEntity> getResult(final Long messageId) {
        return messagesRepository.getMessageOfCurrentRoom(messageId);
    }

}
