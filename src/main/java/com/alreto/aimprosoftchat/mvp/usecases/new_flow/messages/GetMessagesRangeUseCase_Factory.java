/*
 * Dagger factory for GetMessagesRangeUseCase. provideInstance, reached from get, asks the held
 * Provider for a MessagesUseCaseProvider and hands it to the use case constructor, so each get
 * makes a fresh Provider call and a new instance. create turns a Provider into this factory, and
 * newGetMessagesRangeUseCase skips the Provider and builds from a MessagesUseCaseProvider given
 * directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesRangeUseCase_Factory implements Factory<GetMessagesRangeUseCase> {

    public GetMessagesRangeUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetMessagesRangeUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetMessagesRangeUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessagesRangeUseCase(providerProvider.get());
    }

    public static GetMessagesRangeUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessagesRangeUseCase_Factory(providerProvider);
    }

    public static GetMessagesRangeUseCase newGetMessagesRangeUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetMessagesRangeUseCase(useCaseProvider);
    }
}
