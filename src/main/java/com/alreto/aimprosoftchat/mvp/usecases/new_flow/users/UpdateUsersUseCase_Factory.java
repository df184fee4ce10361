/*
 * Dagger factory for UpdateUsersUseCase. get and the static provideInstance resolve
 * UsersRepositoryUseCaseProvider through the held Provider, while newUpdateUsersUseCase builds
 * directly from an already resolved instance.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUsersUseCase_Factory implements Factory<UpdateUsersUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public UpdateUsersUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateUsersUseCase get() {
    return provideInstance(providerProvider);
  }

  /**
   * A fresh UpdateUsersUseCase is constructed on every call, and its constructor then pulls the
   * repository out of whichever provider instance is returned.
   */
  public static UpdateUsersUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new UpdateUsersUseCase(providerProvider.get());
  }

  public static UpdateUsersUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new UpdateUsersUseCase_Factory(providerProvider);
  }

  public static UpdateUsersUseCase newUpdateUsersUseCase(UsersRepositoryUseCaseProvider provider) {
    return new UpdateUsersUseCase(provider);
  }
}
