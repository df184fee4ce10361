package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MarkAllAsReadExecutor extends NetworkUseCase<Object> {
    @Inject
    public MarkAllAsReadExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // The API result is adapted with toObservable() so it fits the Observable-based
        // NetworkUseCase pipeline.
        return getProvider().getChatApi().markAllAsRead().toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
