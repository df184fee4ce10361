package com.alreto.aimprosoftchat.mvp.models;

/**
 * One server event replayed by events/getAllEvents and events/getEvents: its wire event name, its
 * payload as a JSON string and the time it was created (ms).
 */
public class EventView {

    private String eventType;
    private String message;
    private long created;

    public String getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    public long getCreated() {
        return created;
    }
}
