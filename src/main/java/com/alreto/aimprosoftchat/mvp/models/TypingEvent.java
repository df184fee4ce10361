/*
 * Immutable pair of a user id and a room id that crosses component boundaries as a Parcelable.
 * Instances come from the public constructor or, through CREATOR, from a Parcel filled by
 * writeToParcel.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

final public class TypingEvent implements Parcelable {
    private final long userId;
    private final long roomId;

    public TypingEvent(long userId, long roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    /**
     * Reads userId and then roomId, the order writeToParcel writes them; changing one side alone
     * would silently swap the ids.
     */
    protected TypingEvent(Parcel in) {
        userId = in.readLong();
        roomId = in.readLong();
    }

    public long getUserId() {
        return userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public static final Creator<TypingEvent> CREATOR = new Creator<TypingEvent>() {
        @Override
        public TypingEvent createFromParcel(Parcel in) {
            return new TypingEvent(in);
        }

        @Override
        public TypingEvent[] newArray(int size) {
            return new TypingEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(roomId);
    }
}
