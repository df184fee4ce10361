/*
 * Refreshes a message in the currently open chat room when a links event for it arrives.
 * handleEvent checks that a message was delivered and a room is open, then compares room ids. On a
 * match it runs a local edit through the inherited requestExecutor; messages for other rooms are
 * left untouched.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

import io.reactivex.internal.functions.Functions;

public class NewMessageLinksEventHandler extends BaseEventHandler<MessageEntity> {

    private final ChatroomsRepository chatroomsRepository;
    private final MessagesRepository messagesRepository;

    public NewMessageLinksEventHandler(final ChatroomsRepository chatroomsRepository,
                                       final MessagesRepository messagesRepository) {
        this.chatroomsRepository = chatroomsRepository;
        this.messagesRepository = messagesRepository;
    }

    @Override
    public void handleEvent(MessageEntity messageEntity) {
        // Both null checks come first, so the room id comparison below never dereferences a
        // missing message or room.
        if (messageEntity != null &&
                chatroomsRepository.getCurrentRoom() != null) {
            if (messageEntity.getRoomId() == chatroomsRepository.getCurrentRoom().getId()) {
                // The edit uses the LOCAL flow and updates every payload type. Success needs no
                // follow-up, so an empty action is passed, and any error goes to
                // ErrorReportingTool.
                requestExecutor.execute(
                        messagesRepository.editMessage(messageEntity,
                                CommonRepositoryRequestFlow.LOCAL,
                                UpdatePayloadsType.ALL),
                        Functions.EMPTY_ACTION,
                        ErrorReportingTool::report);
            }
        }
    }
}
