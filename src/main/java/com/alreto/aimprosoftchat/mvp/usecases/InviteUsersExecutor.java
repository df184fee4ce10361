/*
 * Sends an invitation for an array of user ids to one room through the chat API. The room and the
 * users must be set before the observable is built, since building reads room.getId() and passes
 * the array exactly as it stands.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class InviteUsersExecutor extends NetworkUseCase<Object> {

    private RoomView room;
    private Long[] users;

    @Inject
    public InviteUsersExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    public void setUsers(final Long[] users) {
        this.users = users;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        return getProvider().getChatApi().inviteUsers(room.getId(), users).toObservable();
    }

    /**
     * Overridden to report true to the base class.
     */
    @Override
    protected boolean isCompletable() {
        return true;
    }
}
