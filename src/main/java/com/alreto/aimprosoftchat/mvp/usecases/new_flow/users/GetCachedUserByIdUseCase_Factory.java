/*
 * Dagger Factory that builds GetCachedUserByIdUseCase from a Provider of
 * UsersRepositoryUseCaseProvider. Each get builds a fresh use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCachedUserByIdUseCase_Factory implements Factory<GetCachedUserByIdUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetCachedUserByIdUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetCachedUserByIdUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * Calls providerProvider.get on every invocation and hands the result to the constructor.
   */
  public static GetCachedUserByIdUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetCachedUserByIdUseCase(providerProvider.get());
  }

  public static GetCachedUserByIdUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetCachedUserByIdUseCase_Factory(providerProvider);
  }

  /**
   * Builds from a provider the caller already holds, without consulting the Provider.
   */
  public static GetCachedUserByIdUseCase newGetCachedUserByIdUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new GetCachedUserByIdUseCase(provider);
  }
}
