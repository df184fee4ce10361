package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubAndFavExecutor, which needs the application object and a
 * ChatroomsRepository. get() goes through the static provideInstance, which takes one value from
 * each provider and calls the constructor, so every call produces a new executor. create builds a
 * factory around the two providers, and newSubAndFavExecutor constructs an executor from
 * dependencies the caller already has.
 */
public final class SubAndFavExecutor_Factory implements Factory<SubAndFavExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  public SubAndFavExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
  }

  @Override
  public SubAndFavExecutor get() {
    return provideInstance(aimChatApplicationProvider, chatroomsRepositoryProvider);
  }

  public static SubAndFavExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    // The providers are queried in constructor order, application first and then the repository,
    // once per executor created.
    return new SubAndFavExecutor(aimChatApplicationProvider.get(), chatroomsRepositoryProvider.get());
  }

  public static SubAndFavExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    return new SubAndFavExecutor_Factory(aimChatApplicationProvider, chatroomsRepositoryProvider);
  }

  public static SubAndFavExecutor newSubAndFavExecutor(AimChatApplication aimChatApplication,
      ChatroomsRepository chatroomsRepository) {
    return new SubAndFavExecutor(aimChatApplication, chatroomsRepository);
  }
}
