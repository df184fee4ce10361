/*
 * Holds one chat message in a single mutable object that Gson fills from JSON, that the sending
 * constructor builds locally, or that Android rebuilds from a Parcel. A Parcel has no keys, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types. Android calls CREATOR to run that constructor. A shared message nests as another
 * MessageEntity and passes through the same two methods. hasFile and isDeliveryStatusPending work
 * out their answers from fileId and deliveryStatus rather than storing them.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;

import com.alreto.aimprosoftchat.mvp.repositories.Identifiable;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat message as the screens and repositories use it. It is also the payload of the
 * /topic/histories websocket events, parsed by Gson, so its field names are the JSON keys of a
 * message. hash, pending, audioDuration, audioProgress and audioPlay are local state: the hash ties
 * a message being sent to the server's copy of it.
 */
public class MessageEntity implements IUIModel, Identifiable {


    /**
     * Server id, which getId returns for Identifiable. A message built by the sending constructor
     * keeps 0 here until setId is called.
     */
    private long id;
    private long created;
    private long updated;
    private long fileId;
    private String fileName;
    private String type;
    private long fileSize;
    private String message;
    private int rating;
    private int version;
    private long sender;
    private long updatedBy;
    private long roomId;
    private String channelType;
    private boolean starred;
    private boolean system;
    private boolean pinned;
    private long pinnedBy;
    private long pinnedDate;
    private long directOpponent;
    /**
     * Both lists start empty, so a message built here, or parsed by Gson from JSON with no
     * reactions or messageLinks key, gives callers a list to read instead of null. A setter call
     * can still replace either list.
     */
    private List<ReactionView> reactions = new ArrayList<>();
    private List<MessageLinkView> messageLinks = new ArrayList<>();
    private String messageType;
    private long stickerId;
    /**
     * The quoted or forwarded message is itself a full MessageEntity, so nesting can repeat in
     * JSON and in a Parcel.
     */
    private MessageEntity sharedMessage;
    private boolean containsShared;
    private boolean userMentioned;
    private String deliveryStatus;
    private String hash;
    private int audioDuration;
    private boolean pending;
    private int audioProgress;
    private boolean audioPlay;

    /**
     * Used when Gson builds the object and by code that fills it through setters. Every numeric
     * field starts at 0, every boolean at false, and each String at null.
     */
    public MessageEntity() {
    }

