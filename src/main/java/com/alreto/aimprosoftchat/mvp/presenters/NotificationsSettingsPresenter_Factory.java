/*
 * Builds NotificationsSettingsPresenter instances from six providers, one for each constructor
 * dependency. An instance keeps the providers and resolves every one again on each get(), so each
 * call builds a new presenter with whatever those providers return at that moment. The static
 * create method builds the factory itself, provideInstance resolves a given set of providers, and
 * newNotificationsSettingsPresenter takes already-resolved dependencies. Every path ends in the
 * same presenter constructor, so the argument order here must follow that constructor's parameter
 * order.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPNotificationsSettingsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsPresenter_Factory implements Factory<NotificationsSettingsPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() or provideInstance runs.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<MVPNotificationsSettingsView> settingsViewProvider;

  private final Provider<PreferencesRepository> mPreferencesProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  public NotificationsSettingsPresenter_Factory(Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<MVPNotificationsSettingsView> settingsViewProvider, Provider<PreferencesRepository> mPreferencesProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<NetworkProvider> networkProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.settingsViewProvider = settingsViewProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public NotificationsSettingsPresenter get() {
    // Delegates to the static path so that instance and static creation share one construction
    // route.
    return provideInstance(chatroomsRepositoryProvider, currentUserRepositoryProvider, settingsViewProvider, mPreferencesProvider, observeCurrentUserUseCaseProvider, networkProvider);
  }

  public static NotificationsSettingsPresenter provideInstance(Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<MVPNotificationsSettingsView> settingsViewProvider, Provider<PreferencesRepository> mPreferencesProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<NetworkProvider> networkProvider) {
    // Arguments are passed in the presenter's constructor order (chatrooms, current user, view,
    // preferences, use case, network), which differs from the order of the superclass call inside
    // that constructor.
    return new NotificationsSettingsPresenter(chatroomsRepositoryProvider.get(), currentUserRepositoryProvider.get(), settingsViewProvider.get(), mPreferencesProvider.get(), observeCurrentUserUseCaseProvider.get(), networkProvider.get());
  }

  public static NotificationsSettingsPresenter_Factory create(Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<MVPNotificationsSettingsView> settingsViewProvider, Provider<PreferencesRepository> mPreferencesProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<NetworkProvider> networkProvider) {
    return new NotificationsSettingsPresenter_Factory(chatroomsRepositoryProvider, currentUserRepositoryProvider, settingsViewProvider, mPreferencesProvider, observeCurrentUserUseCaseProvider, networkProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the dependencies.
   */
  public static NotificationsSettingsPresenter newNotificationsSettingsPresenter(ChatroomsRepository chatroomsRepository, CurrentUserRepository currentUserRepository, MVPNotificationsSettingsView settingsView, PreferencesRepository mPreferences, ObserveCurrentUserUseCase observeCurrentUserUseCase, NetworkProvider network) {
    return new NotificationsSettingsPresenter(chatroomsRepository, currentUserRepository, settingsView, mPreferences, observeCurrentUserUseCase, network);
  }
}
