/*
 * Fetches an AdditionalDataCount for one room and labels each result with that room's id. It also
 * routes execution through executeIgnoreConnection in place of the inherited execute.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GetAdditionalDataExecutor extends NetworkUseCase<AdditionalDataCount> {
    /**
     * Stays 0 until setRoomId is called, and that value is used both in the request and as the
     * label.
     */
    private long roomId;

    @Inject
    public GetAdditionalDataExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    @Override
    protected Observable<AdditionalDataCount> buildUseCaseObservable() {
        // doOnNext writes the requested roomId onto each count before subscribers receive it.
        return getProvider().getChatApi().getAdditionalData(roomId)
                .doOnNext(count -> count.setRoomId(roomId));
    }

    /**
     * Callers still use execute, but it is redirected to executeIgnoreConnection with the same
     * consumer.
     */
    @Override
    public void execute(Consumer<AdditionalDataCount> onNextAction) {
        executeIgnoreConnection(onNextAction);
    }
}
