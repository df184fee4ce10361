/*
 * Gives Dagger a Factory for UpdateCurrentUserProfileUseCase. It keeps a Provider for the shared
 * CurrentUserRepositoryUseCaseProvider and, through provideInstance, builds a new use case from it
 * on each get(). create wraps a Provider into this factory, while
 * newUpdateCurrentUserProfileUseCase takes a bundle that is already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCurrentUserProfileUseCase_Factory implements Factory<UpdateCurrentUserProfileUseCase> {
  /**
   * Holding the Provider rather than its value defers resolving the bundle until a use case is
   * actually requested.
   */
  private final Provider<CurrentUserRepositoryUseCaseProvider> providerProvider;

  public UpdateCurrentUserProfileUseCase_Factory(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateCurrentUserProfileUseCase get() {
    return provideInstance(providerProvider);
  }

  public static UpdateCurrentUserProfileUseCase provideInstance(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    return new UpdateCurrentUserProfileUseCase(providerProvider.get());
  }

  public static UpdateCurrentUserProfileUseCase_Factory create(
      Provider<CurrentUserRepositoryUseCaseProvider> providerProvider) {
    return new UpdateCurrentUserProfileUseCase_Factory(providerProvider);
  }

  public static UpdateCurrentUserProfileUseCase newUpdateCurrentUserProfileUseCase(
      CurrentUserRepositoryUseCaseProvider provider) {
    return new UpdateCurrentUserProfileUseCase(provider);
  }
}
