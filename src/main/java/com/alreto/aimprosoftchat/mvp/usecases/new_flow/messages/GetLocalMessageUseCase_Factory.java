/*
 * Dagger factory that supplies GetLocalMessageUseCase. provideInstance calls the held Provider of
 * MessagesUseCaseProvider on every get and constructs a new use case each time, so nothing is
 * reused between calls. create builds the factory from a Provider, and newGetLocalMessageUseCase
 * constructs straight from a MessagesUseCaseProvider the caller already has.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalMessageUseCase_Factory implements Factory<GetLocalMessageUseCase> {

    public GetLocalMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetLocalMessageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetLocalMessageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetLocalMessageUseCase(providerProvider.get());
    }

    public static GetLocalMessageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetLocalMessageUseCase_Factory(providerProvider);
    }

    public static GetLocalMessageUseCase newGetLocalMessageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetLocalMessageUseCase(useCaseProvider);
    }
}
