package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

/**
 * Start date of the events to resend and the room they belong to; a null room means all rooms.
 */
public class SendAllRoomEventsParams {

    private final long startDate;

    private final Long roomId;

    public SendAllRoomEventsParams(final long startDate, final Long roomId) {
        this.startDate = startDate;
        this.roomId = roomId;
    }

    public long getStartDate() {
        return startDate;
    }

    public Long getRoomId() {
        return roomId;
    }
}
