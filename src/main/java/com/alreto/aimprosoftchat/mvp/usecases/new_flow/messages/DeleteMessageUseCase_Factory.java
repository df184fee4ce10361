/*
 * Dagger factory that builds a DeleteMessageUseCase from a Provider of MessagesUseCaseProvider.
 * get and provideInstance ask that Provider for a MessagesUseCaseProvider on every call and
 * construct a fresh use case, so nothing is cached here. newDeleteMessageUseCase skips the
 * Provider when a MessagesUseCaseProvider is already at hand.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {

    public DeleteMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public DeleteMessageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static DeleteMessageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new DeleteMessageUseCase(providerProvider.get());
    }

    public static DeleteMessageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new DeleteMessageUseCase_Factory(providerProvider);
    }

    public static DeleteMessageUseCase newDeleteMessageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new DeleteMessageUseCase(useCaseProvider);
    }
}
