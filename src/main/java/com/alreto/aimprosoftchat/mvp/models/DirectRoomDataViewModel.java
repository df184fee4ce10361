package com.alreto.aimprosoftchat.mvp.models;

/**
 * Header of a direct room: the other user's name and avatar. The room id is that user's id, which
 * the header opens the profile with.
 */
public class DirectRoomDataViewModel extends RoomDataViewModel {
    private String avatar;
    private String userName;
    private String fillerBeginningText;
    private boolean noMessagesInfoNeeded;

    public DirectRoomDataViewModel(long id) {
        super(id);
    }

    @Override
    public int getType() {
        return DIRECT_ROOM_VIEW_MODEL;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFillerBeginningText(String fillerBeginningText) {
        this.fillerBeginningText = fillerBeginningText;
    }

    public boolean isNoMessagesInfoNeeded() {
        return noMessagesInfoNeeded;
    }

    public void setNoMessagesInfoNeeded(boolean noMessagesInfoNeeded) {
        this.noMessagesInfoNeeded = noMessagesInfoNeeded;
    }
}
