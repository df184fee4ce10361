/*
 * Network use case that calls the chat API's changeOwner for a room, naming the new owner by
 * username. It emits the raw HTTP response.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ChangeOwnerExecutor extends NetworkUseCase<Response<ResponseBody>> {

    /**
     * Both fields are read when the observable is built, so setRoomId and setUserEntity must be
     * called first. If no user is set, the build throws a NullPointerException.
     */
    private long roomId;
    private UserEntity userView;

    @Inject
    public ChangeOwnerExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserEntity(UserEntity userView) {
        this.userView = userView;
    }

    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newOwner", userView.getUsername());

        return getProvider().getChatApi().changeOwner(roomId, params);
    }


}
