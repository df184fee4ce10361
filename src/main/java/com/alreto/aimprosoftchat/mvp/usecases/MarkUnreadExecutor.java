package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class MarkUnreadExecutor extends NetworkUseCase<MessageEntity> {
    /**
     * Must be set before the observable is built. A null message throws NullPointerException in
     * buildUseCaseObservable.
     */
    private MessageEntity message;

    @Inject
    public MarkUnreadExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setMessage(final MessageEntity message) {
        this.message = message;
    }

    @Override
    protected Observable<MessageEntity> buildUseCaseObservable() {
        HashMap<String, Long> messageId = new HashMap<>();
        // Sends {"historyId": <message id>} to the message's own room.
        messageId.put("historyId", message.getId());
        return getProvider().getChatApi().markMessagesAsUnread(message.getRoomId(), messageId).toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
