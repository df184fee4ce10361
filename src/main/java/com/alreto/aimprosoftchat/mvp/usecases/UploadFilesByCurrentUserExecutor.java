/*
 * Requests a page of message records from the chat API's uploadFilesByCurrentUser call and
 * converts the returned list into MessageEntity objects. The three setters fill the request
 * parameters. They must run before buildUseCaseObservable, because that method reads the fields at
 * the moment it is called.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class UploadFilesByCurrentUserExecutor extends NetworkUseCase<List<MessageEntity>> {

    /**
     * Fields that are never set keep Java defaults and are sent as they are: roomId 0, quantity 0
     * and lastMessageId null.
     */
    private long roomId;
    private int quantity;
    private Integer lastMessageId;

    @Inject
    public UploadFilesByCurrentUserExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<List<MessageEntity>> buildUseCaseObservable() {
        // Each emitted list gets a new EntityListMapper wrapping a new MessageNetworkMapper. No
        // mapper state carries over between pages.
        return getProvider()
                .getChatApi()
                .uploadFilesByCurrentUser(roomId, lastMessageId, quantity)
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
