/*
 * Handles an edited-message event as two independent asynchronous jobs. If the user is viewing the
 * message's room, the message is updated through UpdateMessageUseCase with the MESSAGE payload
 * type. Only after that completes are the pinned, starred and files stores refreshed, according to
 * the message's own flags. In every case, the sender is looked up by id and an updated-message
 * notification is posted with the sender's username. The jobs start one after the other, but
 * nothing orders when they finish.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;

public class EditMessageEventHandler extends BaseMessageEditEventHandler {
    public EditMessageEventHandler(CurrentUserRepository currentUserRepository, ChatroomsRepository chatroomsRepository, StarredMessagesRepository starredMessagesRepository, PinnedMessagesRepository pinnedMessagesRepository, FilesRepository filesRepository, MessagesRepository messagesRepository, PushNotificationsHelper pushNotificationsHelper, UpdateMessageUseCase updateMessageUseCase, GetUserByIdUseCase getUserByIdUseCase) {
        super(currentUserRepository, chatroomsRepository,
                starredMessagesRepository, pinnedMessagesRepository,
                filesRepository, messagesRepository,
                pushNotificationsHelper, updateMessageUseCase,
                getUserByIdUseCase);
    }

    @Override
    public void handleEvent(MessageEntity historyView) {

        // A null event starts neither job.
        if (historyView != null) {
            RoomView currentRoom = this.chatroomsRepository.getCurrentRoom();
            // Edits in rooms other than the open one skip the store update but still reach the
            // notification step below.
            if (currentRoom != null && currentRoom.getId() == historyView.getRoomId()) {
                requestExecutor.execute(updateMessageUseCase.execute(new UpdateMessageParams(historyView, UpdatePayloadsType.MESSAGE)), () -> {
                    // Each flag is checked on its own, so a pinned, starred message with a file
                    // runs all three helpers.
                    if (historyView.isPinned()) {
                        updatePinnedRepository(historyView);
                    }
                    if (historyView.isStarred()) {
                        updateStarredRepository(historyView);
                    }
                    if (historyView.hasFile()) {
                        updateFileRepository(historyView);
                    }
                }, ErrorReportingTool::report);
            }

            // The room is read only once the sender arrives, looked up by the message's room id,
            // and passed with the username to notifyMessageUpdated.
            requestExecutor.execute(getUserByIdUseCase.execute(historyView.getSender()), entity -> {
                RoomView room = chatroomsRepository.getRoom(historyView.getRoomId());
                pushNotificationsHelper.notifyMessageUpdated(room, historyView, entity.getUsername());
            }, ErrorReportingTool::report);
        }
    }
}
