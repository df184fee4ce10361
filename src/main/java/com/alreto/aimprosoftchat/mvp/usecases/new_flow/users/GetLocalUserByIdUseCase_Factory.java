/*
 * Dagger Factory that builds GetLocalUserByIdUseCase from a Provider of
 * UsersRepositoryUseCaseProvider. Every get returns a new use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalUserByIdUseCase_Factory implements Factory<GetLocalUserByIdUseCase> {
  /**
   * This field holds the Provider wrapper, not a UsersRepositoryUseCaseProvider itself; get must
   * be called on it to obtain one.
   */
  private final Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider;

  public GetLocalUserByIdUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    this.usersRepositoryUseCaseProvider = usersRepositoryUseCaseProvider;
  }

  @Override
  public GetLocalUserByIdUseCase get() {
    return provideInstance(usersRepositoryUseCaseProvider);
  }

  /**
   * Obtains a fresh UsersRepositoryUseCaseProvider from the Provider on each call, then constructs
   * the use case with it.
   */
  public static GetLocalUserByIdUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    return new GetLocalUserByIdUseCase(usersRepositoryUseCaseProvider.get());
  }

  public static GetLocalUserByIdUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> usersRepositoryUseCaseProvider) {
    return new GetLocalUserByIdUseCase_Factory(usersRepositoryUseCaseProvider);
  }

  /**
   * Builds from a provider the caller already holds, with no Provider lookup.
   */
  public static GetLocalUserByIdUseCase newGetLocalUserByIdUseCase(
      UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
    return new GetLocalUserByIdUseCase(usersRepositoryUseCaseProvider);
  }
}
