/*
 * Mutable pair of a room id and a message id, passed as one parameter for deleting a message. Both
 * are primitive longs, set by the constructor and changeable through setters, so neither can be
 * null.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params;

public class DeleteMessageRequestParams {
    private long roomId;
    private long messagesId;

    public DeleteMessageRequestParams(long roomId, long messagesId) {
        this.roomId = roomId;
        this.messagesId = messagesId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getMessagesId() {
        return messagesId;
    }

    public void setMessagesId(long messagesId) {
        this.messagesId = messagesId;
    }
}
