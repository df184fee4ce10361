/*
 * Buffers chat events in memory, in arrival order, until callers are ready to replay them.
 * addEvent drops typing and none events, and before adding an event it removes the saved events
 * that event replaces, using its clear type. Either send method sends the remaining events as
 * local broadcasts and moves the stored last-event time forward. It then resets the saveInProcess
 * flag and empties the buffer. Callers set the flag themselves; this class only reads it back and
 * resets it.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.mvp.models.SavedEventModel;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.ClearEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class intended to save received events until the moment they have to be processed.
 */

public class EventSaverUtils {

    private Context context;
    private SharedPreferencesProvider sharedPreferencesProvider;

    /**
     * Kept in arrival order, so both send methods broadcast events in the order they were added.
     */
    private List<SavedEventModel> savedEvents = new ArrayList<>();
    /**
     * Set by callers to show that buffering is active; both send methods put it back to false
     * after replaying.
     */
    private boolean saveInProcess = false;

    public EventSaverUtils(Context context, SharedPreferencesProvider sharedPreferencesProvider) {
        this.context = context;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public void addEvent(SavedEventModel model) {
        final AimChatEvent event = model.getEventType();
        // These two event types are never buffered, so they are never replayed later.
        if (event == AimChatEvent.EVENT_SOMEONE_TYPING_MESSAGE || event == AimChatEvent.EVENT_NONE) {
            return;
        }

        // Filtering runs before the add, so the incoming event removes the older matching events
        // and never removes itself.
        filterEventsList(model);
        savedEvents.add(model);
    }

    public boolean isSaveInProcess() {
        return saveInProcess;
    }

    public void setSaveInProcess(boolean saveInProgress) {
        this.saveInProcess = saveInProgress;
    }

    public int getSavedEventCount() {
        return savedEvents.size();
    }

    public void clearSavedEvents() {
        savedEvents.clear();
    }

    public void saveLastProcessedEventTime(long lastEventTime) {
        // Only moves the stored time forward: with 500 stored, passing 400 leaves 500 and passing
        // 600 stores 600.
        if (sharedPreferencesProvider.getLastEventTime() < lastEventTime) {
            sharedPreferencesProvider.saveLastEventTime(lastEventTime);
        }
    }

    public void sendAllSavedEventsAndClear() {
        for (SavedEventModel model : savedEvents) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(model.getEventIntent());
            saveLastProcessedEventTime(model.getEventTimestamp());
        }

        setSaveInProcess(false);
        clearSavedEvents();
    }

    public void sendAllSavedEventsAfterTime(long skipTime) {
        for (SavedEventModel model : savedEvents) {
            // A strict comparison: with skipTime 100, an event stamped 100 is skipped and one
            // stamped 101 is sent. Skipped events are still cleared below.
            if (model.getEventTimestamp() > skipTime) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(model.getEventIntent());
                saveLastProcessedEventTime(model.getEventTimestamp());
            }
        }

        setSaveInProcess(false);
        clearSavedEvents();
    }

    private void filterEventsList(SavedEventModel incomeEvent) {
        // clearCondition must not be null, because switching on a null enum reference throws a
        // NullPointerException.
        ClearEventType clearCondition = incomeEvent.getClearEventType();

        //For now, there is only 1 type of events for clearing
        List<AimChatEvent> allowedEvents = new ArrayList<>();

        // The first four cases remove only saved events with the same event type as the incoming
        // one. CLEAR_ALL_FROM_ROOM ignores the type and removes every saved event in that room.
        switch (clearCondition) {
            case CLEAR_ROOMID:
                allowedEvents.add(incomeEvent.getEventType());
                deleteEventsByRoom(allowedEvents, incomeEvent.getRoomId());
                break;

            case CLEAR_ROOMID_USERID:
                allowedEvents.add(incomeEvent.getEventType());
                deleteEventsByRoomByUser(allowedEvents, incomeEvent.getRoomId(), incomeEvent.getUserId());
                break;

            case CLEAR_OBJECTID:
                allowedEvents.add(incomeEvent.getEventType());
                deleteEventsByObjectId(allowedEvents, incomeEvent.getObjectId());
                break;

            case CLEAR_OBJECTID_USERID:
                allowedEvents.add(incomeEvent.getEventType());
                deleteEventsByObjectIdByUser(allowedEvents, incomeEvent.getObjectId(), incomeEvent.getUserId());
                break;

            case CLEAR_ALL_FROM_ROOM:
                allowedEvents.add(incomeEvent.getEventType());
                deleteAllEventsFromRoom(incomeEvent.getRoomId());
                break;

        }

    }

    private void deleteEventsByRoom(List<AimChatEvent> allowedEvents, long roomId) {
        // Removal goes through the iterator so the list can shrink while it is traversed without a
        // ConcurrentModificationException.
        Iterator<SavedEventModel> iterator = savedEvents.iterator();
        while (iterator.hasNext()) {
            SavedEventModel model = iterator.next();
            if (allowedEvents.contains(model.getEventType())) {
                if (model.getRoomId() == roomId) {
                    iterator.remove();
                }
            }
        }
    }

    private void deleteEventsByRoomByUser(List<AimChatEvent> allowedEvents, long roomId, long userId) {
        Iterator<SavedEventModel> iterator = savedEvents.iterator();
        while (iterator.hasNext()) {
            SavedEventModel model = iterator.next();
            if (allowedEvents.contains(model.getEventType())) {
                // Both room and user must match. Saved events of the same type from another user
                // in the same room are kept.
                if (model.getRoomId() == roomId && model.getUserId() == userId) {
                    iterator.remove();
                }
            }
        }
    }

    private void deleteEventsByObjectId(List<AimChatEvent> allowedEvents, long objectId) {
        Iterator<SavedEventModel> iterator = savedEvents.iterator();
        while (iterator.hasNext()) {
            SavedEventModel model = iterator.next();
            if (allowedEvents.contains(model.getEventType())) {
                if (model.getObjectId() == objectId) {
                    iterator.remove();
                }
            }
        }
    }

    private void deleteEventsByObjectIdByUser(List<AimChatEvent> allowedEvents, long objectId, long userId) {
        Iterator<SavedEventModel> iterator = savedEvents.iterator();
        while (iterator.hasNext()) {
            SavedEventModel model = iterator.next();
            if (allowedEvents.contains(model.getEventType())) {
                // Matches on object id and user together. The same object from a different user
                // stays buffered.
                if (model.getObjectId() == objectId && model.getUserId() == userId) {
                    iterator.remove();
                }
            }
        }
    }

    private void deleteAllEventsFromRoom(long roomId) {
        Iterator<SavedEventModel> iterator = savedEvents.iterator();
        while (iterator.hasNext()) {
            SavedEventModel model = iterator.next();
            if (model.getRoomId() == roomId) {
                iterator.remove();
            }
        }
    }
}
