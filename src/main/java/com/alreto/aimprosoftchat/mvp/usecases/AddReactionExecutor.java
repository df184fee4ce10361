/*
 * Network use case that sends a ToggleReaction, holding a history id and reaction text, to the
 * chat API's addReaction call. It emits the raw HTTP response.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AddReactionExecutor extends NetworkUseCase<Response<ResponseBody>> {

    /**
     * Set through the setters before the observable is built. If they are never set, historyId
     * stays 0 and reactionUnicode stays null.
     */
    private long historyId;
    private String reactionUnicode;

    @Inject
    public AddReactionExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public void setReactionUnicode(String reactionUnicode) {
        this.reactionUnicode = reactionUnicode;
    }

    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {
        ToggleReaction params = new ToggleReaction(historyId, reactionUnicode);
        return getProvider().getChatApi().addReaction(params);
    }

}
