package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

/**
 * INIT_DATA_SIZE follows PAGE_SIZE. Changing PAGE_SIZE also changes the initial database read, the
 * network page size and the local validity threshold.
 */
public final class PagingConstants {

    /**
     * Page size which is be fetched from server.
     */
    public final static int PAGE_SIZE = 50;

    /**
     * Max data size which is be taken from db.
     */
    public final static int INIT_DATA_SIZE = PAGE_SIZE;

    /**
     * Prefetch size.
     */
    public final static int PREFETCH_SIZE = 30;

    /**
     * Number of messages that can be displayed in recycler view at once.
     */
    public final static int MAX_DISPLAYING_MESSAGES = 150;

    public final static int RESIDUAL_MESSAGES_COUNT = 300;
}
