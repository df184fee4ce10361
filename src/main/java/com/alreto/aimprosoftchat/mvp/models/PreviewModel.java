/*
 * Describes one link preview attached to a message: the linked target (message, user, room or
 * page), its display text, and the LinkPreview callbacks and container position a view uses when
 * showing it. It is a plain mutable holder with no logic. Every field starts at its default and is
 * filled through the setters.
 */
package com.alreto.aimprosoftchat.mvp.models;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.views.LinkPreview;

public class PreviewModel {
    /**
     * The preview's own id, set independently of historyObj and not derived from it.
     */
    private long id;
    private MessageLinkView linkView;
    private MessageEntity historyObj;
    private UserEntity user;
    private MessageLinkType linkType;
    private String description;
    private String title;
    private String fileName;
    private boolean isPageLink;
    private String urlTitle;
    private RoomView room;
    /**
     * The callbacks are held by reference next to the data, so the model keeps whatever listeners
     * were set on it reachable for as long as the model itself is reachable.
     */
    private LinkPreview.LinkPreviewCallbacks linkPreviewCallback;
    private LinkPreview.OnItemClickCallback onItemClickCallback;
    /**
     * Stored and returned unchanged; nothing here checks its range.
     */
    private int containerPosition;

    public boolean isPageLink() {
        return isPageLink;
    }

    public void setPageLink(boolean pageLink) {
        isPageLink = pageLink;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public MessageLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(MessageLinkType linkType) {
        this.linkType = linkType;
    }

    public RoomView getRoom() {
        return room;
    }

    public void setRoom(RoomView room) {
        this.room = room;
    }
    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public MessageEntity getHistoryObj() {
        return historyObj;
    }

    public void setHistoryObj(MessageEntity historyObj) {
        this.historyObj = historyObj;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LinkPreview.LinkPreviewCallbacks getLinkPreviewCallback() {
        return linkPreviewCallback;
    }

    public void setLinkPreviewCallback(LinkPreview.LinkPreviewCallbacks linkPreviewCallback) {
        this.linkPreviewCallback = linkPreviewCallback;
    }

    public LinkPreview.OnItemClickCallback getOnItemClickCallback() {
        return onItemClickCallback;
    }

    public void setOnItemClickCallback(LinkPreview.OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public int getContainerPosition() {
        return containerPosition;
    }

    public void setContainerPosition(int containerPosition) {
        this.containerPosition = containerPosition;
    }

    public MessageLinkView getLinkView() {
        return linkView;
    }

    public void setLinkView(MessageLinkView linkView) {
        this.linkView = linkView;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
