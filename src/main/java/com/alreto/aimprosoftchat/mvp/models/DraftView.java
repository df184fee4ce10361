package com.alreto.aimprosoftchat.mvp.models;

/**
 * The unsent text of a room's message box.
 */
public class DraftView {

    private final long roomId;
    private final String draft;

    public DraftView(final long roomId, final String draft) {
        this.roomId = roomId;
        this.draft = draft;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getDraft() {
        return draft;
    }
}
