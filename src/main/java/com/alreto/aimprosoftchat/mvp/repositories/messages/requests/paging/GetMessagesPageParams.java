/*
 * Carries the room id and anchor message id inherited from GetMessagesParams, plus the paging mode
 * and whether the anchor message itself is dropped from the result.
 * GetMessagesPageRepositoryRequest reads the mode to choose both the local query and the network
 * paging arguments, and reads the exclude flag after sorting. Both extra fields can be changed
 * later through their setters.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.GetMessagesParams;

public class GetMessagesPageParams extends GetMessagesParams {

    private PageRequestMode pageRequestMode;
    private boolean excludeRequestedMessage;

    public GetMessagesPageParams(final long roomId,
                                 final Long messageId,
                                 final PageRequestMode pageRequestMode,
                                 final boolean excludeRequestedMessage) {
        super(roomId, messageId);
        this.pageRequestMode = pageRequestMode;
        this.excludeRequestedMessage = excludeRequestedMessage;
    }

    public PageRequestMode getPageRequestMode() {
        return pageRequestMode;
    }

    public void setPageRequestMode(final PageRequestMode pageRequestMode) {
        this.pageRequestMode = pageRequestMode;
    }

    public boolean isExcludeRequestedMessage() {
        return excludeRequestedMessage;
    }

    public void setExcludeRequestedMessage(boolean excludeRequestedMessage) {
        this.excludeRequestedMessage = excludeRequestedMessage;
    }
}
