/*
 * Share-target entry for a chat room that has no avatar and reports type 1. Its icon resource id
 * stays 0 until setChatroomIconResource is called.
 */
package com.alreto.aimprosoftchat.mvp.models.share;

public class ShareChatFileRoomViewModel extends AbstractShareFileRoomViewModel {

    private int chatroomIconResource;

    public ShareChatFileRoomViewModel(String primaryText, String secondaryText) {
        super(primaryText, secondaryText);
    }

    public int getChatroomIconResource() {
        return chatroomIconResource;
    }

    public void setChatroomIconResource(int chatroomIconResource) {
        this.chatroomIconResource = chatroomIconResource;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }
}
