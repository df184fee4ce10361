/*
 * Handles a deleted-message event. It tells the message store, dismisses the message's
 * notification and announces the room's unread count, all synchronously and in that order. It then
 * asks GetNewFirstUnreadMessageUseCase for the room's next first unread message. When that result
 * arrives, saveNewOldestUnread writes its id onto the room and stores the room again, so the
 * oldest-unread update lands after the unread-count announcement.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNewFirstUnreadMessageUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class DeleteMessageEventHandler extends BaseEventHandler<MessageEntity> {
    private final MessagesRepository messagesRepository;
    private final PushNotificationsHelper pushNotificationsHelper;
    private final ChatroomsRepository chatroomsRepository;
    private final GetNewFirstUnreadMessageUseCase getNewFirstUnreadUseCase;

    public DeleteMessageEventHandler(MessagesRepository messagesRepository,
                                     PushNotificationsHelper pushNotificationsHelper,
                                     ChatroomsRepository chatroomsRepository,
                                     CurrentUserRepository currentUserRepository,
                                     GetNewFirstUnreadMessageUseCase getNewFirstUnreadUseCase) {

        this.messagesRepository = messagesRepository;
        this.pushNotificationsHelper = pushNotificationsHelper;
        this.chatroomsRepository = chatroomsRepository;
        this.getNewFirstUnreadUseCase = getNewFirstUnreadUseCase;
    }

    @Override
    public void handleEvent(MessageEntity historyView) {
        // A null event is ignored entirely: nothing is removed, dismissed or looked up.
        if (historyView != null) {
            messagesRepository.onMessageDeletedEvent(historyView);
            pushNotificationsHelper.dismissNotification(historyView);
            chatroomsRepository.notifyRoomUnreadCountChanged(chatroomsRepository.getRoom(historyView.getRoomId()));

            // The deleted message itself is the use case input. A result goes to
            // saveNewOldestUnread, and errors go to ErrorReportingTool.
            requestExecutor.execute(getNewFirstUnreadUseCase.execute(historyView),
                    this::saveNewOldestUnread,
                    ErrorReportingTool::report);
        }
    }

    private void saveNewOldestUnread(MessageEntity newFirstUnreadMessage) {
        // A null result leaves the room's oldest unread id as it was.
        if (newFirstUnreadMessage == null) {
            return;
        }

        // The room is found by the result message's room id and re-added, so the repository holds
        // the new oldest unread id.
        RoomView room = chatroomsRepository.getRoom(newFirstUnreadMessage.getRoomId());
        room.setOldestUnreadMessageId(newFirstUnreadMessage.getId());
        chatroomsRepository.addItem(room);
    }
}
