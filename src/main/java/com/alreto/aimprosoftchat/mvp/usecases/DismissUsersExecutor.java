/*
 * Removes a set of users from one chat room. The caller supplies the room and the user ids through
 * the setters, and buildUseCaseObservable sends the room's id together with the list. The API
 * result is converted to an Observable, and the use case reports itself as completable.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class DismissUsersExecutor extends NetworkUseCase<Object> {

    private RoomView room;
    /**
     * The list is stored by reference, so changes the caller makes to it before the request is
     * built are included in what is sent.
     */
    private ArrayList<Long> users;

    @Inject
    public DismissUsersExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    public void setUsers(final ArrayList<Long> users) {
        this.users = users;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // room must already be set, because getId() is called on it here.
        return getProvider()
                .getChatApi()
                .dismissUsers(room.getId(), users)
                .toObservable();
    }

    /**
     * Signals to NetworkUseCase that this use case completes rather than emitting data.
     */
    @Override
    protected boolean isCompletable() {
        return true;
    }
}
