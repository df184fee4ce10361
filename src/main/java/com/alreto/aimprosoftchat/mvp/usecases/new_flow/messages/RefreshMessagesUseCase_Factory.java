/*
 * Dagger factory for RefreshMessagesUseCase: get and provideInstance build a new use case from a
 * fresh MessagesUseCaseProvider lookup, create wraps a Provider, and newRefreshMessagesUseCase
 * uses a provider object directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshMessagesUseCase_Factory implements Factory<RefreshMessagesUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public RefreshMessagesUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public RefreshMessagesUseCase get() {
    return provideInstance(providerProvider);
  }

  public static RefreshMessagesUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // Nothing is cached, so two get calls return two distinct use cases.
    return new RefreshMessagesUseCase(providerProvider.get());
  }

  public static RefreshMessagesUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new RefreshMessagesUseCase_Factory(providerProvider);
  }

  public static RefreshMessagesUseCase newRefreshMessagesUseCase(MessagesUseCaseProvider provider) {
    return new RefreshMessagesUseCase(provider);
  }
}
