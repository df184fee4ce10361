/*
 * Network use case that emits the ArrayList of Long values returned by the chat API's getAdmins
 * for one room.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class GetAdminsExecutor extends NetworkUseCase<ArrayList<Long>> {

    /**
     * Stays 0 until setRoomId is called; it is read only when buildUseCaseObservable runs, so it
     * must be set first.
     */
    private long roomId;

    @Inject
    public GetAdminsExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    @Override
    protected Observable<ArrayList<Long>> buildUseCaseObservable() {
        return getProvider().getChatApi().getAdmins(roomId);
    }
}
