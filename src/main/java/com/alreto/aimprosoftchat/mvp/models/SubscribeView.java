/*
 * Carries a user id and a room id between Android components as a Parcelable. CREATOR builds
 * instances through the Parcel constructor, which reads the two longs in the same order
 * writeToParcel writes them.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeView implements Parcelable {

    private long userId;
    private long roomId;

    /**
     * This Parcel constructor is the only constructor, so the setters are the only way to change
     * the ids after unparcelling.
     */
    public SubscribeView(Parcel in) {
        userId = in.readLong();
        roomId = in.readLong();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public static final Parcelable.Creator<SubscribeView> CREATOR = new Parcelable.Creator<SubscribeView>() {
        public SubscribeView createFromParcel(Parcel in) {
            return new SubscribeView(in);
        }

        public SubscribeView[] newArray(int size) {
            return new SubscribeView[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(roomId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
