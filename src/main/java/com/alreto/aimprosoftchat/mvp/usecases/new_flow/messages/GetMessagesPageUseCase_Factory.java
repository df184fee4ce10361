/*
 * Dagger factory for GetMessagesPageUseCase. Each get passes through provideInstance, where the
 * held Provider yields a MessagesUseCaseProvider and a new use case is built around it. No
 * instance is cached, so two gets give two objects. create wraps a Provider, and
 * newGetMessagesPageUseCase builds directly from a MessagesUseCaseProvider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesPageUseCase_Factory implements Factory<GetMessagesPageUseCase> {

    public GetMessagesPageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetMessagesPageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetMessagesPageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessagesPageUseCase(providerProvider.get());
    }

    public static GetMessagesPageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessagesPageUseCase_Factory(providerProvider);
    }

    public static GetMessagesPageUseCase newGetMessagesPageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetMessagesPageUseCase(useCaseProvider);
    }
}
