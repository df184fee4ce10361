/*
 * Dagger Factory that builds GetAllLocalUsersUseCase from a Provider of
 * UsersRepositoryUseCaseProvider. Each get builds a fresh use case.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllLocalUsersUseCase_Factory implements Factory<GetAllLocalUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> clusterProvider;

  public GetAllLocalUsersUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    this.clusterProvider = clusterProvider;
  }

  @Override
  public GetAllLocalUsersUseCase get() {
    return provideInstance(clusterProvider);
  }

  /**
   * Calls clusterProvider.get on every invocation, then passes that result straight to the
   * constructor.
   */
  public static GetAllLocalUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    return new GetAllLocalUsersUseCase(clusterProvider.get());
  }

  public static GetAllLocalUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    return new GetAllLocalUsersUseCase_Factory(clusterProvider);
  }

  /**
   * Builds from a provider the caller already holds, with no Provider lookup.
   */
  public static GetAllLocalUsersUseCase newGetAllLocalUsersUseCase(
      UsersRepositoryUseCaseProvider cluster) {
    return new GetAllLocalUsersUseCase(cluster);
  }
}
