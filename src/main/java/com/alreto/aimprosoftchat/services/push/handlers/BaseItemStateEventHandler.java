package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;

import io.reactivex.internal.functions.Functions;

/**
 * Shared work of the pin, unpin, star and unstar events, whose payload is the message in its new
 * state. The stored message is updated with the PINNED or STARRED payload; in the open room the
 * message joins or leaves the lists of that kind, and a copy held in the other kind's lists is
 * refreshed; the room's saved count of that kind moves by one.
 */
public abstract class BaseItemStateEventHandler extends BaseEventHandler<MessageEntity> {

    private final PinnedMessagesRepository pinnedMessagesRepository;
    private final ChatroomsRepository chatroomsRepository;
    private final StarredMessagesRepository starredMessagesRepository;
    private final UpdateMessageUseCase updateMessageUseCase;
    private final GetAdditionalDataUseCase getAdditionalDataUseCase;
    private final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase;
    private final UpdatePayloadsType itemType;
    private final boolean itemAdded;

    /**
     * itemType is PINNED or STARRED; itemAdded tells a pin or star from an unpin or unstar.
     */
    protected BaseItemStateEventHandler(final PinnedMessagesRepository pinnedMessagesRepository,
                                        final ChatroomsRepository chatroomsRepository,
                                        final StarredMessagesRepository starredMessagesRepository,
                                        final UpdateMessageUseCase updateMessageUseCase,
                                        final GetAdditionalDataUseCase getAdditionalDataUseCase,
                                        final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase,
                                        final UpdatePayloadsType itemType,
                                        final boolean itemAdded) {
        this.pinnedMessagesRepository = pinnedMessagesRepository;
        this.chatroomsRepository = chatroomsRepository;
        this.starredMessagesRepository = starredMessagesRepository;
        this.updateMessageUseCase = updateMessageUseCase;
        this.getAdditionalDataUseCase = getAdditionalDataUseCase;
        this.saveAdditionalDataCountUseCase = saveAdditionalDataCountUseCase;
        this.itemType = itemType;
        this.itemAdded = itemAdded;
    }

    @Override
    public void handleEvent(final MessageEntity message) {
        if (message == null) {
            return;
        }
        requestExecutor.execute(updateMessageUseCase.execute(new UpdateMessageParams(message, itemType)),
                Functions.EMPTY_ACTION,
                ErrorReportingTool::report);

        // The pinned and starred lists hold the open room only.
        final RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        final boolean isCurrentRoom = currentRoom != null && currentRoom.getId() == message.getRoomId();
        if (isCurrentRoom) {
            updateItemLists(message);
            refreshOtherLists(message);
        }
        updateCount(message.getRoomId(), isCurrentRoom);
    }

    private StarredMessagesRepository getItemRepository() {
        return itemType == UpdatePayloadsType.PINNED ? pinnedMessagesRepository : starredMessagesRepository;
    }

    private StarredMessagesRepository getOtherRepository() {
        return itemType == UpdatePayloadsType.PINNED ? starredMessagesRepository : pinnedMessagesRepository;
    }

    /**
     * Messages with a file or a link go to the files list, the others to the messages list; every
     * one is also in the list of all items.
     */
    private void updateItemLists(final MessageEntity message) {
        final StarredMessagesRepository repository = getItemRepository();
        final boolean isFileItem = message.hasFile() || !message.getMessageLinks().isEmpty();
        if (itemAdded) {
            repository.addItem(message);
            if (isFileItem) {
                repository.addFilesItem(message);
            } else {
                repository.addMessageItem(message);
            }
        } else {
            repository.removeItem(message);
            if (isFileItem) {
                repository.removeStarredFileItem(message);
            } else {
                repository.removeStarredMessageItem(message);
            }
        }
    }

    /**
     * A message both pinned and starred is in both kinds of list; only entries already there are
     * replaced, so nothing is added.
     */
    private void refreshOtherLists(final MessageEntity message) {
        final StarredMessagesRepository repository = getOtherRepository();
        if (repository.getMessageItemFromData(message.getId()) != null) {
            repository.addItem(message);
        }
        if (repository.getStarredFileFromData(message.getId()) != null) {
            repository.addFilesItem(message);
        }
        if (repository.getStarredMessageFromData(message.getId()) != null) {
            repository.addMessageItem(message);
        }
    }

    private void updateCount(final long roomId, final boolean isCurrentRoom) {
        final int change = itemAdded ? 1 : -1;
        // The room id is set on the use case before execute, because the use case reads it from
        // that state.
        getAdditionalDataUseCase.setData(roomId);
        requestExecutor.execute(getAdditionalDataUseCase.execute(false),
                count -> {
                    final int newCount = Math.max(0, getCount(count) + change);
                    if (itemType == UpdatePayloadsType.PINNED) {
                        count.setPinnedMessages(newCount);
                    } else {
                        count.setStarredMessages(newCount);
                    }
                    saveAdditionalDataCountUseCase.setData(count);
                    requestExecutor.execute(saveAdditionalDataCountUseCase.execute(null), Functions.EMPTY_ACTION, ErrorReportingTool::report);
                    if (isCurrentRoom) {
                        getItemRepository().setTotalItems(newCount);
                    }
                }, ErrorReportingTool::report);
    }

    private int getCount(final AdditionalDataCount count) {
        return itemType == UpdatePayloadsType.PINNED ? count.getPinnedMessages() : count.getStarredMessages();
    }
}
