/*
 * Unsubscribes from a room through the chat API and emits the response as a String via
 * String.valueOf. setRoom must be called before execution, since a null room throws
 * NullPointerException when the observable is built.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RoomUnsubscriptionExecutor extends NetworkUseCase<String> {

    private RoomView room;

    @Inject
    public RoomUnsubscriptionExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The room id is captured at build time, so changing the room later does not alter that
        // request.
        return getProvider().getChatApi().roomUnsubscribe(room.getId()).map(String::valueOf);
    }
}
