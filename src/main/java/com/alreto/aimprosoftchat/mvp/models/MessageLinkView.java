/*
 * Carries one link preview attached to a message and moves it between components as an Android
 * Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order. MessageEntity relies on this CREATOR when it reads its list of links. The no-argument
 * constructor leaves every field null or 0 for whoever fills it through setters or through Gson.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The preview data the server found for a link in a message: page title, description, site name,
 * MIME type ("text/html"...) and a preview image with its size in bytes.
 */
public class MessageLinkView implements Parcelable {

    private long id;
    private String url;
    private long messageId;
    private String appName;
    private String type;
    private String title;
    private String description;
    private String favIconURL;
    private String imageContentUrl;
    /**
     * The size is an int and travels through writeInt and readInt, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int imageContentSize;

    public MessageLinkView() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one side without the other
     * shifts the later fields; for example, dropping the title read would put the description text
     * into title and the favicon URL into description.
     */
    protected MessageLinkView(Parcel in) {
        id = in.readLong();
        url = in.readString();
        messageId = in.readLong();
        appName = in.readString();
        type = in.readString();
        title = in.readString();
        description = in.readString();
        favIconURL = in.readString();
        imageContentUrl = in.readString();
        imageContentSize = in.readInt();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(final long messageId) {
        this.messageId = messageId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getFavIconURL() {
        return favIconURL;
    }

    public void setFavIconURL(final String favIconURL) {
        this.favIconURL = favIconURL;
    }

    public String getImageContentUrl() {
        return imageContentUrl;
    }

    public void setImageContentUrl(final String imageContentUrl) {
        this.imageContentUrl = imageContentUrl;
    }

    public int getImageContentSize() {
        return imageContentSize;
    }

    public void setImageContentSize(final int imageContentSize) {
        this.imageContentSize = imageContentSize;
    }

    /**
     * MessageEntity passes this CREATOR to createTypedArrayList, which calls createFromParcel once
     * per link in its list.
     */
    public static final Creator<MessageLinkView> CREATOR = new Creator<MessageLinkView>() {
        @Override
        public MessageLinkView createFromParcel(Parcel in) {
            return new MessageLinkView(in);
        }

        @Override
        public MessageLinkView[] newArray(int size) {
            return new MessageLinkView[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor, so both must change together.
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeLong(messageId);
        dest.writeString(appName);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(favIconURL);
        dest.writeString(imageContentUrl);
        dest.writeInt(imageContentSize);
    }
}
