/*
 * Sends a password-reset request to the chat API with a JSON body serialised from a small map.
 * setEmail must run before the use case is executed, because buildUseCaseObservable serialises the
 * map as it stands at that moment.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ResetPasswordExecutor extends NetworkUseCase<ResponseBody> {

    private final HashMap<String, String> forgotEmails = new HashMap<>();

    @Inject
    public ResetPasswordExecutor(final AimChatApplication application) {
        super(application);
    }

    @Override
    protected Observable<ResponseBody> buildUseCaseObservable() {
        // The body is built at observable-build time, so later setEmail calls do not change a
        // request already built.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(forgotEmails));

        return getProvider().getChatApi().resetPassword(requestBody);
    }

    public void setEmail(final String email) {
        forgotEmails.put("email", email);
    }
}
