/*
 * Assembles AdditionalDataRepository for Dagger from five dependencies: an
 * AdditionalDataCountHelper, shared preferences, network access, and the list and single-count
 * mappers. The factory stores only providers. get() resolves each provider in a fixed order and
 * passes the results straight to the repository constructor. create() wraps providers, while
 * newAdditionalDataRepository takes objects that are already built.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import com.alreto.aimprosoftchat.database.room.helpers.AdditionalDataCountHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalDataRepository_Factory implements Factory<AdditionalDataRepository> {
  private final Provider<AdditionalDataCountHelper> dbProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<AdditionalDataListMapper> listMapperProvider;

  private final Provider<AdditionalDataCountMapper> mapperProvider;

  public AdditionalDataRepository_Factory(Provider<AdditionalDataCountHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<AdditionalDataListMapper> listMapperProvider,
      Provider<AdditionalDataCountMapper> mapperProvider) {
    // Only the providers are kept here. Nothing is resolved until get() runs, so none of the
    // dependencies has to exist yet when the factory is constructed.
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.listMapperProvider = listMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    return provideInstance(dbProvider, prefsProvider, networkProvider, listMapperProvider, mapperProvider);
  }

  public static AdditionalDataRepository provideInstance(
      Provider<AdditionalDataCountHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<AdditionalDataListMapper> listMapperProvider,
      Provider<AdditionalDataCountMapper> mapperProvider) {
    // Each provider's get() is called from left to right on every build, so each call yields a new
    // repository. If any provider throws, no repository is created. Argument order must match the
    // repository constructor's parameter order, because the helper, preferences, network and two
    // mapper arguments are passed by position.
    return new AdditionalDataRepository(dbProvider.get(), prefsProvider.get(), networkProvider.get(), listMapperProvider.get(), mapperProvider.get());
  }

  public static AdditionalDataRepository_Factory create(
      Provider<AdditionalDataCountHelper> dbProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<AdditionalDataListMapper> listMapperProvider,
      Provider<AdditionalDataCountMapper> mapperProvider) {
    return new AdditionalDataRepository_Factory(dbProvider, prefsProvider, networkProvider, listMapperProvider, mapperProvider);
  }

  public static AdditionalDataRepository newAdditionalDataRepository(
      AdditionalDataCountHelper db, SharedPreferencesProvider prefs, NetworkProvider networkProvider,
      AdditionalDataListMapper listMapper, AdditionalDataCountMapper mapper) {
    return new AdditionalDataRepository(db, prefs, networkProvider, listMapper, mapper);
  }
}
