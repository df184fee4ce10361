/*
 * Builds SubscribeOnCurrentRoomDataChangesUseCase instances for dependency injection, passing each
 * one an AdditionalDataRepositoryUseCaseProvider fetched from an injected Provider. get and
 * provideInstance query the Provider on every call and return a new use case. create produces a
 * factory around a Provider, and newSubscribeOnCurrentRoomDataChangesUseCase constructs from a
 * dependency the caller already has.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeOnCurrentRoomDataChangesUseCase_Factory implements Factory<SubscribeOnCurrentRoomDataChangesUseCase> {
  private final Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider;

  public SubscribeOnCurrentRoomDataChangesUseCase_Factory(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeOnCurrentRoomDataChangesUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeOnCurrentRoomDataChangesUseCase provideInstance(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    // Each call yields a separate use case. Whether those instances share one
    // AdditionalDataRepositoryUseCaseProvider is decided by the Provider.
    return new SubscribeOnCurrentRoomDataChangesUseCase(providerProvider.get());
  }

  public static SubscribeOnCurrentRoomDataChangesUseCase_Factory create(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    return new SubscribeOnCurrentRoomDataChangesUseCase_Factory(providerProvider);
  }

  public static SubscribeOnCurrentRoomDataChangesUseCase newSubscribeOnCurrentRoomDataChangesUseCase(
      AdditionalDataRepositoryUseCaseProvider provider) {
    return new SubscribeOnCurrentRoomDataChangesUseCase(provider);
  }
}
