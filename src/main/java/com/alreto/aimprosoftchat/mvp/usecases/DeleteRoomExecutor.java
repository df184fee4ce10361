/*
 * Deletes a chat room by id and emits the raw Retrofit response, which lets callers inspect the
 * HTTP status themselves.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeleteRoomExecutor extends NetworkUseCase<Response<ResponseBody>> {
    /**
     * A primitive long, so it is 0 until setRoomId is called, and 0 would then be the id sent.
     */
    private long roomId;

    @Inject
    public DeleteRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(final long id) {
        this.roomId = id;
    }

    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {

        return getProvider()
                .getChatApi()
                .deleteRoom(roomId);
    }
}
