/*
 * Removes a room from the user's favourites on the chat server, using the id of the room set
 * through setRoom.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class UnfavRoomExecutor extends NetworkUseCase<ResponseBody> {
    private RoomView room;

    @Inject
    public UnfavRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    @Override
    protected Observable<ResponseBody> buildUseCaseObservable() {
        // The body is a one-entry map under the key "id". setRoom must have been called first, or
        // room.getId() throws a NullPointerException.
        HashMap<String, Long> roomIdMap = new HashMap<>();
        roomIdMap.put("id", room.getId());

        return getProvider().getChatApi().removeFavorite(roomIdMap);
    }
}
