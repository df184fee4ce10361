package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;

public class ReadStatusChangedEventHandler extends BaseEventHandler<PersonalRoomInfo> {

    private final ChatroomsRepository chatroomsRepository;
    private final PushNotificationsManager pushNotificationsManager;

    public ReadStatusChangedEventHandler(final ChatroomsRepository chatroomsRepository,
                                         final PushNotificationsManager pushNotificationsManager) {
        this.chatroomsRepository = chatroomsRepository;
        this.pushNotificationsManager = pushNotificationsManager;
    }

    @Override
    public void handleEvent(final PersonalRoomInfo updatedInfo) {
        if (updatedInfo != null) {
            RoomView updatedRoom = chatroomsRepository.getRoom(updatedInfo.getRoomId());
            if (updatedRoom == null) {
                return;
            }
            updatedRoom.setUnread(updatedInfo.getUnreadMessages());
            updatedRoom.setUnreadMessagesWithMentions(updatedInfo.getUnreadMessagesWithMentions());
            updatedRoom.setOldestUnreadMessageId(updatedInfo.getOldestUnreadMessageId());

            chatroomsRepository.addItem(updatedRoom);
            chatroomsRepository.notifyRoomUnreadCountChanged(updatedRoom);

            pushNotificationsManager.removeAllSingleNotificationsForRoom(updatedInfo.getRoomId());
        }
    }
}
