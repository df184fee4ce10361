/*
 * Dagger Factory for GetUsersByIdsUseCase. get() resolves the provider when called and passes the
 * value to the use case constructor. The static helpers build the factory or a use case from an
 * already resolved dependency.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersByIdsUseCase_Factory implements Factory<GetUsersByIdsUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public GetUsersByIdsUseCase_Factory(Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetUsersByIdsUseCase get() {
    // Goes through provideInstance, so get() and the static path build the use case the same way.
    return provideInstance(providerProvider);
  }

  public static GetUsersByIdsUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    // A new use case per call; the factory keeps no instance.
    return new GetUsersByIdsUseCase(providerProvider.get());
  }

  public static GetUsersByIdsUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new GetUsersByIdsUseCase_Factory(providerProvider);
  }

  public static GetUsersByIdsUseCase newGetUsersByIdsUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new GetUsersByIdsUseCase(provider);
  }
}
