/*
 * Builds DraftsRepository instances for Dagger from four providers: a drafts database helper, the
 * shared-preferences provider, the network provider and a draft list mapper. get() resolves each
 * provider and passes the values, in that order, to the repository constructor. create() only
 * wraps the providers in a factory, while newDraftsRepository() skips providers entirely.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IDraftsHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.DraftListMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsRepository_Factory implements Factory<DraftsRepository> {
  private final Provider<IDraftsHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> netProvider;

  private final Provider<DraftListMapper> mapperProvider;

  public DraftsRepository_Factory(Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.netProvider = netProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DraftsRepository get() {
    // Calls every provider on each request, so whether repeated get() calls share dependencies
    // depends on how those providers are scoped.
    return provideInstance(dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  public static DraftsRepository provideInstance(Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    return new DraftsRepository(dbProvider.get(), prefsProvider.get(), netProvider.get(), mapperProvider.get());
  }

  public static DraftsRepository_Factory create(Provider<IDraftsHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider, Provider<NetworkProvider> netProvider,
      Provider<DraftListMapper> mapperProvider) {
    return new DraftsRepository_Factory(dbProvider, prefsProvider, netProvider, mapperProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that already hold the dependencies, so
   * no provider lookup happens.
   */
  public static DraftsRepository newDraftsRepository(IDraftsHelper db,
      SharedPreferencesProvider prefs, NetworkProvider net, DraftListMapper mapper) {
    return new DraftsRepository(db, prefs, net, mapper);
  }
}
