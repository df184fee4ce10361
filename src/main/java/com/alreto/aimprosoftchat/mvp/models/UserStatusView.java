/*
 * Carries a user's id and online flag across Android parcels. The protected constructor reads the
 * fields in the same order that writeToParcel writes them, a long and then a byte, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a user-status-list event: whether the user is online.
 */
public class UserStatusView implements Parcelable {

    private long userId;
    private boolean online;

    protected UserStatusView(Parcel in) {
        userId = in.readLong();
        // The flag travels as one byte, 1 for online and 0 for offline, and any non-zero byte
        // reads back as online.
        online = in.readByte() != 0;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return online;
    }

    public static final Creator<UserStatusView> CREATOR = new Creator<UserStatusView>() {
        @Override
        public UserStatusView createFromParcel(Parcel in) {
            return new UserStatusView(in);
        }

        @Override
        public UserStatusView[] newArray(int size) {
            return new UserStatusView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeByte((byte) (online ? 1 : 0));
    }
}
