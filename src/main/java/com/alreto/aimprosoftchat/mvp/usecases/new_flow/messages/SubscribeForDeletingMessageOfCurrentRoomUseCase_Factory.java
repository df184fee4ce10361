/*
 * Dagger factory for SubscribeForDeletingMessageOfCurrentRoomUseCase. get delegates to
 * provideInstance, which asks the stored Provider for a MessagesUseCaseProvider and builds a new
 * use case around it. create builds the factory from a Provider, and
 * newSubscribeForDeletingMessageOfCurrentRoomUseCase takes a MessagesUseCaseProvider directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeForDeletingMessageOfCurrentRoomUseCase_Factory implements Factory<SubscribeForDeletingMessageOfCurrentRoomUseCase> {
  /**
   * Kept as a Provider so the MessagesUseCaseProvider is resolved at each get, not when the
   * factory is created.
   */
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public SubscribeForDeletingMessageOfCurrentRoomUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubscribeForDeletingMessageOfCurrentRoomUseCase get() {
    return provideInstance(providerProvider);
  }

  public static SubscribeForDeletingMessageOfCurrentRoomUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForDeletingMessageOfCurrentRoomUseCase(providerProvider.get());
  }

  public static SubscribeForDeletingMessageOfCurrentRoomUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new SubscribeForDeletingMessageOfCurrentRoomUseCase_Factory(providerProvider);
  }

  public static SubscribeForDeletingMessageOfCurrentRoomUseCase newSubscribeForDeletingMessageOfCurrentRoomUseCase(
      MessagesUseCaseProvider provider) {
    return new SubscribeForDeletingMessageOfCurrentRoomUseCase(provider);
  }
}
