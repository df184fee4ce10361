/*
 * Dagger factory for GetNewFirstUnreadMessageUseCase, holding one Provider of
 * MessagesUseCaseProvider like the other message use case factories beside it. Every get goes
 * through provideInstance, which calls that Provider and passes its result to a new use case, so
 * callers receive a distinct object each time. create wraps a Provider in a factory, and
 * newGetNewFirstUnreadMessageUseCase constructs from an existing MessagesUseCaseProvider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewFirstUnreadMessageUseCase_Factory implements Factory<GetNewFirstUnreadMessageUseCase> {

    public GetNewFirstUnreadMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetNewFirstUnreadMessageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetNewFirstUnreadMessageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetNewFirstUnreadMessageUseCase(providerProvider.get());
    }

    public static GetNewFirstUnreadMessageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetNewFirstUnreadMessageUseCase_Factory(providerProvider);
    }

    public static GetNewFirstUnreadMessageUseCase newGetNewFirstUnreadMessageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetNewFirstUnreadMessageUseCase(useCaseProvider);
    }
}
