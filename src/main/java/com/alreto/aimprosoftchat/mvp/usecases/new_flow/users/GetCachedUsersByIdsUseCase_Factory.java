/*
 * Dagger Factory that builds GetCachedUsersByIdsUseCase from a Provider of
 * UsersRepositoryUseCaseProvider. Every get returns a new use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCachedUsersByIdsUseCase_Factory implements Factory<GetCachedUsersByIdsUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetCachedUsersByIdsUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetCachedUsersByIdsUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * Obtains a UsersRepositoryUseCaseProvider from the Provider on each call and constructs the use
   * case with it.
   */
  public static GetCachedUsersByIdsUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetCachedUsersByIdsUseCase(providerProvider.get());
  }

  public static GetCachedUsersByIdsUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetCachedUsersByIdsUseCase_Factory(providerProvider);
  }

  /**
   * Builds from a provider the caller already holds and skips the Provider lookup.
   */
  public static GetCachedUsersByIdsUseCase newGetCachedUsersByIdsUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new GetCachedUsersByIdsUseCase(provider);
  }
}
