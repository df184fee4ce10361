package com.alreto.aimprosoftchat.mvp.models;

/**
 * The header of a group of room members: online or offline, and how many.
 */
public class UserSubheaderModel {

    private final boolean online;
    private final int quantity;

    public UserSubheaderModel(final boolean online, final int quantity) {
        this.online = online;
        this.quantity = quantity;
    }

    public boolean isOnline() {
        return online;
    }

    public int getQuantity() {
        return quantity;
    }
}
