package com.alreto.aimprosoftchat.mvp.models;

import android.content.Intent;

import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.ClearEventType;

/**
 * A received event held back by EventSaverUtils: the broadcast to send later, when it arrived, and
 * the ids its clear rule matches on (room, user and the object it is about).
 */
public class SavedEventModel {

    private final AimChatEvent eventType;
    private final Intent eventIntent;
    private final long eventTimestamp;
    private final ClearEventType clearEventType;
    private final long roomId;
    private final long userId;
    private final long objectId;

    public SavedEventModel(final AimChatEvent eventType, final Intent eventIntent, final long eventTimestamp,
                           final long roomId, final long userId, final long objectId) {
        this.eventType = eventType;
        this.eventIntent = eventIntent;
        this.eventTimestamp = eventTimestamp;
        this.clearEventType = ClearEventType.getClearType(eventType);
        this.roomId = roomId;
        this.userId = userId;
        this.objectId = objectId;
    }

    public AimChatEvent getEventType() {
        return eventType;
    }

    public Intent getEventIntent() {
        return eventIntent;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public ClearEventType getClearEventType() {
        return clearEventType;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public long getObjectId() {
        return objectId;
    }
}
