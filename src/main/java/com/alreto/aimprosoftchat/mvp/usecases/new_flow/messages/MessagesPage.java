/*
 * Pairs a list of messages with a Source value. The list can be replaced later, but the Source is
 * fixed at construction.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import java.util.List;

public class MessagesPage<T> {

    private List<T> messages;
    private final Source source;

    public MessagesPage(final List<T> messages, final Source source) {
        this.messages = messages;
        this.source = source;
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setMessages(final List<T> messages) {
        this.messages = messages;
    }

    public Source getSource() {
        return source;
    }

    /**
     * True once the list holds 50 or more items: 50 gives true and 49 gives false. A null list
     * throws NullPointerException here.
     */
    public boolean isFull() {
        return messages.size() >= 50;
    }

}
