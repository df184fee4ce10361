/*
 * Holds per-user flags for one message, keyed by its id: whether it is starred and whether the
 * user is mentioned. These travel across Parcels as a long followed by a two-element boolean
 * array, and the Parcel constructor reads them back in that same order.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalHistoryInfo implements Parcelable {

    private long historyId;
    private boolean starred;
    private boolean userMentioned;

    /**
     * Instances are built only from a Parcel here. The array must have the length writeToParcel
     * wrote, because readBooleanArray rejects a length mismatch.
     */
    public PersonalHistoryInfo(Parcel in) {
        this.historyId = in.readLong();
        boolean[] array = new boolean[2];
        in.readBooleanArray(array);
        this.starred = array[0];
        this.userMentioned = array[1];
    }

    public static final Parcelable.Creator<PersonalHistoryInfo> CREATOR = new Parcelable.Creator<PersonalHistoryInfo>() {

        @Override
        public PersonalHistoryInfo createFromParcel(Parcel source) {
            return new PersonalHistoryInfo(source);
        }

        @Override
        public PersonalHistoryInfo[] newArray(int size) {
            return new PersonalHistoryInfo[size];
        }
    };

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.historyId);
        // Index 0 holds starred and index 1 holds userMentioned; the constructor unpacks the same
        // indexes.
        dest.writeBooleanArray(new boolean[]{this.starred, this.userMentioned});
    }

    public boolean isUserMentioned() {
        return userMentioned;
    }

    public void setUserMentioned(boolean userMentioned) {
        this.userMentioned = userMentioned;
    }
}
