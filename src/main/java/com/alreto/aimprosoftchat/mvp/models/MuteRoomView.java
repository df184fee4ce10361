/*
 * Pairs a room id with a mute flag, both set only in the constructor.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class MuteRoomView {
    public MuteRoomView(long roomId, boolean muteRoom) {
        this.roomId = roomId;
        this.muteRoom = muteRoom;
    }

    long roomId;
    boolean muteRoom;
}
