/*
 * Holds one room's notification settings: whether it is muted and the activity levels that trigger
 * notifications on desktop and on mobile. Instances can be built with defaults, copied field by
 * field, or rebuilt from a Parcel in the order writeToParcel uses. Equality and hash code cover
 * all four fields.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RoomSettingsView implements IUIModel {
    long roomId;
    private boolean muteRoom;
    private String desktopActivityForNotification;
    private String mobileActivityForNotification;

    public RoomSettingsView(Parcel in) {
        roomId = in.readLong();
        // Any positive byte means muted; writeToParcel only ever writes 1 or 0.
        muteRoom = in.readByte() > 0;
        desktopActivityForNotification = in.readString();
        mobileActivityForNotification = in.readString();
    }

    public static final Parcelable.Creator<RoomSettingsView> CREATOR = new Parcelable.Creator<RoomSettingsView>() {
        @Override
        public RoomSettingsView createFromParcel(Parcel source) {
            return new RoomSettingsView(source);
        }

        @Override
        public RoomSettingsView[] newArray(int size) {
            return new RoomSettingsView[size];
        }
    };

    /**
     * Copies each field through the getters; the two strings are the same String objects as the
     * origin's.
     */
    public RoomSettingsView(RoomSettingsView origin){
        this.roomId = origin.getRoomId();
        this.muteRoom = origin.isMuted();
        this.desktopActivityForNotification = origin.getDesktopActivityForNotification();
        this.mobileActivityForNotification = origin.getMobileActivityForNotification();
    }

    /**
     * Defaults to unmuted, with both desktop and mobile set to Contract.NOTIFY_ANY.
     */
    public RoomSettingsView(long roomId) {
        this.roomId = roomId;
        this.muteRoom = false;
        this.desktopActivityForNotification = Contract.NOTIFY_ANY;
        this.mobileActivityForNotification = Contract.NOTIFY_ANY;
    }

    public RoomSettingsView(long roomId, boolean muteRoom, String desktopActivityForNotification, String mobileActivityForNotification) {
        this.roomId = roomId;
        this.muteRoom = muteRoom;
        this.desktopActivityForNotification = desktopActivityForNotification;
        this.mobileActivityForNotification = mobileActivityForNotification;
    }

    public boolean isMuted() {
        return muteRoom;
    }

    public void setMuted(boolean muteRoom) {
        this.muteRoom = muteRoom;
    }

    public String getDesktopActivityForNotification() {
        return desktopActivityForNotification;
    }

    public String getMobileActivityForNotification() {
        return mobileActivityForNotification;
    }

    /**
     * Changes only the mobile value; the desktop value has no setter and keeps whatever a
     * constructor gave it.
     */
    public void setActivityForNotification(String mobileActivityForNotification) {
        this.mobileActivityForNotification = mobileActivityForNotification;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int hashCode() {
        // Adds up the per-field hashes; each term depends only on a field that equals compares, so
        // equal settings always give the same sum, and overflow wraps in int arithmetic.
        return Objects.hash(roomId)
                + Objects.hash(muteRoom)
                + Objects.hash(desktopActivityForNotification)
                + Objects.hash(mobileActivityForNotification);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomSettingsView)) {
            return false;
        }

        RoomSettingsView in = (RoomSettingsView) obj;
        // Objects.equals on the boolean fields boxes them to Boolean and compares by value, so it
        // behaves like ==.
        return roomId == in.roomId
                && Objects.equals(muteRoom, in.muteRoom)
                && Objects.equals(desktopActivityForNotification, in.desktopActivityForNotification)
                && Objects.equals(mobileActivityForNotification, in.mobileActivityForNotification);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeByte((byte) (muteRoom ? 1:0));
        dest.writeString(desktopActivityForNotification);
        dest.writeString(mobileActivityForNotification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Known activity values for the notification strings; the private constructor prevents
     * instances, and the compile-time constants are reachable as Contract.NOTIFY_ANY without one.
     */
    public final class Contract {
        public static final String NOTIFY_ANY = "ANY";
        public static final String NOTIFY_NONE = "NONE";
        public static final String NOTIFY_MENTIONS = "MENTION";

        private Contract() {
        }
    }
}
