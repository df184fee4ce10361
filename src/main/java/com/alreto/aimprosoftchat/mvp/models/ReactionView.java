/*
 * Holds one emoji reaction on a message: the history entry and room it belongs to, its unicode
 * text, and the ids of the users who chose it. It can be written to an Android Parcel and rebuilt
 * from one, and the constructor reads fields in exactly the order writeToParcel writes them. Two
 * reactions are equal when history id, room id and unicode match, whatever their id or users.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReactionView implements IUIModel, Serializable {

    private long id;
    private long historyId;
    /**
     * Null until setUsersId is called or the object is read from a Parcel; the Parcel path always
     * yields a list, possibly empty.
     */
    private ArrayList<Long> userId;
    private String reactionUnicode;
    long roomId;


    public ReactionView() {

    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this reaction's users.
     */
    public List<Long> getUsersId() {
        return userId;
    }

    public void setUsersId(List<Long> userId) {
        // Copies the given list so later changes to the caller's list do not reach this object; a
        // null argument throws NullPointerException.
        this.userId = new ArrayList<>(userId);
    }

    public String getReactionUnicode() {
        return reactionUnicode;
    }

    public void setReactionUnicode(String reactionUnicode) {
        this.reactionUnicode = reactionUnicode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionView)) {
            return false;
        }

        ReactionView in = (ReactionView) obj;
        return this.historyId == in.historyId &&
                this.roomId == in.roomId &&
                Objects.equals(this.reactionUnicode, in.reactionUnicode);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, so equal reactions hash alike.
        return Objects.hash(historyId, reactionUnicode, roomId);
    }

    public ReactionView(Parcel in) {
        id = in.readLong();
        historyId = in.readLong();
        userId = new ArrayList<>();
        in.readList(userId, Long.class.getClassLoader());
        reactionUnicode = in.readString();
        roomId = in.readLong();
    }

    public static final Parcelable.Creator<ReactionView> CREATOR = new Parcelable.Creator<ReactionView>() {
        @Override
        public ReactionView createFromParcel(Parcel source) {
            return new ReactionView(source);
        }

        @Override
        public ReactionView[] newArray(int size) {
            return new ReactionView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(historyId);
        // A null user list is written as an empty one, so reading back never yields null.
        dest.writeList(userId == null ? new ArrayList<>() : userId);
        dest.writeString(reactionUnicode);
        dest.writeLong(roomId);
    }
}
