/*
 * Supplies CurrentUserRepositoryUseCaseProvider instances to the Dagger graph by holding one
 * Provider per constructor dependency and resolving them on demand. get() delegates to
 * provideInstance, which calls each Provider's get() and passes the results, in constructor order,
 * to a new object. create wraps four Providers into a factory, and
 * newCurrentUserRepositoryUseCaseProvider builds directly from values that are already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserRepositoryUseCaseProvider_Factory implements Factory<CurrentUserRepositoryUseCaseProvider> {
  /**
   * The factory stores Providers rather than their values, so the dependencies are resolved at
   * each get() instead of when the factory is built.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  public CurrentUserRepositoryUseCaseProvider_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.networkProvider = networkProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
  }

  /**
   * Nothing here caches, so each call builds a fresh CurrentUserRepositoryUseCaseProvider and asks
   * all four Providers again.
   */
  @Override
  public CurrentUserRepositoryUseCaseProvider get() {
    return provideInstance(currentUserRepositoryProvider, networkProvider, preferencesRepositoryProvider, draftsRepositoryProvider);
  }

  public static CurrentUserRepositoryUseCaseProvider provideInstance(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    // The arguments follow the constructor's parameter order. Because the four types all differ, a
    // mismatch would not compile.
    return new CurrentUserRepositoryUseCaseProvider(currentUserRepositoryProvider.get(), networkProvider.get(), preferencesRepositoryProvider.get(), draftsRepositoryProvider.get());
  }

  public static CurrentUserRepositoryUseCaseProvider_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    return new CurrentUserRepositoryUseCaseProvider_Factory(currentUserRepositoryProvider, networkProvider, preferencesRepositoryProvider, draftsRepositoryProvider);
  }

  /**
   * Takes no Providers, for callers that already hold the four resolved dependencies.
   */
  public static CurrentUserRepositoryUseCaseProvider newCurrentUserRepositoryUseCaseProvider(
      CurrentUserRepository currentUserRepository,
      NetworkProvider networkProvider,
      PreferencesRepository preferencesRepository,
      DraftsRepository draftsRepository) {
    return new CurrentUserRepositoryUseCaseProvider(currentUserRepository, networkProvider, preferencesRepository, draftsRepository);
  }
}
