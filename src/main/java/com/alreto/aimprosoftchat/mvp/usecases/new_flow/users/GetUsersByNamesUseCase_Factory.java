/*
 * Dagger Factory for GetUsersByNamesUseCase. get() resolves the provider at call time and passes
 * it to the use case constructor. The static create and newGetUsersByNamesUseCase methods build
 * the factory itself or a use case directly from a dependency the caller already has.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersByNamesUseCase_Factory implements Factory<GetUsersByNamesUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider;

  public GetUsersByNamesUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    this.usersRepositoryUseCaseProvider = usersRepositoryUseCaseProvider;
  }

  @Override
  public GetUsersByNamesUseCase get() {
    // Routes through the static builder so both construction paths match.
    return provideInstance(usersRepositoryUseCaseProvider);
  }

  public static GetUsersByNamesUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    // Builds a new use case on every call; no instance is cached.
    return new GetUsersByNamesUseCase(usersRepositoryUseCaseProvider.get());
  }

  public static GetUsersByNamesUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    return new GetUsersByNamesUseCase_Factory(usersRepositoryUseCaseProvider);
  }

  public static GetUsersByNamesUseCase newGetUsersByNamesUseCase(
      UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
    return new GetUsersByNamesUseCase(usersRepositoryUseCaseProvider);
  }
}
