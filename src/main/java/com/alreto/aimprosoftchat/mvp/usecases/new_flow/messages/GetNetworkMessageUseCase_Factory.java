/*
 * Dagger factory for GetNetworkMessageUseCase, whose constructor takes a MessagesUseCaseProvider.
 * get forwards to provideInstance, which pulls a MessagesUseCaseProvider from the held Provider
 * and constructs a new use case each time, so no instance is kept. create builds the factory from
 * a Provider, and newGetNetworkMessageUseCase constructs from a MessagesUseCaseProvider directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNetworkMessageUseCase_Factory implements Factory<GetNetworkMessageUseCase> {

    public GetNetworkMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetNetworkMessageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetNetworkMessageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetNetworkMessageUseCase(providerProvider.get());
    }

    public static GetNetworkMessageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetNetworkMessageUseCase_Factory(providerProvider);
    }

    public static GetNetworkMessageUseCase newGetNetworkMessageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetNetworkMessageUseCase(useCaseProvider);
    }
}
