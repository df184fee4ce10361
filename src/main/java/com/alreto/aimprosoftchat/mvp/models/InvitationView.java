/*
 * Invitation to a room that can be passed through an Android Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in one fixed order: room, invited member ids, initiator id,
 * date. CREATOR links the two so the platform can rebuild instances from a Parcel.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InvitationView implements Parcelable {

    private Room room;
    private List<Long> invitedMembers;
    private long initiatorId;
    private long date;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift the data and read, for example, the date into initiatorId.
     */
    public InvitationView(Parcel in) {
        this.room = in.readParcelable(RoomView.class.getClassLoader());
        // Filling a fresh list means the member list is never null after unparcelling, even if the
        // sender wrote an empty one.
        List<Long> members = new ArrayList<>();
        in.readList(members, Long.class.getClassLoader());
        this.invitedMembers = members;
        this.initiatorId = in.readLong();
        this.date = in.readLong();
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this invitation.
     */
    public List<Long> getMembers() {
        return invitedMembers;
    }

    public void setMembers(List<Long> members) {
        this.invitedMembers = members;
    }

    public long getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(long initiatorId) {
        this.initiatorId = initiatorId;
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
        dest.writeParcelable(room, flags);
        // A null member list is written as an empty list, so the reading side gets an empty list
        // rather than failing on null.
        List<Long> invitedMembers = this.invitedMembers == null ? new ArrayList<>() : this.invitedMembers;
        dest.writeList(invitedMembers);
        dest.writeLong(initiatorId);
        dest.writeLong(date);
    }

    public static final Creator<InvitationView> CREATOR = new Creator<InvitationView>() {
        @Override
        public InvitationView createFromParcel(Parcel source) {
            return new InvitationView(source);
        }

        @Override
        public InvitationView[] newArray(int size) {
            // A negative requested size is clamped to 0, giving an empty array instead of an
            // exception.
            return new InvitationView[Math.max(size, 0)];
        }
    };
}
