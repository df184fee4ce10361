/*
 * Mutable holder of the text and flags used to show a room or a direct contact: names, avatar URL,
 * job position, description, room id, and mute, online, do-not-disturb and room-kind flags. Every
 * field starts as null, false or 0 and changes only through its setter.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class RoomNamesModel {
    /**
     * All five strings stay null until set; getters return whatever was last stored, with no
     * defaults or trimming.
     */
    private String roomName,userFullName,avatarUrl,jobPosition,descriptionText;
    private long roomId;
    /**
     * The isDirect, isPublic and isPrivate flags are set independently; nothing here keeps exactly
     * one of them true, so callers decide which combination is meaningful.
     */
    private boolean isMuted,isOnline,isNotDisturb,isDirect,isPublic,isPrivate;

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setIsMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsNotDisturb(boolean isNotDisturb) {
        this.isNotDisturb = isNotDisturb;
    }

    public boolean isNotDisturb() {
        return isNotDisturb;
    }

    public void setIsDirect(boolean isDirect) {
        this.isDirect = isDirect;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }
}
