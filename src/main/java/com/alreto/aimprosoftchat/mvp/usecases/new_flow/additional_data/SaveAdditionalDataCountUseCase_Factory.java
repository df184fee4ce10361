/*
 * Supplies SaveAdditionalDataCountUseCase instances to dependency injection, each constructed from
 * an AdditionalDataRepositoryUseCaseProvider obtained through a Provider. Every get passes through
 * provideInstance, which asks the Provider again and constructs a new use case. create stores a
 * Provider in a new factory, and newSaveAdditionalDataCountUseCase skips the Provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAdditionalDataCountUseCase_Factory implements Factory<SaveAdditionalDataCountUseCase> {
  private final Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider;

  public SaveAdditionalDataCountUseCase_Factory(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SaveAdditionalDataCountUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SaveAdditionalDataCountUseCase provideInstance(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    // A new use case is built per call. Sharing of the underlying
    // AdditionalDataRepositoryUseCaseProvider is left to the Provider.
    return new SaveAdditionalDataCountUseCase(providerProvider.get());
  }

  public static SaveAdditionalDataCountUseCase_Factory create(
      Provider<AdditionalDataRepositoryUseCaseProvider> providerProvider) {
    return new SaveAdditionalDataCountUseCase_Factory(providerProvider);
  }

  public static SaveAdditionalDataCountUseCase newSaveAdditionalDataCountUseCase(
      AdditionalDataRepositoryUseCaseProvider provider) {
    return new SaveAdditionalDataCountUseCase(provider);
  }
}
