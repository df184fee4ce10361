/*
 * Network use case that sends a user's username with ADMINISTRATION permission to the chat API's
 * cancelAdmin call for a room. It emits the raw HTTP response.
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

public class CancelAdminExecutor extends NetworkUseCase<Response<ResponseBody>> {

    /**
     * Set both fields before building. If userView is null, the build throws when it reads the
     * username.
     */
    private long roomId;
    private UserEntity userView;

    @Inject
    public CancelAdminExecutor(final AimChatApplication aimChatApplication) {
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
        // This body is identical to the one AssignAsAdminExecutor sends; only the endpoint
        // differs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", userView.getUsername());
        params.put("principal", true);
        params.put("permission", "ADMINISTRATION");
        return getProvider().getChatApi().cancelAdmin(roomId, params);
    }

}
