/*
 * Subscribes to a room through the chat API and emits the response as a String via String.valueOf.
 * setRoom must be called first, because a null room throws NullPointerException when the
 * observable is built.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RoomSubscriptionExecutor extends NetworkUseCase<String> {

    private RoomView room;

    @Inject
    public RoomSubscriptionExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // The room id is read at build time, so a setRoom call after building does not affect that
        // request.
        return getProvider().getChatApi().roomSubscribe(room.getId()).map(String::valueOf);
    }

}
