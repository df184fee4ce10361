/*
 * Describes which room, and optionally which message, the app was asked to open, built either
 * directly or from the extras of an Intent.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.content.Intent;

public class RoomRequest {
    private long roomId;
    private long messageId;
    private String roomName;
    private boolean isRoomTemporary;

    public RoomRequest(final long roomId, final long messageId, final String roomName, final boolean isRoomTemporary) {
        this.roomId = roomId;
        this.messageId = messageId;
        this.roomName = roomName;
        this.isRoomTemporary = isRoomTemporary;
    }

    public static RoomRequest fromIntent(final Intent intent, final boolean isNewIntent) {
        // A missing id extra becomes -1, the same sentinel that hasRoomIdentifier checks for; a
        // missing name extra becomes null.
        final long roomId = intent.getLongExtra("selected-room-id", -1);
        final long messageId = intent.getLongExtra("selected-message-id", -1);
        final String roomName = intent.getStringExtra("selected_room");
        // A request from a new Intent is marked not temporary, and any other request is marked
        // temporary.
        return new RoomRequest(roomId, messageId, roomName, !isNewIntent);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(final String roomName) {
        this.roomName = roomName;
    }

    public boolean hasRoomIdentifier() {
        // False only when both identifiers are absent; roomId 5 with a null name, or roomId -1
        // with a name, both count as identified.
        return !(roomId == -1 && roomName == null);
    }

    public boolean isRoomTemporary() {
        return isRoomTemporary;
    }

    public void setRoomTemporary(boolean roomTemporary) {
        isRoomTemporary = roomTemporary;
    }

    @Override
    public String toString() {
        return "roomId: " + roomId + ", roomName: " + roomName;
    }
}
