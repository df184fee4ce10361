package com.alreto.aimprosoftchat.mvp.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of found (or starred) messages and how many were found.
 */
public class SearchResultPage {

    private int count;
    private List<MessageEntity> messages = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public List<MessageEntity> getMessages() {
        return messages;
    }

    public void setMessages(final List<MessageEntity> messages) {
        this.messages = messages;
    }
}
