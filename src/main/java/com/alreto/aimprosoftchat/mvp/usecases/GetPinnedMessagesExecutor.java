/*
 * Network use case that fetches pinned messages for a room from the chat API and converts the
 * result into MessageEntity objects. Room id, quantity and last message id are held as fields set
 * beforehand, and buildUseCaseObservable passes them to pinnedMessages in the order room, last
 * message id, quantity.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPinnedMessagesExecutor extends NetworkUseCase<List<MessageEntity>> {

    private long roomId;
    private int quantity;
    /**
     * Boxed Integer that may remain null and is forwarded to pinnedMessages without checking.
     */
    private Integer lastMessageId;

    @Inject
    public GetPinnedMessagesExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLastMessageId(Integer lastMessageId) {
        this.lastMessageId = lastMessageId;
    }


    @Override
    protected Observable<List<MessageEntity>> buildUseCaseObservable() {
        // A fresh EntityListMapper with a MessageNetworkMapper converts each emitted list as a
        // whole.
        return getProvider().getChatApi().pinnedMessages(roomId, lastMessageId, quantity)
                .map(list -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(list));
    }

}
