/*
 * Updates a room's information on the server. The room's id is sent along with a string-to-string
 * map of the fields to change, and the raw Retrofit response is emitted. Both setters need to be
 * called before the use case runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EditRoomExecutor extends NetworkUseCase<Response<ResponseBody>> {
    private RoomView room;
    /**
     * Sent as given, so only the keys the caller puts in the map reach the API.
     */
    private HashMap<String,String> body;


    @Inject
    public EditRoomExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    public void setBody(HashMap<String,String> body) {
        this.body = body;
    }

    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {

        // A null room throws a NullPointerException here, because getId() is called on it.
        return getProvider()
                .getChatApi()
                .updateRoomInfo(room.getId(),body);
    }
}
