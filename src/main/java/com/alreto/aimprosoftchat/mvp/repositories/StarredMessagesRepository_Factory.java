/*
 * Dagger factory that builds a StarredMessagesRepository from five providers. get() delegates to
 * provideInstance, which calls each provider's get() in constructor order and returns a new
 * repository on every call, with no caching in this class. create() only wraps the providers, and
 * newStarredMessagesRepository builds from dependencies the caller already holds.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarredMessagesRepository_Factory implements Factory<StarredMessagesRepository> {
  /**
   * Every get() queries each provider anew, so whether dependencies are shared between
   * repositories depends on their own bindings.
   */
  private final Provider<IMessagesHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<MessageMapper> mapperProvider;

  private final Provider<MessageListMapper> listMapperProvider;

  public StarredMessagesRepository_Factory(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public StarredMessagesRepository get() {
    return provideInstance(dbProvider, prefsProvider, netProvider, mapperProvider, listMapperProvider);
  }

  public static StarredMessagesRepository provideInstance(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    // The argument order must match the repository constructor: db, prefs, net, mapper,
    // listMapper.
    return new StarredMessagesRepository(dbProvider.get(), prefsProvider.get(), netProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  public static StarredMessagesRepository_Factory create(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    return new StarredMessagesRepository_Factory(dbProvider, prefsProvider, netProvider, mapperProvider, listMapperProvider);
  }

  /**
   * Skips the providers for callers that already hold all five dependencies.
   */
  public static StarredMessagesRepository newStarredMessagesRepository(IMessagesHelper db,
      SharedPreferencesProvider prefs, NetworkProvider net, MessageMapper mapper,
      MessageListMapper listMapper) {
    return new StarredMessagesRepository(db, prefs, net, mapper, listMapper);
  }
}
