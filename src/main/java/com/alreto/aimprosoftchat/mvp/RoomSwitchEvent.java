/*
 * Mutable holder that pairs a RoomView with a MessageEntity to show. Both fields can be replaced
 * after construction, and neither is checked for null.
 */
package com.alreto.aimprosoftchat.mvp;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

public class RoomSwitchEvent {

    private RoomView roomView;
    private MessageEntity messageToShow;

    public RoomSwitchEvent(RoomView roomView, MessageEntity messageToShow) {
        this.roomView = roomView;
        this.messageToShow = messageToShow;
    }

    public RoomView getRoomView() {
        return roomView;
    }

    public void setRoomView(RoomView roomView) {
        this.roomView = roomView;
    }

    public MessageEntity getMessageToShow() {
        return messageToShow;
    }

    public void setMessageToShow(MessageEntity messageToShow) {
        this.messageToShow = messageToShow;
    }
}
