/*
 * Asks the messages repository to refresh messages using the paging values in GetMessagesParams,
 * and returns the result as a Single that emits one list.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class RefreshMessagesUseCase extends SingleUseCase<GetMessagesParams,
        List<MessageEntity>,
        MessagesUseCaseProvider> {

    /**
     * Set once in the constructor from the provider and read by every getResult call.
     */
    private MessagesRepository messagesRepository;

    @Inject
    public RefreshMessagesUseCase(MessagesUseCaseProvider provider) {
        super(provider);
        messagesRepository = provider.getMessagesRepository();
    }

    @Override
    protected Single<List<MessageEntity>> getResult(GetMessagesParams getMessagesParams) {
        // Passes page request mode, last message id and count in that order; a null params object
        // throws NullPointerException here, before any repository call.
        return messagesRepository.refreshMessages(getMessagesParams.getPageRequestMode(),
                getMessagesParams.getLastMessageId(),
                getMessagesParams.getMessagesCount());
    }
}
