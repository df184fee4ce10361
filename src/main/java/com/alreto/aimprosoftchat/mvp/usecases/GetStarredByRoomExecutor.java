/*
 * Fetches one page of starred items for a room from the chat API and maps each network entity to a
 * MessageEntity, using EntityListMapper with MessageNetworkMapper. The setters must run before the
 * observable is built, because buildUseCaseObservable reads the fields at that point. Fields that
 * were never set stay 0 and null.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetStarredByRoomExecutor extends NetworkUseCase<List<MessageEntity>> {

    private long roomId;
    private int quantity;
    /**
     * Boxed, so null is allowed and is passed to the API unchanged.
     */
    private Integer lastMessageId;

    @Inject
    public GetStarredByRoomExecutor(final AimChatApplication aimChatApplication) {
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
        return getProvider().getChatApi().getStarredItemsByRoom(roomId, lastMessageId, quantity)
                .map((messageNetworkEntities -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(messageNetworkEntities)));
    }
}
