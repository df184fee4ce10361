package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

/**
 * Behavior which determine what to do during submission of new list.
 */
public enum ScrollBehavior {

    /**
     * Do not scroll.
     */
    NONE,

    /**
     * Scroll to the top to display at least one of the oldest loaded messages.
     */
    SCROLL_TO_OLDEST,

    /**
     * Scroll to the bottom to display at least one of the newest loaded messages.
     */
    SCROLL_TO_NEWEST
}
