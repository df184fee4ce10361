/*
 * Dagger Factory for GetUserByNameUseCase. get() resolves the provider at call time and hands the
 * result to the use case constructor. The static create and newGetUserByNameUseCase methods build
 * the factory itself or a use case from a dependency the caller already holds.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserByNameUseCase_Factory implements Factory<GetUserByNameUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider;

  public GetUserByNameUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    this.usersRepositoryUseCaseProvider = usersRepositoryUseCaseProvider;
  }

  @Override
  public GetUserByNameUseCase get() {
    // Delegates to the static builder so the instance path and the static path share one
    // construction step.
    return provideInstance(usersRepositoryUseCaseProvider);
  }

  public static GetUserByNameUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    // Every call yields a new use case; no instance is reused here.
    return new GetUserByNameUseCase(usersRepositoryUseCaseProvider.get());
  }

  public static GetUserByNameUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    return new GetUserByNameUseCase_Factory(usersRepositoryUseCaseProvider);
  }

  public static GetUserByNameUseCase newGetUserByNameUseCase(
      UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
    return new GetUserByNameUseCase(usersRepositoryUseCaseProvider);
  }
}
