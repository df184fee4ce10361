/*
 * Builds AudioManagerUtils instances for Dagger from four providers: the application, the network
 * provider and two message use cases. create wraps the providers in a factory. get pulls one value
 * from each provider through provideInstance and passes them to the constructor.
 * newAudioManagerUtils skips providers for callers that already hold all four objects. The factory
 * keeps no instance of its own, so any sharing of dependencies depends entirely on the providers
 * it was given.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioManagerUtils_Factory implements Factory<AudioManagerUtils> {
  private final Provider<AimChatApplication> contextProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetMessageOfCurrentRoomUseCase> getMessageOfCurrentRoomUseCaseProvider;

  public AudioManagerUtils_Factory(Provider<AimChatApplication> contextProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetMessageOfCurrentRoomUseCase> getMessageOfCurrentRoomUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getMessageOfCurrentRoomUseCaseProvider = getMessageOfCurrentRoomUseCaseProvider;
  }

  @Override
  public AudioManagerUtils get() {
    // Each call returns a new AudioManagerUtils, because provideInstance constructs one every
    // time.
    return provideInstance(contextProvider, networkProvider, updateMessageUseCaseProvider, getMessageOfCurrentRoomUseCaseProvider);
  }

  public static AudioManagerUtils provideInstance(
      Provider<AimChatApplication> contextProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetMessageOfCurrentRoomUseCase> getMessageOfCurrentRoomUseCaseProvider) {
    // Each provider's get is called once per instance, in the same order as the AudioManagerUtils
    // constructor parameters.
    return new AudioManagerUtils(contextProvider.get(), networkProvider.get(), updateMessageUseCaseProvider.get(), getMessageOfCurrentRoomUseCaseProvider.get());
  }

  public static AudioManagerUtils_Factory create(
      Provider<AimChatApplication> contextProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetMessageOfCurrentRoomUseCase> getMessageOfCurrentRoomUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new AudioManagerUtils_Factory(contextProvider, networkProvider, updateMessageUseCaseProvider, getMessageOfCurrentRoomUseCaseProvider);
  }

  public static AudioManagerUtils newAudioManagerUtils(AimChatApplication context,
      NetworkProvider networkProvider, UpdateMessageUseCase updateMessageUseCase,
      GetMessageOfCurrentRoomUseCase getMessageOfCurrentRoomUseCase) {
    // Uses the given objects as they are, with no provider lookup.
    return new AudioManagerUtils(context, networkProvider, updateMessageUseCase, getMessageOfCurrentRoomUseCase);
  }
}
