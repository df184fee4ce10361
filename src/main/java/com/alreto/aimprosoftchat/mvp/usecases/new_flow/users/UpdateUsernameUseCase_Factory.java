/*
 * Dagger factory that builds UpdateUsernameUseCase from a provider of
 * UsersRepositoryUseCaseProvider. create wraps the provider and get defers to provideInstance,
 * while newUpdateUsernameUseCase skips providers when the caller already holds the dependency.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUsernameUseCase_Factory implements Factory<UpdateUsernameUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public UpdateUsernameUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Each call asks the provider again and constructs a new use case; nothing is cached here, so
   * any scoping comes from the provider itself.
   */
  @Override
  public UpdateUsernameUseCase get() {
    return provideInstance(providerProvider);
  }

  public static UpdateUsernameUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new UpdateUsernameUseCase(providerProvider.get());
  }

  public static UpdateUsernameUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new UpdateUsernameUseCase_Factory(providerProvider);
  }

  public static UpdateUsernameUseCase newUpdateUsernameUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new UpdateUsernameUseCase(provider);
  }
}
