/*
 * Sends a mute or unmute request for a single chat room, and the result is the server's list of
 * room settings. The caller sets the room and the flag through the two setters, and
 * buildUseCaseObservable turns whatever values they hold at that moment into the API call.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MuteRoomView;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ChangeRoomMuteExecutor extends NetworkUseCase<List<RoomSettingsView>> {
    private RoomView room;
    /**
     * A primitive, so it stays false until setMuteRoom is called.
     */
    private boolean muteRoom;


    @Inject
    public ChangeRoomMuteExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    public void setMuteRoom(boolean mute) {
        this.muteRoom = mute;
    }

    @Override
    protected Observable<List<RoomSettingsView>> buildUseCaseObservable() {
        // setRoom must run first, because the room's id is read here and a null room throws a
        // NullPointerException.
        MuteRoomView muteRoomView = new MuteRoomView(room.getId(), muteRoom);

        return getProvider()
                .getChatApi()
                .setRoomMute(muteRoomView);
    }
}
