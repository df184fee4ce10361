/*
 * Network use case that sends a user's username with ADMINISTRATION permission to the chat API's
 * assignAsAdmin call for a room. It emits the raw HTTP response.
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

public class AssignAsAdminExecutor extends NetworkUseCase<Response<ResponseBody>> {

    /**
     * Both fields must be set before the observable is built. If no user is set, reading the
     * username throws a NullPointerException.
     */
    private long roomId;
    private UserEntity userView;

    @Inject
    public AssignAsAdminExecutor(final AimChatApplication aimChatApplication) {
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
        // The request body identifies the user by username under the key sid, with principal set
        // to true.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", userView.getUsername());
        params.put("principal", true);
        params.put("permission", "ADMINISTRATION");

        return getProvider().getChatApi().assignAsAdmin(roomId, params);
    }

}
