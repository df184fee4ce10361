/*
 * Dagger Factory for ObjectCacheCachedGetUsersByIdsUseCase. Each build resolves the provider and
 * calls the use case constructor, which also subscribes to the repository's data stream. Every use
 * case this factory creates therefore holds its own cache and its own live subscription.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectCacheCachedGetUsersByIdsUseCase_Factory
    implements Factory<ObjectCacheCachedGetUsersByIdsUseCase> {
  private final Provider<UsersRepositoryUseCaseProvider> providerProvider;

  public ObjectCacheCachedGetUsersByIdsUseCase_Factory(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ObjectCacheCachedGetUsersByIdsUseCase get() {
    // Shares the static builder with external callers so construction stays in one place.
    return provideInstance(providerProvider);
  }

  public static ObjectCacheCachedGetUsersByIdsUseCase provideInstance(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    // A new instance, with an empty cache and a fresh stream subscription, on every call.
    return new ObjectCacheCachedGetUsersByIdsUseCase(providerProvider.get());
  }

  public static ObjectCacheCachedGetUsersByIdsUseCase_Factory create(
      Provider<UsersRepositoryUseCaseProvider> providerProvider) {
    return new ObjectCacheCachedGetUsersByIdsUseCase_Factory(providerProvider);
  }

  /**
   * Builds from an already resolved dependency, skipping the Provider.
   */
  public static ObjectCacheCachedGetUsersByIdsUseCase newObjectCacheCachedGetUsersByIdsUseCase(
      UsersRepositoryUseCaseProvider provider) {
    return new ObjectCacheCachedGetUsersByIdsUseCase(provider);
  }
}
