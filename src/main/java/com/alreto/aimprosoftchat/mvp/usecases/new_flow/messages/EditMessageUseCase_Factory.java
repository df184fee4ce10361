/*
 * Dagger factory for EditMessageUseCase. Each get call goes through provideInstance, which pulls a
 * MessagesUseCaseProvider from the held Provider and constructs a new use case, so instances are
 * never shared. create wraps a Provider in a factory, and newEditMessageUseCase builds directly
 * from an existing MessagesUseCaseProvider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMessageUseCase_Factory implements Factory<EditMessageUseCase> {

    public EditMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }


    private final Provider<MessagesUseCaseProvider> providerProvider;

    @Override
    public EditMessageUseCase get() {
        return provideInstance(providerProvider);
    }

    public static EditMessageUseCase provideInstance(Provider<MessagesUseCaseProvider> providerProvider) {
        return new EditMessageUseCase(providerProvider.get());
    }

    public static EditMessageUseCase_Factory create(Provider<MessagesUseCaseProvider> providerProvider) {
        return new EditMessageUseCase_Factory(providerProvider);
    }

    public static EditMessageUseCase newEditMessageUseCase(
            MessagesUseCaseProvider useCaseProvider) {
        return new EditMessageUseCase(useCaseProvider);
    }
}
