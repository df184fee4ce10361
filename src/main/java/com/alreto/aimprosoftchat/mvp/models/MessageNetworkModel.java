/*
 * Mirrors the JSON shape of a message so that Gson can fill and write it field by field, with no
 * logic beyond getters and setters. It has most of MessageEntity's fields but no pinnedDate, hash,
 * audioDuration, pending, audioProgress or audioPlay. Those values therefore exist only on the
 * local side and cannot reach or leave the REST API through this class. Unlike MessageEntity, it
 * is not Parcelable and has no derived checks such as hasFile.
 */
package com.alreto.aimprosoftchat.mvp.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A message as the REST API sends it (Gson: the field names are the JSON keys). MessageNetworkMapper
 * copies it to and from MessageEntity.
 */
public class MessageNetworkModel {


    /**
     * Numeric and boolean fields default to 0 or false when the JSON has no key for them, so a
     * missing value cannot be told apart from a real 0 or false.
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
    /**
     * pinnedBy is present but no pinnedDate field is, so a pin time sent in the JSON under that
     * key is not read into this model.
     */
    private long directOpponent;
    /**
     * Both lists start empty, so a response without reactions or messageLinks gives empty lists,
     * not null. The element types are the same ReactionView and MessageLinkView classes that
     * MessageEntity holds.
     */
    private List<ReactionView> reactions = new ArrayList<>();
    private List<MessageLinkView> messageLinks = new ArrayList<>();
    private String messageType;
    private long stickerId;
    /**
     * The nested message uses the same network type, so Gson parses a shared message with the same
     * rules, to whatever depth the JSON has.
     */
    private MessageNetworkModel sharedMessage;
    private boolean containsShared;
    private boolean userMentioned;
    /**
     * Kept as the raw text from the server; this is the same kind of text that
     * MessageEntity.isDeliveryStatusPending looks up through MessagesStatuses.
     */
    private String deliveryStatus;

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

    public MessageNetworkModel getSharedMessage() {
        return sharedMessage;
    }

    /**
     * Setting null removes the nested message, and Gson by default leaves null fields out when it
     * writes JSON.
     */
    public void setSharedMessage(final MessageNetworkModel sharedMessage) {
        this.sharedMessage = sharedMessage;
    }

    /**
     * The getter has no is prefix, but Gson reads and writes the field itself, so the accessor's
     * name does not change the JSON key.
     */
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
}
