/*
 * Mutable pair of a room id and the MessageEntity to show in that room, passed as one parameter.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

public class ShowMessageUseCaseParams {

    private long roomId;
    private MessageEntity message;

    public ShowMessageUseCaseParams(long roomId, MessageEntity message) {
        this.roomId = roomId;
        this.message = message;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * This setter for roomId is named setRoom; there is no setRoomId.
     */
    public void setRoom(long roomId) {
        this.roomId = roomId;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }
}
