/*
 * Mutable holder for the start date and optional room ID that GetEventsCountUseCase passes to the
 * chat API's event-count request.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

public class GetEventsCountParams  {

    private long date;

    /**
     * Boxed so it can be null, and passed on unchanged.
     */
    private Long roomId;

    public GetEventsCountParams(final long date, final Long roomId) {
        this.date = date;
        this.roomId = roomId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(final long date) {
        this.date = date;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }
}
