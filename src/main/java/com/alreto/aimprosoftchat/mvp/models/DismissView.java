/*
 * Parcelable record of user ids tied to a room, with an initiator id and a date value. Its only
 * constructor takes a Parcel, so instances come from CREATOR and are then changed through setters.
 * Writing and reading must follow the same order: roomId, userIds, date, initiator.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DismissView implements Parcelable {

    private long roomId;
    private List<Long> userIds;
    private long initiator;
    private long date;

    public DismissView(Parcel in) {
        this.roomId = in.readLong();
        this.userIds = new ArrayList<>();
        // Reading into a new ArrayList gives a non-null userIds after unparceling.
        in.readList(this.userIds, Long.class.getClassLoader());
        this.date = in.readLong();
        this.initiator = in.readLong();
    }

    public static final Creator<DismissView> CREATOR = new Creator<DismissView>() {
        @Override
        public DismissView createFromParcel(Parcel source) {
            return new DismissView(source);
        }

        @Override
        public DismissView[] newArray(int size) {
            return new DismissView[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public long getInitiator() {
        return initiator;
    }

    public void setInitiator(long initiator) {
        this.initiator = initiator;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
        // A null userIds is written as an empty list, so the reader still finds a list and gets an
        // empty one back.
        dest.writeList(userIds == null ? new ArrayList<>() : userIds);
        // date is written before initiator, the reverse of the declaration order, and the
        // constructor reads in this same order.
        dest.writeLong(this.date);
        dest.writeLong(this.initiator);
    }
}
