/*
 * Holds a message id and a room id, both fixed at construction; no check ties the message to that
 * room.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params;

public class GetMessageParams {

    private final long messageId;
    private final long roomId;

    public GetMessageParams(final long messageId, final long roomId) {
        this.messageId = messageId;
        this.roomId = roomId;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getRoomId() {
        return roomId;
    }
}
