/*
 * Builds DraftsRepository for Dagger. It keeps the module and four providers: drafts helper,
 * shared preferences, network and draft-list mapper. get() goes through provideInstance(), which
 * resolves each provider and calls RepositoriesModule.provideDraftsRepository via a proxy that
 * turns a null result into an exception.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IDraftsHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.DraftListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideDraftsRepositoryFactory
    implements Factory<DraftsRepository> {
  private final RepositoriesModule module;

  private final Provider<IDraftsHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<DraftListMapper> mapperProvider;

  public RepositoriesModule_ProvideDraftsRepositoryFactory(
      RepositoriesModule module,
      Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DraftsRepository get() {
    // Delegates to the static path so the factory and direct static callers build the repository
    // the same way; nothing is cached here.
    return provideInstance(module, dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  public static DraftsRepository provideInstance(
      RepositoriesModule module,
      Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    // Providers are resolved in argument order before the module method runs; an exception from
    // any of them means no repository is created.
    return proxyProvideDraftsRepository(
        module, dbProvider.get(), prefsProvider.get(), netProvider.get(), mapperProvider.get());
  }

  public static RepositoriesModule_ProvideDraftsRepositoryFactory create(
      RepositoriesModule module,
      Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    // Creating the factory resolves nothing; dependencies are fetched only when get() is called.
    return new RepositoriesModule_ProvideDraftsRepositoryFactory(
        module, dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  public static DraftsRepository proxyProvideDraftsRepository(
      RepositoriesModule instance,
      IDraftsHelper db,
      SharedPreferencesProvider prefs,
      NetworkProvider net,
      DraftListMapper mapper) {
    // Enforces Dagger's rule that a @Provides method not marked @Nullable must not return null,
    // throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDraftsRepository(db, prefs, net, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
