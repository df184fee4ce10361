/*
 * Shared base for handlers of edited-message events. It keeps the repositories and use cases that
 * subclasses need, plus three helpers that write a changed message back into the pinned, starred
 * and files stores. Subclasses implement handleEvent and choose which helpers to call. The pinned
 * and starred helpers write only where the store already returns an entry for the message id, so
 * they refresh existing entries rather than add new ones. The files helper always writes to the
 * general list, and also to the current user's list when that user sent the message.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public abstract class BaseMessageEditEventHandler extends BaseEventHandler<MessageEntity> {
    protected CurrentUserRepository currentUserRepository;
    protected ChatroomsRepository chatroomsRepository;
    protected StarredMessagesRepository starredMessagesRepository;
    protected PinnedMessagesRepository pinnedMessagesRepository;
    protected FilesRepository filesRepository;
    protected MessagesRepository messagesRepository;

    /**
     * The helpers below never read these three fields; because they are protected, subclasses use
     * them directly in handleEvent.
     */
    protected PushNotificationsHelper pushNotificationsHelper;
    protected UpdateMessageUseCase updateMessageUseCase;
    protected GetUserByIdUseCase getUserByIdUseCase;

    public BaseMessageEditEventHandler(CurrentUserRepository currentUserRepository,
                                       ChatroomsRepository chatroomsRepository,
                                       StarredMessagesRepository starredMessagesRepository,
                                       PinnedMessagesRepository pinnedMessagesRepository,
                                       FilesRepository filesRepository,
                                       MessagesRepository messagesRepository,
                                       PushNotificationsHelper pushNotificationsHelper,
                                       UpdateMessageUseCase updateMessageUseCase,
                                       GetUserByIdUseCase getUserByIdUseCase) {

        this.currentUserRepository = currentUserRepository;
        this.chatroomsRepository = chatroomsRepository;
        this.starredMessagesRepository = starredMessagesRepository;
        this.pinnedMessagesRepository = pinnedMessagesRepository;
        this.filesRepository = filesRepository;
        this.messagesRepository = messagesRepository;

        this.pushNotificationsHelper = pushNotificationsHelper;
        this.updateMessageUseCase = updateMessageUseCase;
        this.getUserByIdUseCase = getUserByIdUseCase;
    }

    /**
     * A message with a file or links refreshes the pinned file list only if its id is already
     * there. A message with both a file and links that is missing from that list is not written to
     * the message list either. Every other case refreshes the pinned message list when the id is
     * found there. For example, a file-only message absent from the file list but present in the
     * message list goes to addMessageItem. getMessageLinks() must not return null.
     */
    protected void updatePinnedRepository(MessageEntity message) {
        if ((message.hasFile() || message.getMessageLinks().size() > 0) && (pinnedMessagesRepository.getPinnedFileFromData(message.getId()) != null)) {
            pinnedMessagesRepository.addFilesItem(message);
        } else if ((message.hasFile() && message.getMessageLinks().size() >= 1)) {
            // ignore message
        } else {
            if (pinnedMessagesRepository.getPinnedMessageFromData(message.getId()) != null) {
                pinnedMessagesRepository.addMessageItem(message);
            }
        }

        // Runs whatever branch was taken above, refreshing the combined pinned list whenever it
        // already holds this id.
        if (pinnedMessagesRepository.getPinnedItemFromData(message.getId()) != null) {
            pinnedMessagesRepository.addItem(message);
        }
    }

    /**
     * Uses the same branching as updatePinnedRepository, but against the starred lookups.
     */
    protected void updateStarredRepository(MessageEntity message) {
        if ((message.hasFile() || message.getMessageLinks().size() > 0) && starredMessagesRepository.getStarredFileFromData(message.getId()) != null) {
            starredMessagesRepository.addFilesItem(message);
        } else if ((message.hasFile() && message.getMessageLinks().size() >= 1)) {
            // ignore message
        } else {
            if (starredMessagesRepository.getStarredMessageFromData(message.getId()) != null) {
                starredMessagesRepository.addMessageItem(message);
            }
        }

        // Here getMessageItemFromData serves as the combined starred lookup, and this check runs
        // regardless of the branch above.
        if (starredMessagesRepository.getMessageItemFromData(message.getId()) != null) {
            starredMessagesRepository.addItem(message);
        }
    }

    /**
     * With no current user, only the per-user list is skipped; the general files list still
     * receives the message.
     */
    protected void updateFileRepository(MessageEntity message) {
        if (currentUserRepository.getLastUpdatedCurrentUser() != null &&
                message.getSender() == currentUserRepository.getLastUpdatedCurrentUser().getId()) {
            filesRepository.addUserItem(message);
        }
        filesRepository.addItem(message);
    }
}
