/*
 * Unchecked exception for subscriptions left incomplete; it needs no throws clause, and the
 * no-argument constructor supplies a fixed message.
 */
package com.alreto.aimprosoftchat.websockets;

public class SubscriptionsNotCompletedException extends RuntimeException {

    private static final String MESSAGE = "Subscriptions weren't completed";

    public SubscriptionsNotCompletedException() {
        this(MESSAGE);
    }

    public SubscriptionsNotCompletedException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String getMessage() {
        return MESSAGE;
    }
}
