/*
 * Dagger factory that creates a new ObserveMessagesOfCurrentRoomUseCase on each get, fetching a
 * MessagesUseCaseProvider from the stored Provider each time;
 * newObserveMessagesOfCurrentRoomUseCase builds one from a provider object already in hand.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMessagesOfCurrentRoomUseCase_Factory implements Factory<ObserveMessagesOfCurrentRoomUseCase> {
  private final Provider<MessagesUseCaseProvider> providerProvider;

  public ObserveMessagesOfCurrentRoomUseCase_Factory(
      Provider<MessagesUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ObserveMessagesOfCurrentRoomUseCase get() {
    return provideInstance(providerProvider);
  }

  public static ObserveMessagesOfCurrentRoomUseCase provideInstance(
      Provider<MessagesUseCaseProvider> providerProvider) {
    // The MessagesUseCaseProvider is requested per call, and the use case reads its messages
    // repository from it at construction.
    return new ObserveMessagesOfCurrentRoomUseCase(providerProvider.get());
  }

  public static ObserveMessagesOfCurrentRoomUseCase_Factory create(
      Provider<MessagesUseCaseProvider> providerProvider) {
    return new ObserveMessagesOfCurrentRoomUseCase_Factory(providerProvider);
  }

  public static ObserveMessagesOfCurrentRoomUseCase newObserveMessagesOfCurrentRoomUseCase(
      MessagesUseCaseProvider provider) {
    return new ObserveMessagesOfCurrentRoomUseCase(provider);
  }
}
