package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShowRoomExecutor, whose constructor takes the application object and a
 * ChatroomsRepository. get() delegates to the static provideInstance, which calls get() on both
 * providers and passes the results to the constructor, so each call yields a new executor. create
 * builds a factory from the two providers, and newShowRoomExecutor constructs an executor directly
 * from dependencies the caller already holds.
 */
public final class ShowRoomExecutor_Factory implements Factory<ShowRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  public ShowRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
  }

  @Override
  public ShowRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider, chatroomsRepositoryProvider);
  }

  public static ShowRoomExecutor provideInstance(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    // Argument order matches the constructor: application first, then the repository.
    return new ShowRoomExecutor(aimChatApplicationProvider.get(), chatroomsRepositoryProvider.get());
  }

  public static ShowRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    return new ShowRoomExecutor_Factory(aimChatApplicationProvider, chatroomsRepositoryProvider);
  }

  public static ShowRoomExecutor newShowRoomExecutor(AimChatApplication aimChatApplication,
      ChatroomsRepository chatroomsRepository) {
    return new ShowRoomExecutor(aimChatApplication, chatroomsRepository);
  }
}
