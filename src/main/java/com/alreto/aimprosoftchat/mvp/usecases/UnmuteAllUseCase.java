/*
 * Asks the chat API to unmute all notifications and completes when that server call does; the Void
 * parameter is never read.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Ends the mute of all notifications that MuteAllExecutor started.
 */
public class UnmuteAllUseCase extends CompletableUseCase<Void, OldFlowRepositoryUseCaseProvider> {

    @Inject
    public UnmuteAllUseCase(final OldFlowRepositoryUseCaseProvider provider) {
        super(provider);
    }

    @Override
    protected Completable getResult(final Void params) {
        // The API is reached through the provider field inherited from CompletableUseCase.
        return provider.getNetworkProvider().getChatApi().unmuteAll();
    }
}
