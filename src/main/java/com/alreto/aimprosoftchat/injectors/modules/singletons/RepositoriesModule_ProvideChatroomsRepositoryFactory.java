/*
 * Builds ChatroomsRepository for Dagger from the module and six providers: application, rooms
 * helper, shared preferences, network, single-room mapper and room-list mapper. create() and the
 * constructor only store these. get() forwards them to the static provideInstance(), which
 * resolves each one and calls RepositoriesModule.provideChatroomsRepository through a proxy that
 * rejects null. The static methods let callers reuse the same construction path without a factory
 * instance.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideChatroomsRepositoryFactory
    implements Factory<ChatroomsRepository> {
  private final RepositoriesModule module;

  /**
   * Supplies the application object, passed through unchanged as the repository's first
   * constructor argument.
   */
  private final Provider<AimChatApplication> applicationProvider;

  private final Provider<IRoomsHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<RoomsMapper> roomsMapperProvider;

  private final Provider<RoomListMapper> roomListMapperProvider;

  public RepositoriesModule_ProvideChatroomsRepositoryFactory(
      RepositoriesModule module,
      Provider<AimChatApplication> applicationProvider,
      Provider<IRoomsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<RoomsMapper> roomsMapperProvider,
      Provider<RoomListMapper> roomListMapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.roomsMapperProvider = roomsMapperProvider;
    this.roomListMapperProvider = roomListMapperProvider;
  }

  @Override
  public ChatroomsRepository get() {
    // No result is stored, so a second get() resolves all six providers again and builds a second
    // repository.
    return provideInstance(
        module,
        applicationProvider,
        dbProvider,
        prefsProvider,
        netProvider,
        roomsMapperProvider,
        roomListMapperProvider);
  }

  public static ChatroomsRepository provideInstance(
      RepositoriesModule module,
      Provider<AimChatApplication> applicationProvider,
      Provider<IRoomsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<RoomsMapper> roomsMapperProvider,
      Provider<RoomListMapper> roomListMapperProvider) {
    // Arguments are evaluated in this order before the module method runs, so a failure in the
    // application provider stops the rest from being resolved.
    return proxyProvideChatroomsRepository(
        module,
        applicationProvider.get(),
        dbProvider.get(),
        prefsProvider.get(),
        netProvider.get(),
        roomsMapperProvider.get(),
        roomListMapperProvider.get());
  }

  public static RepositoriesModule_ProvideChatroomsRepositoryFactory create(
      RepositoriesModule module,
      Provider<AimChatApplication> applicationProvider,
      Provider<IRoomsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<RoomsMapper> roomsMapperProvider,
      Provider<RoomListMapper> roomListMapperProvider) {
    // Construction only records the providers; the providers are not touched until get() runs.
    return new RepositoriesModule_ProvideChatroomsRepositoryFactory(
        module,
        applicationProvider,
        dbProvider,
        prefsProvider,
        netProvider,
        roomsMapperProvider,
        roomListMapperProvider);
  }

  public static ChatroomsRepository proxyProvideChatroomsRepository(
      RepositoriesModule instance,
      AimChatApplication application,
      IRoomsHelper db,
      SharedPreferencesProvider prefs,
      NetworkProvider net,
      RoomsMapper roomsMapper,
      RoomListMapper roomListMapper) {
    // The static proxy takes already resolved values, so it can also be called with dependencies
    // obtained elsewhere; it still throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideChatroomsRepository(application, db, prefs, net, roomsMapper, roomListMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
