/*
 * Gives Dagger a Factory for ObserveCurrentUserUseCase that holds a Provider of the shared
 * dependency bundle, so the bundle is resolved only when an instance is requested. get() and
 * provideInstance build the same way. create wraps a Provider, and newObserveCurrentUserUseCase
 * skips the Provider for callers that already hold the bundle.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCurrentUserUseCase_Factory implements Factory<ObserveCurrentUserUseCase> {
  private final Provider<CurrentUserRepositoryUseCaseProvider> providerProvider;

  public ObserveCurrentUserUseCase_Factory(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ObserveCurrentUserUseCase get() {
    return provideInstance(providerProvider);
  }

  public static ObserveCurrentUserUseCase provideInstance(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    // Each call resolves the Provider again and returns a fresh use case.
    return new ObserveCurrentUserUseCase(providerProvider.get());
  }

  public static ObserveCurrentUserUseCase_Factory create(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    return new ObserveCurrentUserUseCase_Factory(providerProvider);
  }

  public static ObserveCurrentUserUseCase newObserveCurrentUserUseCase(
      CurrentUserRepositoryUseCaseProvider provider) {
    return new ObserveCurrentUserUseCase(provider);
  }
}
