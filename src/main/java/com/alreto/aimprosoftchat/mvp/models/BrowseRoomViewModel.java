/*
 * Mutable model of one room in a browse list: joined, private, default and guest flags, the room
 * name and a members string. Only setRoomName returns this; the other setters return void. A chain
 * of calls therefore ends at setRoomName.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class BrowseRoomViewModel {

    private boolean isJoined;
    private String roomName;
    private boolean isPrivate;
    /**
     * Held as text rather than a number, so whoever fills it decides the format.
     */
    private String roomMembers;
    private boolean isDefault;
    private boolean userIsGuest;

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public String getRoomName() {
        return roomName;
    }

    public BrowseRoomViewModel setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getRoomMembers() {
        return roomMembers;
    }

    public void setRoomMembers(String roomMembers) {
        this.roomMembers = roomMembers;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isUserIsGuest() {
        return userIsGuest;
    }

    public void setUserIsGuest(boolean userIsGuest) {
        this.userIsGuest = userIsGuest;
    }
}
