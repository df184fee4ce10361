/*
 * Dagger Factory for UpdateUserUseCase. get() resolves the provider when called and passes the
 * result to the constructor. The static helpers build the factory itself or a use case from an
 * already resolved dependency.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public UpdateUserUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // Goes through the static builder so get() and external callers construct alike.
    return provideInstance(providerProvider);
  }

  public static UpdateUserUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    // Creates a new use case on each call; nothing is cached.
    return new UpdateUserUseCase(providerProvider.get());
  }

  public static UpdateUserUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new UpdateUserUseCase_Factory(providerProvider);
  }

  public static UpdateUserUseCase newUpdateUserUseCase(UsersRepositoryUseCaseProvider provider) {
    return new UpdateUserUseCase(provider);
  }
}
