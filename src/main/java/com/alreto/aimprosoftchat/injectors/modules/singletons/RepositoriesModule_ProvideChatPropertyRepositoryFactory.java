/*
 * Builds ChatPropertyRepository for Dagger. The constructor and create() keep the module plus four
 * providers: chat-property helper, shared preferences, network and mapper. get() resolves all four
 * through provideInstance() and passes them to RepositoriesModule.provideChatPropertyRepository
 * via a proxy that rejects a null result.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatPropertyRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.ChatPropertyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideChatPropertyRepositoryFactory
    implements Factory<ChatPropertyRepository> {
  private final RepositoriesModule module;

  private final Provider<IChatPropertyHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<ChatPropertyMapper> mapperProvider;

  public RepositoriesModule_ProvideChatPropertyRepositoryFactory(
      RepositoriesModule module,
      Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> mapperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatPropertyRepository get() {
    // The factory holds no instance, so each get() builds a new repository unless the caller
    // holding this factory keeps the first one.
    return provideInstance(module, dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  public static ChatPropertyRepository provideInstance(
      RepositoriesModule module,
      Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> mapperProvider) {
    // The providers are resolved left to right before the module method runs; if any of them
    // throws, the repository is never constructed.
    return proxyProvideChatPropertyRepository(
        module, dbProvider.get(), prefsProvider.get(), netProvider.get(), mapperProvider.get());
  }

  public static RepositoriesModule_ProvideChatPropertyRepositoryFactory create(
      RepositoriesModule module,
      Provider<IChatPropertyHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<ChatPropertyMapper> mapperProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new RepositoriesModule_ProvideChatPropertyRepositoryFactory(
        module, dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  public static ChatPropertyRepository proxyProvideChatPropertyRepository(
      RepositoriesModule instance,
      IChatPropertyHelper db,
      SharedPreferencesProvider prefs,
      NetworkProvider net,
      ChatPropertyMapper mapper) {
    // A null return from the module method becomes a NullPointerException with this message, since
    // the @Provides method is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideChatPropertyRepository(db, prefs, net, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
