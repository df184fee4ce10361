/*
 * Carries a room's id, its owner's id and its admins' ids, and has no public constructor, so
 * instances come from a Parcel through CREATOR.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomAdminsView implements Parcelable {
    private long id;
    private long ownerId;
    private ArrayList<Long> admins;

    /**
     * Reads id, owner id, then the admin list, in the same order writeToParcel writes them; admins
     * is always a new list.
     */
    protected RoomAdminsView(Parcel in) {
        id = in.readLong();
        ownerId = in.readLong();
        admins = new ArrayList<>();
        in.readList(admins, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(ownerId);
        // A null admins field is written as an empty list, so reading back gives an empty list
        // rather than null.
        dest.writeList(admins == null ? new ArrayList<>() : admins);
    }

    public static final Creator<RoomAdminsView> CREATOR = new Creator<RoomAdminsView>() {
        @Override
        public RoomAdminsView createFromParcel(Parcel in) {
            return new RoomAdminsView(in);
        }

        @Override
        public RoomAdminsView[] newArray(int size) {
            return new RoomAdminsView[size];
        }
    };

    /**
     * Returns the id field, the first value read from the Parcel.
     */
    public long getRoomId() {
        return id;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public ArrayList<Long> getAdminsId() {
        return admins;
    }
}
