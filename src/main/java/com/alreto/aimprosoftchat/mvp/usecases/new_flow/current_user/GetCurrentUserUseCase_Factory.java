/*
 * Gives Dagger a Factory for GetCurrentUserUseCase that resolves the shared
 * CurrentUserRepositoryUseCaseProvider through a Provider and passes it to the use case
 * constructor. get() goes through provideInstance, so both paths build the same way. create wraps
 * a Provider, and newGetCurrentUserUseCase takes a dependency that is already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<CurrentUserRepositoryUseCaseProvider> providerProvider;

  public GetCurrentUserUseCase_Factory(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    return provideInstance(providerProvider);
  }

  public static GetCurrentUserUseCase provideInstance(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    // A new use case is built on every get(), and nothing is cached here.
    return new GetCurrentUserUseCase(providerProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    return new GetCurrentUserUseCase_Factory(providerProvider);
  }

  public static GetCurrentUserUseCase newGetCurrentUserUseCase(
      CurrentUserRepositoryUseCaseProvider provider) {
    return new GetCurrentUserUseCase(provider);
  }
}
