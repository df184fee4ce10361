/*
 * Parcelable model of counts for a room: pinned messages, uploaded files and starred messages. It
 * also holds id, room, author and owner values, a created value, and lists of starred message ids,
 * admin ids and acl strings. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR rebuilds instances through that constructor. The three lists have no
 * accessors, so only unparceling fills them; otherwise they stay null.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class AdditionalDataCount implements IUIModel {

    private long id;
    private int pinnedMessages;
    private int uploadedFiles;
    private int starredMessages;
    private long author;
    private long owner;
    private long created;
    private long roomId;
    private List<Long> starredMessagesList;
    private List<Long> admins;
    private List<String> acls;

    public AdditionalDataCount() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPinnedMessages() {
        return pinnedMessages;
    }

    public void setPinnedMessages(int pinnedMessages) {
        this.pinnedMessages = pinnedMessages;
    }

    public int getUploadedFiles() {
        return uploadedFiles;
    }

    public void setUploadedFiles(int uploadedFiles) {
        this.uploadedFiles = uploadedFiles;
    }

    public int getStarredMessages() {
        return starredMessages;
    }

    public void setStarredMessages(int starredMessages) {
        this.starredMessages = starredMessages;
    }

    public long getAuthor() {
        return author;
    }

    public void setAuthor(long author) {
        this.author = author;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order: id, roomId, the three counts, author, owner, created, then the lists. The
        // Parcel constructor reads in exactly this order, so swapping two lines here would shift
        // every later value.
        dest.writeLong(this.id);
        dest.writeLong(this.roomId);
        dest.writeInt(this.pinnedMessages);
        dest.writeInt(this.uploadedFiles);
        dest.writeInt(this.starredMessages);
        dest.writeLong(this.author);
        dest.writeLong(this.owner);
        dest.writeLong(this.created);
        dest.writeList(this.starredMessagesList);
        dest.writeList(this.admins);
        dest.writeStringList(this.acls);
    }

    protected AdditionalDataCount(Parcel in) {
        this.id = in.readLong();
        this.roomId = in.readLong();
        this.pinnedMessages = in.readInt();
        this.uploadedFiles = in.readInt();
        this.starredMessages = in.readInt();
        this.author = in.readLong();
        this.owner = in.readLong();
        this.created = in.readLong();
        this.starredMessagesList = new ArrayList<Long>();
        // Both id lists are read into new ArrayLists with Long's class loader, so restored
        // instances always hold non-null lists for these two fields.
        in.readList(this.starredMessagesList, Long.class.getClassLoader());
        this.admins = new ArrayList<Long>();
        in.readList(this.admins, Long.class.getClassLoader());
        // Unlike the two lists above, createStringArrayList returns null when a null list was
        // written.
        this.acls = in.createStringArrayList();
    }

    public static final Creator<AdditionalDataCount> CREATOR = new Creator<AdditionalDataCount>() {
        @Override
        public AdditionalDataCount createFromParcel(Parcel source) {
            return new AdditionalDataCount(source);
        }

        @Override
        public AdditionalDataCount[] newArray(int size) {
            return new AdditionalDataCount[size];
        }
    };
}
