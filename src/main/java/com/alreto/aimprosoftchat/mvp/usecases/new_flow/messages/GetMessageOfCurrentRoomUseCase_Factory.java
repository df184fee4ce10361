/*
 * Dagger factory producing GetMessageOfCurrentRoomUseCase. get routes to the static
 * provideInstance, which calls get on the held Provider of MessagesUseCaseProvider and passes the
 * result to the use case constructor. Every call therefore makes a fresh Provider lookup and
 * returns a new instance. create wraps a Provider in a new factory, and
 * newGetMessageOfCurrentRoomUseCase builds from a ready MessagesUseCaseProvider without any
 * Provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessageOfCurrentRoomUseCase_Factory implements Factory<GetMessageOfCurrentRoomUseCase> {

    public GetMessageOfCurrentRoomUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public GetMessageOfCurrentRoomUseCase get() {
        return provideInstance(providerProvider);
    }

    public static GetMessageOfCurrentRoomUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessageOfCurrentRoomUseCase(providerProvider.get());
    }

    public static GetMessageOfCurrentRoomUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new GetMessageOfCurrentRoomUseCase_Factory(providerProvider);
    }

    public static GetMessageOfCurrentRoomUseCase newGetMessageOfCurrentRoomUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new GetMessageOfCurrentRoomUseCase(useCaseProvider);
    }
}
