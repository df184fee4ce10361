/*
 * Creates a chat room from a CreateRoomView supplied through setRoom. The server's RoomView for
 * the new room is passed to subscribers.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.CreateRoomView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateRoomExecutor extends NetworkUseCase<RoomView> {
    private CreateRoomView newRoom;

    @Inject
    public CreateRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final CreateRoomView room) {
        this.newRoom = room;
    }

    @Override
    protected Observable<RoomView> buildUseCaseObservable() {
        // newRoom is handed to the API unchanged, so it must be set before the use case runs.
        return getProvider().getChatApi().createRoom(newRoom);
    }


}
