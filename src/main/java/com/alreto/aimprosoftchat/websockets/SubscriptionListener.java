/*
 * Callback for messages delivered to one subscription, either as a parsed Message or as id, body
 * and timestamp.
 */
package com.alreto.aimprosoftchat.websockets;

public interface SubscriptionListener {
    boolean onMessage(final Message message);

    boolean onMessage(final String messageId, final String body, final long timestamp, boolean callListener);

    boolean onMissedMessage(final String messageId, final String body, final long timestamp);
}
