package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params;

/**
 * A room's messages around one message; a null messageId means from the newest.
 */
public class GetMessagesParams {

    private long roomId;
    private Long messageId;

    public GetMessagesParams(final long roomId, final Long messageId) {
        this.roomId = roomId;
        this.messageId = messageId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(final Long messageId) {
        this.messageId = messageId;
    }
}
