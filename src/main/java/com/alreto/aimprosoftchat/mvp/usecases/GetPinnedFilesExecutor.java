/*
 * Network use case that fetches pinned files for a room from the chat API and converts the
 * returned list into MessageEntity objects. Room id, quantity and last message id are set through
 * setters and read only when buildUseCaseObservable runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPinnedFilesExecutor extends NetworkUseCase<List<MessageEntity>> {

    private long roomId;
    private int quantity;
    /**
     * Boxed Integer, so it may stay null; it is passed to pinnedFiles as is, null included.
     */
    private Integer lastMessageId;

    @Inject
    public GetPinnedFilesExecutor(final AimChatApplication aimChatApplication) {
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
        // A new EntityListMapper wrapping a MessageNetworkMapper is built per emitted list, and
        // mapFrom converts the whole list in one call.
        return getProvider().getChatApi().pinnedFiles(roomId, lastMessageId, quantity)
                .map(list -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(list));
    }

}
