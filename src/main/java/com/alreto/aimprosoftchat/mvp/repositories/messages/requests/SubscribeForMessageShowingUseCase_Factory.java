/*
 * Supplies SubscribeForMessageShowingUseCase objects to Dagger. get delegates to provideInstance,
 * which resolves the MessagesUseCaseProvider and passes it to the constructor, so each call yields
 * a new use case. create wraps a provider into this factory; newSubscribeForMessageShowingUseCase
 * accepts an already resolved provider.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForMessageShowingUseCase_Factory
    implements Factory<SubscribeForMessageShowingUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public SubscribeForMessageShowingUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeForMessageShowingUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeForMessageShowingUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // The provider is resolved here rather than in the factory constructor, so the dependency is
    // looked up separately for every instance built.
    return new SubscribeForMessageShowingUseCase(providerProvider.get());
  }

  public static SubscribeForMessageShowingUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForMessageShowingUseCase_Factory(providerProvider);
  }

  public static SubscribeForMessageShowingUseCase newSubscribeForMessageShowingUseCase(
      MessagesUseCaseProvider provider) {
    return new SubscribeForMessageShowingUseCase(provider);
  }
}
