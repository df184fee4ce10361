/*
 * Extends RoomDataViewModel with what is shown for a public room: an avatar as either a resource
 * id or a ready Drawable, a name, description and info text, and public and no-messages flags.
 * Apart from the id passed to the parent, all state is set through setters.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.graphics.drawable.Drawable;

public class PublicRoomDataViewModel extends RoomDataViewModel {
    /**
     * An int resource id, kept separate from roomIcon, which holds a Drawable object; neither one
     * is derived from the other.
     */
    private int roomAvatarDrawable;
    private Drawable roomIcon;
    private String roomName;
    private String descriptionText;
    private String infoText;
    private boolean isPublic;
    private boolean noMessagesInfoNeeded;

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public boolean isNoMessagesInfoNeeded() {
        return noMessagesInfoNeeded;
    }

    public void setNoMessagesInfoNeeded(boolean noMessagesInfoNeeded) {
        this.noMessagesInfoNeeded = noMessagesInfoNeeded;
    }

    /**
     * The id goes to RoomDataViewModel; every field declared here starts at its default, so both
     * flags are false until set.
     */
    public PublicRoomDataViewModel(long id) {
        super(id);
    }

    /**
     * Returns the constant 1 whatever the instance's fields hold.
     */
    @Override
    public int getType() {
        return 1;
    }

    public int getRoomAvatarDrawable() {
        return roomAvatarDrawable;
    }

    public void setRoomAvatarDrawable(int roomAvatarDrawable) {
        this.roomAvatarDrawable = roomAvatarDrawable;
    }

    public Drawable getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(Drawable roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }
}
