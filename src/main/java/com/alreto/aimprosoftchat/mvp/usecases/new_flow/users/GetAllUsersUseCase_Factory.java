/*
 * Dagger Factory that builds GetAllUsersUseCase from a Provider of UsersRepositoryUseCaseProvider.
 * Every get returns a new use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllUsersUseCase_Factory implements Factory<GetAllUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetAllUsersUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetAllUsersUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * Pulls a UsersRepositoryUseCaseProvider from the Provider on each call and constructs the use
   * case with it.
   */
  public static GetAllUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetAllUsersUseCase(providerProvider.get());
  }

  public static GetAllUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetAllUsersUseCase_Factory(providerProvider);
  }

  /**
   * Builds from a provider the caller already holds, bypassing the Provider.
   */
  public static GetAllUsersUseCase newGetAllUsersUseCase(UsersRepositoryUseCaseProvider provider) {
    return new GetAllUsersUseCase(provider);
  }
}
