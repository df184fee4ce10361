/*
 * Pairs message text with an index, and getId returns that index.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class EditedMessage {

    String message;
    long index;

    public EditedMessage(final String message, final long index) {
        this.message = message;
        this.index = index;
    }

    public long getId() {
        return index;
    }
}
