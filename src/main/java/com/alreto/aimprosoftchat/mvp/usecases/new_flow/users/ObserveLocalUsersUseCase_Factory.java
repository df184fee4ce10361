/*
 * Dagger Factory for ObserveLocalUsersUseCase. get() resolves the provider at call time and passes
 * it to the use case constructor. The static helpers create the factory or build a use case from a
 * dependency already in hand.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLocalUsersUseCase_Factory implements Factory<ObserveLocalUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> clusterProvider;

  public ObserveLocalUsersUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    this.clusterProvider = clusterProvider;
  }

  @Override
  public ObserveLocalUsersUseCase get() {
    // Routes through provideInstance so every build path constructs the use case the same way.
    return provideInstance(clusterProvider);
  }

  public static ObserveLocalUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    // Each call produces a new use case; nothing is cached here.
    return new ObserveLocalUsersUseCase(clusterProvider.get());
  }

  public static ObserveLocalUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    return new ObserveLocalUsersUseCase_Factory(clusterProvider);
  }

  public static ObserveLocalUsersUseCase newObserveLocalUsersUseCase(
      UsersRepositoryUseCaseProvider cluster) {
    return new ObserveLocalUsersUseCase(cluster);
  }
}
