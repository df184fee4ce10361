/*
 * Dagger factory for GetInitMessagesUseCase. get delegates to provideInstance, which calls the
 * held Provider for a MessagesUseCaseProvider each time and constructs a new use case from it, so
 * repeated gets yield separate instances. create wraps a Provider in this factory, while
 * newGetInitMessagesUseCase takes a MessagesUseCaseProvider directly and bypasses the Provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitMessagesUseCase_Factory implements Factory<GetInitMessagesUseCase> {

    public GetInitMessagesUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetInitMessagesUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetInitMessagesUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetInitMessagesUseCase(providerProvider.get());
    }

    public static GetInitMessagesUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetInitMessagesUseCase_Factory(providerProvider);
    }

    public static GetInitMessagesUseCase newGetInitMessagesUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetInitMessagesUseCase(useCaseProvider);
    }
}
