/*
 * Builds LocalDataClearerImpl instances for Dagger. It holds one Provider for each of the five
 * constructor dependencies and resolves them only when an instance is built. get() delegates to
 * provideInstance, which pulls a value from every provider and calls the constructor, so each
 * get() returns a new object with no caching here. create wraps a set of providers in a new
 * factory. newLocalDataClearerImpl skips the providers and constructs directly from dependencies
 * that are already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import com.alreto.aimprosoftchat.database.room.ILocalDatabase;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataClearerImpl_Factory implements Factory<LocalDataClearerImpl> {
  /**
   * The providers are stored unresolved; no dependency is fetched when the factory is built.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ILocalDatabase> localDatabaseProvider;

  public LocalDataClearerImpl_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ILocalDatabase> localDatabaseProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.networkProvider = networkProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public LocalDataClearerImpl get() {
    // Each call builds a fresh LocalDataClearerImpl, so two calls give two objects, each with its
    // own RequestExecutor.
    return provideInstance(preferencesRepositoryProvider, chatroomsRepositoryProvider, draftsRepositoryProvider, networkProvider, localDatabaseProvider);
  }

  public static LocalDataClearerImpl provideInstance(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<ILocalDatabase> localDatabaseProvider) {
    // The values are pulled in the constructor's parameter order: preferences, chatrooms, drafts,
    // network, database. Each has a distinct type, so a mismatched order would not compile.
    return new LocalDataClearerImpl(preferencesRepositoryProvider.get(), chatroomsRepositoryProvider.get(), draftsRepositoryProvider.get(), networkProvider.get(), localDatabaseProvider.get());
  }

  public static LocalDataClearerImpl_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<ILocalDatabase> localDatabaseProvider) {
    // Only stores the providers; no instance is built until get() is called.
    return new LocalDataClearerImpl_Factory(preferencesRepositoryProvider, chatroomsRepositoryProvider, draftsRepositoryProvider, networkProvider, localDatabaseProvider);
  }

  public static LocalDataClearerImpl newLocalDataClearerImpl(
      PreferencesRepository preferencesRepository, ChatroomsRepository chatroomsRepository,
      DraftsRepository draftsRepository, NetworkProvider networkProvider,
      ILocalDatabase localDatabase) {
    // Bypasses the providers entirely; the caller supplies all five dependencies directly.
    return new LocalDataClearerImpl(preferencesRepository, chatroomsRepository, draftsRepository, networkProvider, localDatabase);
  }
}
