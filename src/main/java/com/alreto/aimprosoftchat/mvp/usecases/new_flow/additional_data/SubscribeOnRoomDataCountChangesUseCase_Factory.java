/*
 * Produces SubscribeOnRoomDataCountChangesUseCase instances for dependency injection from a
 * Provider of AdditionalDataRepositoryUseCaseProvider. get delegates to provideInstance, which
 * asks the Provider for a value and builds a new use case around it. create wraps a Provider into
 * this factory, while newSubscribeOnRoomDataCountChangesUseCase builds from a value passed in.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeOnRoomDataCountChangesUseCase_Factory implements Factory<SubscribeOnRoomDataCountChangesUseCase> {
  private final Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider;

  public SubscribeOnRoomDataCountChangesUseCase_Factory(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeOnRoomDataCountChangesUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeOnRoomDataCountChangesUseCase provideInstance(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    // Provider.get runs on every call, so any sharing of the dependency between use cases comes
    // from the Provider, not from this factory.
    return new SubscribeOnRoomDataCountChangesUseCase(providerProvider.get());
  }

  public static SubscribeOnRoomDataCountChangesUseCase_Factory create(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    return new SubscribeOnRoomDataCountChangesUseCase_Factory(providerProvider);
  }

  public static SubscribeOnRoomDataCountChangesUseCase newSubscribeOnRoomDataCountChangesUseCase(
      AdditionalDataRepositoryUseCaseProvider provider) {
    return new SubscribeOnRoomDataCountChangesUseCase(provider);
  }
}
