/*
 * Immutable holder of a room id, a message id and a count, all set once in the constructor.
 * Nothing here checks the sign of count or that the message belongs to the room.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params;

/**
 * count messages of a room around the message messageId.
 */
public class GetMessagesRangeParams {

    private final long roomId;
    private final long messageId;
    private final int count;

    public GetMessagesRangeParams(final long roomId, final long messageId, final int count) {
        this.roomId = roomId;
        this.messageId = messageId;
        this.count = count;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getCount() {
        return count;
    }
}
