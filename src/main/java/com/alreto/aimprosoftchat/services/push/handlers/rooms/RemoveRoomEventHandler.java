/*
 * Handles a pushed room removal. It dismisses the room's notifications, removes the room from the
 * repository, sends an in-app broadcast carrying the removed Room, and finally notifies that room
 * visibility or position changed.
 */
package com.alreto.aimprosoftchat.services.push.handlers.rooms;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.PushEventHandler;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;

public class RemoveRoomEventHandler implements PushEventHandler<Room> {

    private final ChatroomsRepository chatroomsRepository;
    private final Context applicationContext;
    private final PushNotificationsHelper pushNotificationHelper;

    public RemoveRoomEventHandler(ChatroomsRepository chatroomsRepository,
                                  Context applicationContext,
                                  PushNotificationsHelper pushNotificationHelper) {
        this.chatroomsRepository = chatroomsRepository;
        this.applicationContext = applicationContext;
        this.pushNotificationHelper = pushNotificationHelper;
    }

    /**
     * Removes the room locally, dismisses its notifications and broadcasts the removal.
     */
    @Override
    public void handleEvent(Room room) {
        // A null payload is ignored.
        if (room != null) {
            // The stored view is looked up before removal so that the same instance can be passed
            // to removeItem and to the final notification.
            RoomView removedRoom = chatroomsRepository.getRoom(room.getId());
            pushNotificationHelper.dismissNotifications(room.getId());
            chatroomsRepository.removeItem(removedRoom);
            Intent intentRemoveRoom = new Intent(AimChatEvent.EVENT_REMOVE_ROOM_DIALOG.getName());
            // Receivers read the removed room from the "messagePayload" extra.
            intentRemoveRoom.putExtra("messagePayload", room);
            // LocalBroadcastManager only delivers to receivers registered through it inside this
            // app process.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentRemoveRoom);
            chatroomsRepository.notifyRoomVisibilityOrPositionChanged(removedRoom);
        }
    }
}
