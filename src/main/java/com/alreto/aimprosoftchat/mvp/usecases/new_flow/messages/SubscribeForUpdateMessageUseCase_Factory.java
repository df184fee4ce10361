/*
 * Dagger factory for SubscribeForUpdateMessageUseCase. get delegates to provideInstance, which
 * fetches a MessagesUseCaseProvider and constructs a new use case. create wraps a Provider, and
 * newSubscribeForUpdateMessageUseCase uses a provider object directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForUpdateMessageUseCase_Factory implements Factory<SubscribeForUpdateMessageUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public SubscribeForUpdateMessageUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeForUpdateMessageUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeForUpdateMessageUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // A fresh provider lookup happens for each use case built.
    return new SubscribeForUpdateMessageUseCase(providerProvider.get());
  }

  public static SubscribeForUpdateMessageUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForUpdateMessageUseCase_Factory(providerProvider);
  }

  public static SubscribeForUpdateMessageUseCase newSubscribeForUpdateMessageUseCase(
      MessagesUseCaseProvider provider) {
    return new SubscribeForUpdateMessageUseCase(provider);
  }
}
