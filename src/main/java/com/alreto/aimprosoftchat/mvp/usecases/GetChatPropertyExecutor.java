/*
 * Network use case with no inputs that emits the String returned by the chat API's
 * getChatProperty, reached through the provider the base class exposes.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetChatPropertyExecutor extends NetworkUseCase<String> {

    @Inject
    public GetChatPropertyExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return getProvider().getChatApi().getChatProperty();
    }

}
