/*
 * Carries the paging arguments of GetMessagesPageParams together with how many messages to fetch.
 * The paging mode, last message id and exclusion flag go to the parent unchanged.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;

/**
 * Arguments of RefreshMessagesUseCase: a page request plus the number of messages to fetch.
 */
public class GetMessagesParams extends GetMessagesPageParams {

    /**
     * The count is not checked, so zero or a negative value is kept as given.
     */
    private final int messagesCount;

    public GetMessagesParams(final PageRequestMode pageRequestMode,
            final Long lastMessageId,
            final int messagesCount,
            final boolean excludeRequestedMessage) {

        super(pageRequestMode, lastMessageId, excludeRequestedMessage);
        this.messagesCount = messagesCount;
    }

    public int getMessagesCount() {
        return messagesCount;
    }
}
