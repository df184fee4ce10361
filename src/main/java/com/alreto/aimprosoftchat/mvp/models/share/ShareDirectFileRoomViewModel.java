package com.alreto.aimprosoftchat.mvp.models.share;

/**
 * A user to share a file with directly: username and job as the two texts, plus avatar, full name
 * and status icon.
 */
public class ShareDirectFileRoomViewModel extends AbstractShareFileRoomViewModel {

    private String avatar;
    private String fullName;
    private int statusDrawable;

    public ShareDirectFileRoomViewModel(String primaryText, String secondaryText) {
        super(primaryText, secondaryText);
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getStatusDrawable() {
        return statusDrawable;
    }

    public void setStatusDrawable(int statusDrawable) {
        this.statusDrawable = statusDrawable;
    }

    @Override
    public int getType() {
        return 0;
    }
}
