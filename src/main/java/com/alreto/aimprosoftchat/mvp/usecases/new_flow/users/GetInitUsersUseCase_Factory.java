/*
 * Dagger Factory that builds GetInitUsersUseCase from a Provider of
 * UsersRepositoryUseCaseProvider. Each get builds a fresh use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitUsersUseCase_Factory implements Factory<GetInitUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetInitUsersUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetInitUsersUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * Calls providerProvider.get on every invocation and passes the result to the constructor.
   */
  public static GetInitUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetInitUsersUseCase(providerProvider.get());
  }

  public static GetInitUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetInitUsersUseCase_Factory(providerProvider);
  }

  /**
   * Builds from a provider the caller already holds, bypassing the Provider.
   */
  public static GetInitUsersUseCase newGetInitUsersUseCase(UsersRepositoryUseCaseProvider provider) {
    return new GetInitUsersUseCase(provider);
  }
}
