/*
 * Supplies ShowMessageUseCase objects to Dagger by resolving the single MessagesUseCaseProvider on
 * each get call and passing it to the constructor. create wraps a provider into this factory, and
 * newShowMessageUseCase builds directly from a provider instance that is already resolved.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowMessageUseCase_Factory implements Factory<ShowMessageUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public ShowMessageUseCase_Factory(Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ShowMessageUseCase get() {
    return provideInstance(providerProvider);
  }

  public static ShowMessageUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // The provider is queried on every call, so each use case instance reads its repositories from
    // whatever value this returns.
    return new ShowMessageUseCase(providerProvider.get());
  }

  public static ShowMessageUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new ShowMessageUseCase_Factory(providerProvider);
  }

  public static ShowMessageUseCase newShowMessageUseCase(
      MessagesUseCaseProvider useCaseProvider) {
    return new ShowMessageUseCase(useCaseProvider);
  }
}
