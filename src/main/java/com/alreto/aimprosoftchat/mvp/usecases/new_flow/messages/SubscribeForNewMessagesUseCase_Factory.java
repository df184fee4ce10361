/*
 * Dagger factory for SubscribeForNewMessagesUseCase. get routes through provideInstance, which
 * fetches a MessagesUseCaseProvider and builds a new use case every call. create wraps a Provider,
 * and the new method builds from a given provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForNewMessagesUseCase_Factory implements Factory<SubscribeForNewMessagesUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public SubscribeForNewMessagesUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeForNewMessagesUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeForNewMessagesUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // Calls providerProvider.get once per use case, right before construction.
    return new SubscribeForNewMessagesUseCase(providerProvider.get());
  }

  public static SubscribeForNewMessagesUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForNewMessagesUseCase_Factory(providerProvider);
  }

  public static SubscribeForNewMessagesUseCase newSubscribeForNewMessagesUseCase(
      MessagesUseCaseProvider provider) {
    return new SubscribeForNewMessagesUseCase(provider);
  }
}
