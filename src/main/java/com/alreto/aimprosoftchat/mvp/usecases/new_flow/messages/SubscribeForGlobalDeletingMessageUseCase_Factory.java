/*
 * Dagger factory for SubscribeForGlobalDeletingMessageUseCase. Each get builds a new use case from
 * a MessagesUseCaseProvider fetched through the stored Provider. create wraps a Provider, and
 * newSubscribeForGlobalDeletingMessageUseCase constructs from a provider object already available.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForGlobalDeletingMessageUseCase_Factory implements Factory<SubscribeForGlobalDeletingMessageUseCase> {
  /**
   * Read at every get, and each read leads to a newly built use case.
   */
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public SubscribeForGlobalDeletingMessageUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeForGlobalDeletingMessageUseCase get() {
    // Goes through provideInstance so instance creation and static creation share one path.
    return provideInstance(providerProvider);
  }

  public static SubscribeForGlobalDeletingMessageUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForGlobalDeletingMessageUseCase(providerProvider.get());
  }

  public static SubscribeForGlobalDeletingMessageUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForGlobalDeletingMessageUseCase_Factory(providerProvider);
  }

  public static SubscribeForGlobalDeletingMessageUseCase newSubscribeForGlobalDeletingMessageUseCase(
      MessagesUseCaseProvider provider) {
    return new SubscribeForGlobalDeletingMessageUseCase(provider);
  }
}
