/*
 * Fetches one page of messages by unpacking a GetMessagesPageParams into the messages repository's
 * getMessagesPage and returning its Single of a MessagesPage.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetMessagesPageUseCase
        extends SingleUseCase<GetMessagesPageParams, MessagesPage<MessageEntity>, MessagesUseCaseProvider> {

    private final MessagesRepository messagesRepository;

    @Inject
    public GetMessagesPageUseCase(final MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);

        messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Single<MessagesPage<MessageEntity>> getResult(final GetMessagesPageParams params) {
        return messagesRepository.getMessagesPage(params.getPageRequestMode(),
                params.getLastMessageId(),
                params.isExcludeRequestedMessage());
    }

}
