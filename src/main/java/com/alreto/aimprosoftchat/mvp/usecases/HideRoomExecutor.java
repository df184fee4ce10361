/*
 * Asks the chat API to hide one room and emits the response converted to text with String.valueOf.
 * setRoom must be called first, since building the observable reads room.getId() and a null room
 * throws there.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HideRoomExecutor extends NetworkUseCase<String> {

    private RoomView room;

    @Inject
    public HideRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return getProvider().getChatApi().hide(room.getId()).map(String::valueOf);
    }
}