    /**
     * A text message the current user is sending now; created and updated are its send time.
     */
    public MessageEntity(final long roomId, final long created, final String message, final UserEntity currentUser) {
        this.roomId = roomId;
        this.created = created;
        // updated starts equal to created, so both timestamps match until something sets them
        // apart; for example, created 5000 gives updated 5000.
        this.updated = created;
        this.message = message;
        this.messageType = MessageType.TEXT.getName();
        // With a null currentUser the message is still built, but sender and updatedBy stay 0.
        if (currentUser != null) {
            this.sender = currentUser.getId();
            this.updatedBy = currentUser.getId();
        }
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Adding, moving or
     * removing a line here without the same change there shifts every later value into the wrong
     * field, or makes a read of the wrong type.
     */
    protected MessageEntity(Parcel in) {
        id = in.readLong();
        created = in.readLong();
        updated = in.readLong();
        fileId = in.readLong();
        fileName = in.readString();
        type = in.readString();
        fileSize = in.readLong();
        message = in.readString();
        rating = in.readInt();
        version = in.readInt();
        sender = in.readLong();
        updatedBy = in.readLong();
        roomId = in.readLong();
        channelType = in.readString();
        // Each boolean travels as one byte. Any non-zero byte reads as true, and writeToParcel
        // only ever writes 1 or 0.
        starred = in.readByte() != 0;
        system = in.readByte() != 0;
        pinned = in.readByte() != 0;
        pinnedBy = in.readLong();
        pinnedDate = in.readLong();
        directOpponent = in.readLong();
        // The lists are rebuilt with the element types' own CREATORs, so ReactionView and
        // MessageLinkView must also keep their write and read orders in step.
        reactions = in.createTypedArrayList(ReactionView.CREATOR);
        messageLinks = in.createTypedArrayList(MessageLinkView.CREATOR);
        messageType = in.readString();
        stickerId = in.readLong();
        // The class loader of MessageEntity is passed so Android can find the class named in the
        // Parcel for the nested message. That message is then read by this same constructor.
        sharedMessage = in.readParcelable(MessageEntity.class.getClassLoader());
        containsShared = in.readByte() != 0;
        userMentioned = in.readByte() != 0;
        deliveryStatus = in.readString();
        hash = in.readString();
        audioDuration = in.readInt();
        pending = in.readByte() != 0;
        audioProgress = in.readInt();
        audioPlay = in.readByte() != 0;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(final long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(final long updated) {
        this.updated = updated;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(final long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(final long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(final long sender) {
        this.sender = sender;
    }

    public long getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(final long updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(final String channelType) {
        this.channelType = channelType;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(final boolean starred) {
        this.starred = starred;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(final boolean system) {
        this.system = system;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }

    public long getPinnedBy() {
        return pinnedBy;
    }

    public void setPinnedBy(final long pinnedBy) {
        this.pinnedBy = pinnedBy;
    }

    public long getPinnedDate() {
        return pinnedDate;
    }

    public void setPinnedDate(final long pinnedDate) {
        this.pinnedDate = pinnedDate;
    }

    public long getDirectOpponent() {
        return directOpponent;
    }

    public void setDirectOpponent(final long directOpponent) {
        this.directOpponent = directOpponent;
    }

    public List<ReactionView> getReactions() {
        return reactions;
    }

    public void setReactions(final List<ReactionView> reactions) {
        this.reactions = reactions;
    }

    public List<MessageLinkView> getMessageLinks() {
        return messageLinks;
    }

    public void setMessageLinks(final List<MessageLinkView> messageLinks) {
        this.messageLinks = messageLinks;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(final String messageType) {
        this.messageType = messageType;
    }

    public long getStickerId() {
        return stickerId;
    }

    public void setStickerId(final long stickerId) {
        this.stickerId = stickerId;
    }

    public MessageEntity getSharedMessage() {
        return sharedMessage;
    }

    public void setSharedMessage(final MessageEntity sharedMessage) {
        this.sharedMessage = sharedMessage;
    }

    public boolean containsShared() {
        return containsShared;
    }

    public void setContainsShared(final boolean containsShared) {
        this.containsShared = containsShared;
    }

    public boolean isUserMentioned() {
        return userMentioned;
    }

    public void setUserMentioned(final boolean userMentioned) {
        this.userMentioned = userMentioned;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(final String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(final String hash) {
        this.hash = hash;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(final int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(final boolean pending) {
        this.pending = pending;
    }

    public int getAudioProgress() {
        return audioProgress;
    }

    public void setAudioProgress(final int audioProgress) {
        this.audioProgress = audioProgress;
    }

    public boolean isAudioPlay() {
        return audioPlay;
    }

    public void setAudioPlay(final boolean audioPlay) {
        this.audioPlay = audioPlay;
    }

    /**
     * fileId 0, which is what the field holds when no file id was set or parsed, counts as no
     * file. For example, fileId 42 gives true, while 0 or any negative value gives false.
     */
    public boolean hasFile() {
        return fileId > 0;
    }

    /**
     * True while the message is still being sent or waits to be sent again (outgoing, auto-renew
     * or undelivered), also after it left the repository's pending lists.
     */
    public boolean isDeliveryStatusPending() {
        // Maps the stored status text to a MessagesStatuses constant. Only these three constants
        // count as pending; every other constant falls through to default and gives false.
        switch (MessagesStatuses.getEvent(deliveryStatus)) {
            case MESSAGE_STATUS_OUTGOING:
            case MESSAGE_STATUS_AUTO_RENEW:
            case MESSAGE_STATUS_UNDELIVERED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Android calls createFromParcel to rebuild a message sent through a Parcel, and newArray to
     * make a typed array of the given size when it reads arrays.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, so the two lists of fields must
        // stay identical.
        dest.writeLong(id);
        dest.writeLong(created);
        dest.writeLong(updated);
        dest.writeLong(fileId);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeLong(fileSize);
        dest.writeString(message);
        dest.writeInt(rating);
        dest.writeInt(version);
        dest.writeLong(sender);
        dest.writeLong(updatedBy);
        dest.writeLong(roomId);
        dest.writeString(channelType);
        dest.writeByte((byte) (starred ? 1 : 0));
        dest.writeByte((byte) (system ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeLong(pinnedBy);
        dest.writeLong(pinnedDate);
        dest.writeLong(directOpponent);
        // Each list is written as a count followed by its elements, each element using its own
        // writeToParcel.
        dest.writeTypedList(reactions);
        dest.writeTypedList(messageLinks);
        dest.writeString(messageType);
        dest.writeLong(stickerId);
        // flags are passed down so the nested message is written with the same options as this
        // one.
        dest.writeParcelable(sharedMessage, flags);
        dest.writeByte((byte) (containsShared ? 1 : 0));
        dest.writeByte((byte) (userMentioned ? 1 : 0));
        dest.writeString(deliveryStatus);
        dest.writeString(hash);
        dest.writeInt(audioDuration);
        dest.writeByte((byte) (pending ? 1 : 0));
        dest.writeInt(audioProgress);
        dest.writeByte((byte) (audioPlay ? 1 : 0));
    }
}
