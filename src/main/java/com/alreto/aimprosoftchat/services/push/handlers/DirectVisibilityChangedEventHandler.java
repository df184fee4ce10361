/*
 * Applies a change to a room's hidden flag. It updates the stored room, writes it back, and
 * switches to the default room if the room now hidden is the one currently shown. It then notifies
 * that the room's visibility changed.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

public class DirectVisibilityChangedEventHandler extends BaseEventHandler<PersonalRoomInfo> {

    private final ChatroomsRepository chatroomsRepository;

    public DirectVisibilityChangedEventHandler(final ChatroomsRepository chatroomsRepository) {
        this.chatroomsRepository = chatroomsRepository;
    }



    @Override
    public void handleEvent(final PersonalRoomInfo updatedInfo) {
        // A null event, or a room id the repository does not know, is ignored without any
        // notification.
        if (updatedInfo == null) {
            return;
        }
        RoomView room = chatroomsRepository.getRoom(updatedInfo.getRoomId());
        if (room == null) {
            return;
        }
        room.setHidden(updatedInfo.isHidden());
        chatroomsRepository.addItem(room);
        RoomView currentRoom = chatroomsRepository.getCurrentRoom();

        // Switches away only when the room is being hidden, not shown, and only if its id matches
        // the current room's id.
        if (currentRoom != null && updatedInfo.isHidden() && room.getId() == currentRoom.getId()) {
            chatroomsRepository.showRoom(chatroomsRepository.getDefaultRoom());
        }

        chatroomsRepository.notifyRoomVisibilityOrPositionChanged(room);
    }

}
