/*
 * A Dagger Factory for the settings presenter: it keeps one Provider for each of the presenter's
 * twelve constructor dependencies and, on get(), resolves every provider and calls the
 * constructor. create builds the factory from the providers, provideInstance does the
 * resolve-and-construct step, and newSettingsActivityPresenterImpl constructs directly from values
 * that are already resolved. The argument order in each method matches the presenter's constructor
 * exactly, so adding, removing or reordering a constructor parameter means changing every method
 * here the same way.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.fingerprint.FingerprintHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsActivityPresenterImpl_Factory implements Factory<SettingsActivityPresenterImpl> {
  private final Provider<FingerprintHelper> fingerprintHelperProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ApplicationUtils> applicationUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider of the SharedPreferencesProvider type, not the
   * preferences provider itself.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  /**
   * A Provider wrapping NetworkProvider; the presenter receives the value it resolves.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores the providers, with no resolution here; nothing is fetched until get() is called.
   */
  public SettingsActivityPresenterImpl_Factory(
      Provider<FingerprintHelper> fingerprintHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider) {
    this.fingerprintHelperProvider = fingerprintHelperProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.applicationUtilsProvider = applicationUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * The factory caches nothing, so every call builds a new presenter; whether the dependencies are
   * shared depends on what each provider returns.
   */
  @Override
  public SettingsActivityPresenterImpl get() {
    // Delegates to the static method, so both paths create the presenter the same way.
    return provideInstance(
        fingerprintHelperProvider,
        chatroomsRepositoryProvider,
        applicationUtilsProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        logoutUseCaseProvider,
        preferencesRepositoryProvider,
        sharedPreferencesProvider,
        aimChatApplicationProvider,
        observeCurrentUserUseCaseProvider,
        networkProvider,
        resourceUtilsProvider);
  }

  /**
   * Calls get() on each provider in constructor order, and the results go straight into the
   * constructor; an exception from any provider stops construction.
   */
  public static SettingsActivityPresenterImpl provideInstance(
      Provider<FingerprintHelper> fingerprintHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider) {
    // The resolved values are passed positionally, so two providers of swapped types would fail to
    // compile, but the order still has to match the constructor's parameter list.
    return new SettingsActivityPresenterImpl(
        fingerprintHelperProvider.get(),
        chatroomsRepositoryProvider.get(),
        applicationUtilsProvider.get(),
        currentUserRepositoryProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        logoutUseCaseProvider.get(),
        preferencesRepositoryProvider.get(),
        sharedPreferencesProvider.get(),
        aimChatApplicationProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        networkProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the twelve providers in a new factory, with no validation of the
   * arguments.
   */
  public static SettingsActivityPresenterImpl_Factory create(
      Provider<FingerprintHelper> fingerprintHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider) {
    // The same argument order as the constructor above; the providers are stored, not resolved.
    return new SettingsActivityPresenterImpl_Factory(
        fingerprintHelperProvider,
        chatroomsRepositoryProvider,
        applicationUtilsProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        logoutUseCaseProvider,
        preferencesRepositoryProvider,
        sharedPreferencesProvider,
        aimChatApplicationProvider,
        observeCurrentUserUseCaseProvider,
        networkProvider,
        resourceUtilsProvider);
  }

  /**
   * Builds a presenter from instances that are already resolved, bypassing the providers.
   */
  public static SettingsActivityPresenterImpl newSettingsActivityPresenterImpl(
      FingerprintHelper fingerprintHelper,
      ChatroomsRepository chatroomsRepository,
      ApplicationUtils applicationUtils,
      CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      LogoutUseCase logoutUseCase,
      PreferencesRepository preferencesRepository,
      SharedPreferencesProvider sharedPreferencesProvider,
      AimChatApplication aimChatApplication,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      NetworkProvider networkProvider,
      ResourceUtils resourceUtils) {
    // Passes the arguments through unchanged, in the constructor's order.
    return new SettingsActivityPresenterImpl(
        fingerprintHelper,
        chatroomsRepository,
        applicationUtils,
        currentUserRepository,
        getCachedUserByIdUseCase,
        logoutUseCase,
        preferencesRepository,
        sharedPreferencesProvider,
        aimChatApplication,
        observeCurrentUserUseCase,
        networkProvider,
        resourceUtils);
  }
}
