/*
 * Builds ChatPropertyRepository for Dagger from four Providers: the database helper, preferences,
 * network provider and mapper. The fields keep the Providers, not instances, so dependencies are
 * resolved only when get() runs. Each get() asks every provider in that order and constructs a new
 * repository. create wraps the providers without calling them, and newChatPropertyRepository takes
 * ready instances.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.ChatPropertyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPropertyRepository_Factory implements Factory<ChatPropertyRepository> {
  private final Provider<IChatPropertyHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<ChatPropertyMapper> chatPropertyMapperProvider;

  public ChatPropertyRepository_Factory(Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> chatPropertyMapperProvider) {
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.chatPropertyMapperProvider = chatPropertyMapperProvider;
  }

  @Override
  public ChatPropertyRepository get() {
    // Delegates to the static provideInstance, so code that holds the Providers but no factory
    // builds the repository the same way.
    return provideInstance(
        dbProvider, prefsProvider, netProvider, chatPropertyMapperProvider);
  }

  public static ChatPropertyRepository provideInstance(
      Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> chatPropertyMapperProvider) {
    // Arguments are fetched left to right, matching the constructor's order of db, prefs, net and
    // mapper.
    return new ChatPropertyRepository(
        dbProvider.get(), prefsProvider.get(), netProvider.get(), chatPropertyMapperProvider.get());
  }

  public static ChatPropertyRepository_Factory create(
      Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> chatPropertyMapperProvider) {
    return new ChatPropertyRepository_Factory(
        dbProvider, prefsProvider, netProvider, chatPropertyMapperProvider);
  }

  /**
   * Skips the Providers entirely; the caller supplies dependencies that are already built.
   */
  public static ChatPropertyRepository newChatPropertyRepository(IChatPropertyHelper db,
      SharedPreferencesProvider prefs, NetworkProvider net, ChatPropertyMapper chatPropertyMapper) {
    return new ChatPropertyRepository(db, prefs, net, chatPropertyMapper);
  }
}
