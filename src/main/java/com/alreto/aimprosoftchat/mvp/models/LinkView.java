/*
 * Display data for a link preview: image URL, header and description, copied from a
 * MessageLinkView or passed in directly.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class LinkView {

    String imageLink;
    String header;
    String description;

    /**
     * Package-private and set by neither constructor, so they stay 0 unless code in the same
     * package assigns them.
     */
    int xHorizontal;
    int xVertical;

    /**
     * Takes the image, title and description from the given link; a null argument would throw.
     */
    public LinkView(MessageLinkView linkView) {
        this.imageLink = linkView.getImageContentUrl();
        this.header = linkView.getTitle();
        this.description = linkView.getDescription();
    }

    public LinkView(String imageLink, String header, String description) {
        this.imageLink = imageLink;
        this.header = header;
        this.description = description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public int getXHorizontal() {
        return xHorizontal;
    }

    public int getXVertical() {
        return xVertical;
    }
}
