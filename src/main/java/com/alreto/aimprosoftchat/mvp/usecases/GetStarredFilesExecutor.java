/*
 * Fetches one page of starred files for a room from the chat API and maps the network entities to
 * MessageEntity objects, using EntityListMapper with MessageNetworkMapper. Room, page size and
 * last message id must be set before the observable is built, since buildUseCaseObservable reads
 * them then. Values that were never set stay 0 and null.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetStarredFilesExecutor extends NetworkUseCase<List<MessageEntity>> {

    private long roomId;
    private int quantity;
    /**
     * Boxed so null is possible, and it is sent to the API as it is.
     */
    private Integer lastMessageId;

    @Inject
    public GetStarredFilesExecutor(final AimChatApplication aimChatApplication) {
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
        return getProvider().getChatApi().getStarredFiles(roomId, lastMessageId, quantity)
                .map(messageNetworkEntities -> new EntityListMapper<>(new MessageNetworkMapper()).mapFrom(messageNetworkEntities));
    }
}
