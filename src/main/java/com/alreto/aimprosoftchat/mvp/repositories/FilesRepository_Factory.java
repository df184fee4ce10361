/*
 * Supplies FilesRepository instances to Dagger from five providers: the messages database helper,
 * shared preferences, network, a single-message mapper and a message list mapper. get() resolves
 * every provider and calls the repository constructor with the values in that order. create() only
 * stores the providers for later use, and newFilesRepository() builds from ready instances with no
 * provider involved.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<IMessagesHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<MessageMapper> mapperProvider;

  private final Provider<MessageListMapper> listMapperProvider;

  public FilesRepository_Factory(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.mapperProvider = mapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public FilesRepository get() {
    // Each call asks every provider again, so repeated get() calls share dependencies only if the
    // providers themselves are scoped.
    return provideInstance(dbProvider, prefsProvider, netProvider, mapperProvider, listMapperProvider);
  }

  public static FilesRepository provideInstance(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    // Providers are resolved left to right, database helper first, so an exception from an earlier
    // provider stops the later ones from being called.
    return new FilesRepository(dbProvider.get(), prefsProvider.get(), netProvider.get(), mapperProvider.get(), listMapperProvider.get());
  }

  public static FilesRepository_Factory create(Provider<IMessagesHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<MessageMapper> mapperProvider, Provider<MessageListMapper> listMapperProvider) {
    return new FilesRepository_Factory(dbProvider, prefsProvider, netProvider, mapperProvider, listMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static FilesRepository newFilesRepository(IMessagesHelper db,
      SharedPreferencesProvider prefs, NetworkProvider net, MessageMapper mapper,
      MessageListMapper listMapper) {
    return new FilesRepository(db, prefs, net, mapper, listMapper);
  }
}
