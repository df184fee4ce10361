/*
 * Opens a direct room with one user, unless that user is flagged as a guest. The caller sets the
 * target id and the guest flag before the use case runs. The request body carries only the user
 * id.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class CreateDirectExecutor extends NetworkUseCase<RoomView> {
    private long userId;
    /**
     * Defaults to false, so a direct room is requested unless setUserIsGuest(true) is called.
     */
    private boolean isGuest = false;

    @Inject
    public CreateDirectExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setUserId(long id) {
        this.userId = id;
    }

    public void setUserIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
    }

    @Override
    protected Observable<RoomView> buildUseCaseObservable() {
        // For guests no request is sent: the empty observable completes without emitting a
        // RoomView.
        if (isGuest) return Observable.empty();

        // For userId 42 the body is {"id": 42}; an id that was never set is sent as 0.
        HashMap<String, Long> user = new HashMap<>();
        user.put("id", userId);

        return getProvider().getChatApi().createDirectRoom(user);
    }

}
