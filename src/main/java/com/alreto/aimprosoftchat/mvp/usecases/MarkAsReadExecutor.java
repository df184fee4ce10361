package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class MarkAsReadExecutor extends NetworkUseCase<MessageEntity> {
    private long roomId;
    private MessageEntity message;

    @Inject
    public MarkAsReadExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    /**
     * The last setter called wins. setMessage targets that message, and setRoom clears the message
     * so the whole room is targeted. A null message throws NullPointerException here.
     */
    public void setMessage(final MessageEntity message) {
        this.message = message;
        this.roomId = message.getRoomId();
    }

    public void setRoom(final RoomView room) {
        this.message = null;
        this.roomId = room.getId();
    }

    @Override
    protected Observable<MessageEntity> buildUseCaseObservable() {
        // A null message selects the room call, and roomId comes from whichever setter ran last.
        if (null == message) {
            return getProvider().getChatApi().markRoomAsRead(roomId).toObservable();
        } else {
            HashMap<String, Long> messageId = new HashMap<>();
            // Body sent is {"historyId": <message id>}.
            messageId.put("historyId", message.getId());
            return getProvider().getChatApi().markMessagesAsRead(roomId, messageId).toObservable();
        }
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
