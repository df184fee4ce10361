/*
 * Network use case that fetches pinned items for a room from the chat API and maps each returned
 * list into MessageEntity objects. Callers set room id, quantity and last message id first, since
 * buildUseCaseObservable reads all three only when it runs; unset, the numbers are 0.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetPinnedItemsExecutor extends NetworkUseCase<List<MessageEntity>> {

    private long roomId;
    private int quantity;
    /**
     * Boxed so it can be null; handed to pinnedItems unchanged.
     */
    private Integer lastMessageId;

    @Inject
    public GetPinnedItemsExecutor(final AimChatApplication aimChatApplication) {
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
        // Each emitted list gets a newly built EntityListMapper around a MessageNetworkMapper,
        // which maps the list element by element.
        return getProvider().getChatApi().pinnedItems(roomId, lastMessageId, quantity)
                .map(list -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(list));
    }

}
