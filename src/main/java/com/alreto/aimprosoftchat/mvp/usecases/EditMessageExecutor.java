/*
 * Sends an edited message for a given room and emits the raw Retrofit response. The caller sets
 * both the room id and the EditedMessage before the use case runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.EditedMessage;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EditMessageExecutor extends NetworkUseCase<Response<ResponseBody>> {
    private EditedMessage message;
    /**
     * Stays 0 unless setRoomId is called, and that value is then sent as the room id.
     */
    private long roomId;

    @Inject
    public EditMessageExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public void setMessage(final EditedMessage message) {
        this.message = message;
    }

    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {
        // Both fields are read only at build time, so any setter call made before execution takes
        // effect.
        return getProvider().getChatApi().editMessage(roomId, message);
    }
}
