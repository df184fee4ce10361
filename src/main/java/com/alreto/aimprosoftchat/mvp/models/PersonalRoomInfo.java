package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-user state of one room. Like PersonalHistoryInfo, it is built only from a Parcel.
 */
public class PersonalRoomInfo implements Parcelable {
    private long roomId;
    /**
     * An int, while unreadMessagesWithMentions is a long. The parcel uses writeInt and writeLong
     * to match, so changing a type means changing both sides.
     */
    private int unreadMessages;
    private boolean hidden;
    private boolean favorite;
    private long lastActive;
    private long unreadMessagesWithMentions;
    private long oldestUnreadMessageId;

    public static final Parcelable.Creator<PersonalRoomInfo> CREATOR = new Parcelable.Creator<PersonalRoomInfo>() {

        @Override
        public PersonalRoomInfo createFromParcel(Parcel source) {
            return new PersonalRoomInfo(source);
        }

        @Override
        public PersonalRoomInfo[] newArray(int size) {
            return new PersonalRoomInfo[0];
        }
    };

    /**
     * Parcel order is roomId, unreadMessages, lastActive, the two flags,
     * unreadMessagesWithMentions, oldestUnreadMessageId. This differs from the field declaration
     * order; keep it equal to writeToParcel.
     */
    public PersonalRoomInfo(Parcel in) {
        this.roomId = in.readLong();
        this.unreadMessages = in.readInt();
        this.lastActive = in.readLong();
        // The array length must stay 2, matching the written array, or readBooleanArray throws.
        boolean[] array = new boolean[2];
        in.readBooleanArray(array);
        this.hidden = array[0];
        this.favorite = array[1];
        this.unreadMessagesWithMentions = in.readLong();
        this.oldestUnreadMessageId = in.readLong();
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getLastActive() {
        return lastActive;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public long getUnreadMessagesWithMentions() {
        return unreadMessagesWithMentions;
    }

    public void setUnreadMessagesWithMentions(long unreadMessagesWithMentions) {
        this.unreadMessagesWithMentions = unreadMessagesWithMentions;
    }

    public long getOldestUnreadMessageId() {
        return oldestUnreadMessageId;
    }

    public void setOldestUnreadMessageId(long oldestUnreadMessageId) {
        this.oldestUnreadMessageId = oldestUnreadMessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        dest.writeInt(this.unreadMessages);
        dest.writeLong(this.lastActive);
        dest.writeBooleanArray(new boolean[]{this.hidden, this.favorite});
        dest.writeLong(this.unreadMessagesWithMentions);
        dest.writeLong(this.oldestUnreadMessageId);
    }
}
