/*
 * Dagger Factory that builds GetUserByIdUseCase from a provider of UsersRepositoryUseCaseProvider.
 * get() resolves the provider at call time and passes the result to the use case constructor. The
 * static helpers build either the factory or a use case from an already resolved dependency.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserByIdUseCase_Factory implements Factory<GetUserByIdUseCase> {
  /**
   * Not resolved until get() runs, so each build sees whatever instance the provider yields at
   * that moment.
   */
  private final Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider;

  public GetUserByIdUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    this.usersRepositoryUseCaseProvider = usersRepositoryUseCaseProvider;
  }

  @Override
  public GetUserByIdUseCase get() {
    return provideInstance(usersRepositoryUseCaseProvider);
  }

  public static GetUserByIdUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    // Each call constructs a fresh use case; nothing is cached in this factory.
    return new GetUserByIdUseCase(usersRepositoryUseCaseProvider.get());
  }

  public static GetUserByIdUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    return new GetUserByIdUseCase_Factory(usersRepositoryUseCaseProvider);
  }

  /**
   * Skips the Provider wrapper for callers that already hold the dependency.
   */
  public static GetUserByIdUseCase newGetUserByIdUseCase(
      UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
    return new GetUserByIdUseCase(usersRepositoryUseCaseProvider);
  }
}
