/*
 * Dagger Factory for ObserveOneLocalUserUseCase. get() resolves the UsersRepositoryUseCaseProvider
 * at call time and passes it to the constructor. The static create and
 * newObserveOneLocalUserUseCase methods build the factory or a use case from a dependency the
 * caller already holds.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveOneLocalUserUseCase_Factory implements Factory<ObserveOneLocalUserUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> clusterProvider;

  public ObserveOneLocalUserUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    this.clusterProvider = clusterProvider;
  }

  @Override
  public ObserveOneLocalUserUseCase get() {
    // Delegates to the static builder, keeping one construction path.
    return provideInstance(clusterProvider);
  }

  public static ObserveOneLocalUserUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    // A fresh use case on every call; no instance is held by the factory.
    return new ObserveOneLocalUserUseCase(clusterProvider.get());
  }

  public static ObserveOneLocalUserUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> clusterProvider) {
    return new ObserveOneLocalUserUseCase_Factory(clusterProvider);
  }

  public static ObserveOneLocalUserUseCase newObserveOneLocalUserUseCase(
      UsersRepositoryUseCaseProvider cluster) {
    return new ObserveOneLocalUserUseCase(cluster);
  }
}
