/*
 * Represents a chat room for display: its identity, name, description, channel type, unread
 * counters, member ids and several view flags. A RoomView can be built from a Room, copied from
 * another RoomView, created from a name and channel type as a temporary room whose id may come
 * from the stored default room, or rebuilt from a Parcel. Channel kind comes from comparing the
 * channel type string with ChannelType values, and two RoomViews are equal whenever their ids
 * match.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import java.util.ArrayList;
import java.util.List;

public class RoomView implements IUIModel {

    /**
     * True for rooms made from only a name and channel type, false for rooms built from a Room;
     * the Parcel carries it across.
     */
    private boolean isTemp;
    private long id;
    private String name;
    private String description;
    private String channelType;
    private int unreadMessages;
    private long oldestUnreadMessageId;
    private boolean hidden;
    private boolean prefered;
    private List<Long> members;
    private boolean favorite;
    private long unreadMessagesWithMentions;

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Returns this so calls can be chained, as with setHidden, setFavorite and setSubscribed.
     */
    public RoomView setUnread(int unread) {
        unreadMessages = unread;
        return this;
    }

    public RoomView(final RoomView room) {
        this.id = room.id;
        this.name = room.name;
        this.description = room.description;
        this.channelType = room.channelType;
        this.oldestUnreadMessageId = room.oldestUnreadMessageId;
        this.unreadMessages = room.unreadMessages;
        // The members list is assigned, not copied, so the copy and the original share one list
        // and membership changes made through either are seen by both.
        this.members = room.members;
        this.hidden = room.hidden;
        this.prefered = room.prefered;
        this.favorite = room.favorite;
        this.isTemp = room.isTemp;
        this.unreadMessagesWithMentions = room.unreadMessagesWithMentions;
    }

    public RoomView(String name, String channelType, long id, List<Long> members, String description) {
        this.name = name;
        this.channelType = channelType;
        this.id = id;
        this.description = description;
        this.members = members;
        hidden = false;
        unreadMessages = 0;
    }

    /**
     * Leaves members null, so setSubscribed must not be called before setMembers.
     */
    public RoomView(String name, String channelType, long id, String description) {
        this.name = name;
        this.channelType = channelType;
        this.id = id;
        this.description = description;
        hidden = false;
        unreadMessages = 0;
    }

    public RoomView(String name, String channelType) {
        this.name = name;
        this.channelType = channelType;
        hidden = false;
        unreadMessages = 0;
        members = new ArrayList<>();
        // A temporary room named like the stored default room takes the stored default room id;
        // any other name gets id 0 until a caller sets it.
        this.id = TextUtils.equals(SharedPreferencesProvider.getDefaultRoomName(), name)
                ? SharedPreferencesProvider.getDefaultRoomId()
                : 0;
        isTemp = true;
    }

    public RoomView(String name, String channelType, long id) {
        // Runs the temporary-room setup first and then overrides whatever id it chose, so isTemp
        // stays true.
        this(name, channelType);
        this.id = id;
    }

    public RoomView(final Room room) {
        id = room.getId();
        name = room.getName();
        description = room.getDescription();
        channelType = room.getChannelType();
        members = room.getMembers();
        hidden = false;
        prefered = false;
        favorite = false;
        isTemp = false;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public long getOldestUnreadMessageId() {
        return oldestUnreadMessageId;
    }

    public void setOldestUnreadMessageId(long oldestUnreadMessageId) {
        this.oldestUnreadMessageId = oldestUnreadMessageId;
    }

    public RoomView setSubscribed(boolean subscribed, long userId) {
        if (subscribed) {
            // Adds the id even if it is already present, so repeated subscribes produce
            // duplicates.
            members.add(userId);
        } else {
            // userId is a long and cannot narrow to the int index overload, so remove(Object) runs
            // with a boxed Long and drops the first matching id; an absent id leaves the list
            // unchanged.
            members.remove(userId);
        }
        return this;
    }

    public boolean isHidden() {
        return hidden;
    }

    public RoomView setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public boolean isPrefered() {
        return prefered;
    }

    public void setPrefered(boolean prefered) {
        this.prefered = prefered;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public RoomView setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public boolean isDirect() {
        // TextUtils.equals tolerates null, so a null channel type does not throw here or in
        // isPublic and isPrivate.
        return TextUtils.equals(getChannelType(), ChannelType.DIRECT.getValue());
    }

    public boolean isPublic() {
        return TextUtils.equals(getChannelType(), ChannelType.PUBLIC.getValue());
    }

    public boolean isPrivate() {
        return TextUtils.equals(getChannelType(), ChannelType.PRIVATE.getValue());
    }

    public boolean isDummy() {
        // Matches any name that contains placeholder in any letter case; a null name throws
        // NullPointerException.
        return getName().toLowerCase().contains("placeholder");
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public boolean isDefault() {
        // Reads the stored default room id on every call, so the result follows later changes to
        // that stored value.
        return id == SharedPreferencesProvider.getDefaultRoomId();
    }

    public long getUnreadMessagesWithMentions() {
        return unreadMessagesWithMentions;
    }

    public void setUnreadMessagesWithMentions(long unreadMessagesWithMentions) {
        this.unreadMessagesWithMentions = unreadMessagesWithMentions;
    }

    // Consistent with equals, which compares rooms by id only
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits as Long.hashCode does; for id 4294967297 the high word
        // 1 XOR the low word 1 gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        // Ignores every field but id, so a renamed or re-flagged room still equals its older copy;
        // null or non-RoomView arguments give false.
        return (obj instanceof RoomView && ((RoomView) obj).getId() == getId());
    }

    /**
     * The read order must match writeToParcel exactly: name, id, description, channel type, unread
     * count, oldest unread id, hidden, preferred, members, favorite, temp flag, mention count.
     */
    protected RoomView(Parcel in) {
        name = in.readString();
        id = in.readLong();
        description = in.readString();
        channelType = in.readString();
        unreadMessages = in.readInt();
        oldestUnreadMessageId = in.readLong();
        hidden = in.readByte() != 0;
        prefered = in.readByte() != 0;
        members = new ArrayList<>();
        in.readList(members, Long.class.getClassLoader());
        favorite = in.readByte() != 0;
        isTemp = in.readByte() != 0;
        unreadMessagesWithMentions = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(id);
        dest.writeString(description);
        dest.writeString(channelType);
        dest.writeInt(unreadMessages);
        dest.writeLong(oldestUnreadMessageId);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (prefered ? 1 : 0));
        dest.writeList(members);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (isTemp ? 1 : 0));
        dest.writeLong(unreadMessagesWithMentions);
    }

    public static final Parcelable.Creator<RoomView> CREATOR = new Parcelable.Creator<RoomView>() {
        @Override
        public RoomView createFromParcel(Parcel in) {
            return new RoomView(in);
        }

        @Override
        public RoomView[] newArray(int size) {
            return new RoomView[size];
        }
    };
}
