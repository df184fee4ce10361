/*
 * Posts a typing notice for one user in one room to the chat API. The room and user ids come from
 * the setters and stay 0 if a setter is not called.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.HttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tells the server that the user is typing in a room, so it can notify the other members.
 */
public class UserIsTypingUseCase extends NetworkUseCase<Object> {
    private long roomId;
    private long userId;

    @Inject
    public UserIsTypingUseCase(final AimChatApplication application) {
        super(application);
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // A new map is built for each request, so a later setter call changes only the next
        // request.
        Map<String, Long> body = new HashMap<>();
        body.put(HttpUtils.ROOM_ID, roomId);
        body.put(HttpUtils.USER_ID, userId);

        return getProvider().getChatApi().userIsTyping(body)
                .toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
