package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

/**
 * requestLocalData switches over every constant. A new constant without a case there throws
 * IllegalArgumentException.
 */
public enum PageRequestMode {

    /**
     * Initial request mode when messages list appears for the first time.
     */
    INIT,

    /**
     * Old messages request mode when messages are fetched from top.
     */
    OLDER,

    /**
     * New messages request mode when messages are fetched from bottom.
     */
    NEWER
}
