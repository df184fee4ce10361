/*
 * Turns a pushed new room into a RoomView, adds it to the rooms repository, publishes its creation
 * and then notifies that room visibility or position changed.
 */
package com.alreto.aimprosoftchat.services.push.handlers.rooms;

import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class NewRoomEventHandler extends BaseEventHandler<Room> {

    private final ChatroomsRepository chatroomsRepository;

    public NewRoomEventHandler(ChatroomsRepository chatroomsRepository) {
        this.chatroomsRepository = chatroomsRepository;
    }

    @Override
    public void handleEvent(Room room) {
        if (room != null) {
            // The repository calls below all share this one view instance.
            RoomView roomView = new RoomView(room);
            chatroomsRepository.addItem(roomView);
            chatroomsRepository.createRoomPublish(roomView);
            chatroomsRepository.notifyRoomVisibilityOrPositionChanged(roomView);
        }
    }
}
