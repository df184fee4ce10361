/*
 * Dagger Factory that builds GetActiveUsersUseCase from an injected Provider of
 * UsersRepositoryUseCaseProvider. Every get builds a new use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveUsersUseCase_Factory implements Factory<GetActiveUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetActiveUsersUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetActiveUsersUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * Asks the Provider for a UsersRepositoryUseCaseProvider on each call, so whether that instance
   * is shared depends on its binding.
   */
  public static GetActiveUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetActiveUsersUseCase(providerProvider.get());
  }

  public static GetActiveUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetActiveUsersUseCase_Factory(providerProvider);
  }

  /**
   * Builds from a provider the caller already holds and skips the Provider lookup.
   */
  public static GetActiveUsersUseCase newGetActiveUsersUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new GetActiveUsersUseCase(provider);
  }
}
