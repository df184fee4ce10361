/*
 * Applies an incoming new-message event to local room state and decides whether to notify.
 * handleEvent stops early on a null message or an unknown current user, and sends system messages
 * straight to the message store. Otherwise it works on the message's room. A room named after the
 * current user redirects the message to that user's direct room. File data change while the room
 * is open, and unread counters and the oldest unread id advance for messages from others. A hidden
 * direct room is unhidden, then the room is stored and announced. The notification request and the
 * hand-off to the message store come last, after the room has been stored.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

public class NewMessageEventHandler extends BaseEventHandler<MessageEntity> {

    public static final String MESSAGE_TYPE_STICKER = "STICKER";
    public static final String MESSAGE_TYPE_FILE = "FILE";
    public static final String MESSAGE_TYPE_SNIPPET = "TEXTFILE";
    private final ChatroomsRepository chatroomsRepository;
    private final MessagesRepository messagesRepository;
    private final IRoomsHelper realmRoomsHelper;
    private final FilesRepository filesRepository;
    private final ImportantMessageHelper importantMessageHelper;
    private final PushNotificationsHelper pushNotificationsHelper;
    private final CurrentUserRepository currentUserRepository;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final GetAdditionalDataUseCase getAdditionalDataUseCase;
    private final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase;
    private final AimChatApplication aimChatApplication;
    private final RoomsMapper mapper;

    @Inject
    public NewMessageEventHandler(final ChatroomsRepository chatroomsRepository,
                                  final MessagesRepository messagesRepository,
                                  final IRoomsHelper realmRoomsHelper,
                                  final FilesRepository filesRepository,
                                  final ImportantMessageHelper importantMessageHelper,
                                  final CurrentUserRepository currentUserRepository,
                                  final PushNotificationsHelper pushNotificationsHelper,
                                  final GetUserByIdUseCase getUserByIdUseCase,
                                  final GetAdditionalDataUseCase getAdditionalDataUseCase,
                                  final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase,
                                  AimChatApplication aimChatApplication,
                                  final RoomsMapper mapper) {
        this.aimChatApplication = aimChatApplication;
        this.mapper = mapper;
        this.chatroomsRepository = chatroomsRepository;
        this.messagesRepository = messagesRepository;
        this.realmRoomsHelper = realmRoomsHelper;
        this.filesRepository = filesRepository;
        this.importantMessageHelper = importantMessageHelper;
        this.pushNotificationsHelper = pushNotificationsHelper;
        this.currentUserRepository = currentUserRepository;
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.getAdditionalDataUseCase = getAdditionalDataUseCase;
        this.saveAdditionalDataCountUseCase = saveAdditionalDataCountUseCase;
    }

    @Override
    public void handleEvent(MessageEntity historyView) {
        if (historyView == null) {
            return;
        }

        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();

        if (currentUser == null){
            return;
        }

        // System messages skip room lookup, unread counting and notification, and only reach the
        // message store.
        if (historyView.isSystem()) {
            messagesRepository.onNewMessageEvent(historyView);
            return;
        }

        RoomView room = chatroomsRepository.getRoom(historyView.getRoomId());

        // For an unknown room the message is dropped, without being forwarded to the message
        // store.
        if (room == null){
            return;
        }

        // When the room's name equals the current user's username, the message's room id switches
        // to that user's direct room, if one exists. The room object used below is still the one
        // found by the original id. The new id only affects the current-room check and the files
        // count.
        if (TextUtils.equals(room.getName(), currentUser.getUsername())) {
            RoomView directRoom = chatroomsRepository.getDirectRoom(currentUser.getUsername());
            if (directRoom != null) {
                historyView.setRoomId(directRoom.getId());
            }
        }

        // File totals and loaded file lists are adjusted only while the user has this room open.
        if (chatroomsRepository.getCurrentRoom() != null &&
                historyView.getRoomId() == chatroomsRepository.getCurrentRoom().getId()) {

            updateFileRepository(historyView, currentUser);
        }

        defineOldestUnreadMessageId(historyView, currentUser, room);

        // A new message makes a hidden direct room visible again; hidden rooms that are not direct
        // stay hidden.
        if (room.isDirect() && room.isHidden()) {
            room.setHidden(false);
        }

        // The room is stored with its new counters and visibility before its unread-count change
        // is announced.
        chatroomsRepository.addItem(room);
        chatroomsRepository.notifyRoomUnreadCountChanged(room);

        if (importantMessageHelper.shouldSendNotification(historyView, currentUser, room)) {
            requestSender(room, historyView);
        }

        // Reached for every non-system message with a known room, whether or not a notification
        // was requested.
        messagesRepository.onNewMessageEvent(historyView);
    }

    /**
     * Only messages from someone else count. The mention counter rises by 1 when the user is
     * mentioned, and the unread count always rises by 1. The oldest unread id treats 0 as "none"
     * and keeps the smallest id: with 0 and a new id of 57 it becomes 57, with 40 it stays 40, and
     * with 60 it drops to 57.
     */
    private void defineOldestUnreadMessageId(MessageEntity historyView, UserEntity currentUser, RoomView updatedRoom) {
        if (historyView.getSender() != currentUser.getId()) {
            if (historyView.isUserMentioned()) {
                updatedRoom.setUnreadMessagesWithMentions(updatedRoom.getUnreadMessagesWithMentions() + 1L);
            }
            updatedRoom.setUnread(updatedRoom.getUnreadMessages() + 1);

            long id = historyView.getId();
            long oldestUnreadMessageId = updatedRoom.getOldestUnreadMessageId();

            if (oldestUnreadMessageId == 0 || oldestUnreadMessageId > id){
                updatedRoom.setOldestUnreadMessageId(id);
            }
        }
    }

    /**
     * Messages without a file change nothing. Otherwise the file count becomes the repository's
     * in-memory total plus one. The user's list gets the message if that user sent it and it is no
     * older than the list's oldest item. The general list gets it under the same age rule against
     * its own oldest item.
     */
    private void updateFileRepository(final MessageEntity message, final UserEntity currentUser) {
        if (message.hasFile()) {
            updateFilesCount(message.getRoomId(), filesRepository.getTotalItems() + 1);
            if (isFileItemFromCurrentUserAndInRange(message, currentUser)) {
                filesRepository.updateUserData(message);
            }
            if (isItemInRangeLoadedData(message.getCreated(), filesRepository.getOldestCreatedItemTime())) {
                filesRepository.updateData(message);
            }
        }
    }

    private void updateFilesCount(long roomId, int newCount) {
        // The room id goes to the use case through setData before execute(false), which takes no
        // id of its own.
        getAdditionalDataUseCase.setData(roomId);
        requestExecutor.execute(getAdditionalDataUseCase.execute(false),
                count -> {
                    count.setUploadedFiles(newCount);
                    saveAdditionalDataCountUseCase.setData(count);
                    requestExecutor.execute(saveAdditionalDataCountUseCase.execute(null), Functions.EMPTY_ACTION, ErrorReportingTool::report);
                }, ErrorReportingTool::report);
        // This runs immediately, before the stored count is read or saved, so the in-memory total
        // is updated ahead of the stored one.
        filesRepository.setTotalItems(newCount);
    }

    /**
     * Both conditions must hold: the current user sent the message, and it is no older than the
     * oldest loaded item of that user's file list.
     */
    private boolean isFileItemFromCurrentUserAndInRange(final MessageEntity message, final UserEntity currentUser) {
        return message.getSender() == currentUser.getId() &&
                isItemInRangeLoadedData(message.getCreated(),
                        filesRepository.getOldestCreatedUserItemTime());
    }

    /**
     * The sender's username is fetched asynchronously. The notification is shown when the room is
     * not the current one or the app is not in the foreground, so a room open in the foreground
     * gets none.
     */
    private void requestSender(final RoomView updatedRoom, final MessageEntity messageEntity) {
        requestExecutor.execute(getUserByIdUseCase.execute(messageEntity.getSender()),
                entity -> {
                    if (!chatroomsRepository.isCurrentRoom(updatedRoom) ||
                            !aimChatApplication.isInForeground()) {
                        showNotification(updatedRoom, messageEntity, entity.getUsername());
                    }
                }, ErrorReportingTool::report);
    }

    private void showNotification(final RoomView updatedRoom, final MessageEntity messageEntity, final String senderUsername) {
        pushNotificationsHelper.notifyNewMessage(updatedRoom, messageEntity, senderUsername);
    }

    /**
     * Callers pass the message's creation time and the oldest loaded item time, and equal times
     * count as in range. For example, 1200 against 1000 is true, and 900 against 1000 is false.
     */
    private boolean isItemInRangeLoadedData(long newMessageId, long etalon) {
        return newMessageId >= etalon;
    }
}
