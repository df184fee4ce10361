/*
 * Builds LogoutUseCaseProvider instances for Dagger. The factory keeps one Provider for each of
 * the three constructor dependencies. get() goes through provideInstance, which resolves every
 * provider and calls the constructor, so each call yields a new LogoutUseCaseProvider. create
 * wraps the providers in a factory, and newLogoutUseCaseProvider constructs directly from resolved
 * values.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCaseProvider_Factory implements Factory<LogoutUseCaseProvider> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Whatever this provider yields on each call is what the built LogoutUseCaseProvider hands to
   * LogoutUseCase.
   */
  private final Provider<LocalDataClearerImpl> localDataClearerProvider;

  public LogoutUseCaseProvider_Factory(Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocalDataClearerImpl> localDataClearerProvider) {
    this.networkProvider = networkProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.localDataClearerProvider = localDataClearerProvider;
  }

  @Override
  public LogoutUseCaseProvider get() {
    return provideInstance(networkProvider, currentUserRepositoryProvider, localDataClearerProvider);
  }

  public static LogoutUseCaseProvider provideInstance(Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocalDataClearerImpl> localDataClearerProvider) {
    // Resolves the providers in constructor order: network, current user, then local data clearer.
    return new LogoutUseCaseProvider(networkProvider.get(), currentUserRepositoryProvider.get(), localDataClearerProvider.get());
  }

  public static LogoutUseCaseProvider_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocalDataClearerImpl> localDataClearerProvider) {
    // Stores the providers without resolving them.
    return new LogoutUseCaseProvider_Factory(networkProvider, currentUserRepositoryProvider, localDataClearerProvider);
  }

  public static LogoutUseCaseProvider newLogoutUseCaseProvider(NetworkProvider networkProvider,
      CurrentUserRepository currentUserRepository, LocalDataClearerImpl localDataClearer) {
    return new LogoutUseCaseProvider(networkProvider, currentUserRepository, localDataClearer);
  }
}
