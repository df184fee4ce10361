/*
 * Asks the chat API's uploadFilesByRoom call for a page of message records and maps the result
 * list into MessageEntity objects. Room, page size and last message id come from the setters. They
 * have to be set before buildUseCaseObservable runs, since it reads the fields right then.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UploadFilesByRoomExecutor extends NetworkUseCase<List<MessageEntity>> {

    /**
     * Unset, these stay at their defaults of 0, 0 and null, and the API receives exactly those.
     */
    private long roomId;
    private int quantity;
    private Integer lastMessageId;

    @Inject
    public UploadFilesByRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<List<MessageEntity>> buildUseCaseObservable() {
        // A fresh mapper pair is built for every list that arrives, so pages are converted
        // independently.
        return getProvider()
                .getChatApi()
                .uploadFilesByRoom(roomId, lastMessageId, quantity)
                .map(list -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(list));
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
}
