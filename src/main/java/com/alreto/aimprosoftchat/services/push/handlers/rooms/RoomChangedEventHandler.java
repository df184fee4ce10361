/*
 * Applies a pushed room change to the locally known room. It stops early when it gets a null
 * payload or finds no current user. For a room already in the repository, it first checks whether
 * the user lost access. Otherwise it copies the name, description and channel type, saves the
 * room, and sends the matching update notifications. A room not yet known is added as a new view
 * and gets no access check.
 */
package com.alreto.aimprosoftchat.services.push.handlers.rooms;

import android.os.Build;
import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class RoomChangedEventHandler extends BaseEventHandler<Room> {

    private final ChatroomsRepository roomsRepository;
    private final CurrentUserRepository currentUserRepository;
    private final PushNotificationsHelper pushNotificationsHelper;

    public RoomChangedEventHandler(ChatroomsRepository roomsRepository,
                                   CurrentUserRepository currentUserRepository,
                                   PushNotificationsHelper pushNotificationsHelper) {
        this.roomsRepository = roomsRepository;
        this.currentUserRepository = currentUserRepository;
        this.pushNotificationsHelper = pushNotificationsHelper;
    }

    @Override
    public void handleEvent(Room updatedRoom) {
        UserEntity user = currentUserRepository.getLastUpdatedCurrentUser();
        if (updatedRoom == null || user == null) return;
        RoomView room = roomsRepository.getRoom(updatedRoom.getId());
        if (room != null) {
            // Access is treated as lost only when the local copy is public and the update marks it
            // private.
            boolean hasLostAccess = room.isPublic() && updatedRoom.isPrivate();
            boolean isStillMember = updatedRoom.getMembers().contains(user.getId());
            // For a public room turning private with members [2, 5], current user 9 loses access
            // and nothing else is updated, while user 5 continues to the field updates below.
            if (hasLostAccess && !isStillMember) {
                roomsRepository.notifyLostAccessToRoom(room);
                return;
            }
            // These flags let the name and type notifications below fire only on an actual change;
            // TextUtils.equals treats two nulls as equal.
            boolean nameUpdated = false;
            if (!TextUtils.equals(room.getName(), updatedRoom.getName())) {
                room.setName(updatedRoom.getName());
                nameUpdated = true;
            }
            if (!TextUtils.equals(room.getDescription(), updatedRoom.getDescription())) {
                room.setDescription(updatedRoom.getDescription());
            }
            boolean roomTypeUpdated = false;
            if (!TextUtils.equals(room.getChannelType(), updatedRoom.getChannelType())) {
                room.setChannelType(updatedRoom.getChannelType());
                roomTypeUpdated = true;
            }
            // The changed view is added again so the repository holds the updated fields before
            // listeners are notified.
            roomsRepository.addItem(room);
            roomsRepository.notifyUpdate(room);
            if (nameUpdated) {
                roomsRepository.notifyRoomNameUpdated(room);
            }
            if (roomTypeUpdated) {
                roomsRepository.notifyRoomTypeUpdated(room);
            }
            // Notifications are refreshed only on API level 23 (Marshmallow) or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pushNotificationsHelper.updateNotifications(room);
            }
        } else {
            // A room missing locally is built from the payload, so its notifications are updated
            // before it is added.
            RoomView newRoom = new RoomView(updatedRoom);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pushNotificationsHelper.updateNotifications(newRoom);
            }
            roomsRepository.addItem(newRoom);
            roomsRepository.notifyUpdate(newRoom);
        }
    }
}
