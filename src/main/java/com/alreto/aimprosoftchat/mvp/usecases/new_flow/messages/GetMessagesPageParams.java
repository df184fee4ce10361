/*
 * Mutable holder for the three values that GetMessagesPageUseCase unpacks, in order, into
 * MessagesRepository.getMessagesPage. The constructor sets all three, and the setters can change
 * them later. If an instance is changed before the use case reads it, the new values are the ones
 * sent.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode;

public class GetMessagesPageParams {

    private PageRequestMode pageRequestMode;
    /**
     * Boxed Long, so it may be null; nothing in this class checks for that.
     */
    private Long lastMessageId;
    /**
     * A primitive boolean, unlike lastMessageId, so it can never be null.
     */
    private boolean excludeRequestedMessage;

    public GetMessagesPageParams(final PageRequestMode pageRequestMode,
            final Long lastMessageId,
            final boolean excludeRequestedMessage) {

        this.pageRequestMode = pageRequestMode;
        this.lastMessageId = lastMessageId;
        this.excludeRequestedMessage = excludeRequestedMessage;
    }

    public PageRequestMode getPageRequestMode() {
        return pageRequestMode;
    }

    public void setPageRequestMode(final PageRequestMode pageRequestMode) {
        this.pageRequestMode = pageRequestMode;
    }

    public Long getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(final Long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public boolean isExcludeRequestedMessage() {
        return excludeRequestedMessage;
    }

    public void setExcludeRequestedMessage(final boolean excludeRequestedMessage) {
        this.excludeRequestedMessage = excludeRequestedMessage;
    }

}
