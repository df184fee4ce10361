package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Raw NetworkUseCase type, so the items are untyped Objects.
 */
public class MuteAllExecutor extends NetworkUseCase {

    /**
     * Stays 0 unless setMutePeriod is called before the observable is built.
     */
    private long mutePeriod;

    @Inject
    public MuteAllExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setMutePeriod(final long mutePeriod) {
        this.mutePeriod = mutePeriod;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        return getProvider().getChatApi().muteAll(mutePeriod).toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
