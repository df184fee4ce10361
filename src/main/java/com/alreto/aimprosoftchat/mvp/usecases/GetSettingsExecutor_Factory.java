/*
 * Builds GetSettingsExecutor objects for Dagger from three providers: the application, the
 * preferences repository and the event saver utility. The factory keeps the providers, and get()
 * hands them to the static provideInstance. That method resolves each provider and passes the
 * results to the constructor in a fixed order. create makes a factory from providers, while
 * newGetSettingsExecutor takes ready objects and skips the providers.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSettingsExecutor_Factory implements Factory<GetSettingsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EventSaverUtils> eventSaverUtilsProvider;

  public GetSettingsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.eventSaverUtilsProvider = eventSaverUtilsProvider;
  }

  @Override
  public GetSettingsExecutor get() {
    // Delegating keeps a single construction path, so the instance call and the static call wire
    // the executor the same way.
    return provideInstance(aimChatApplicationProvider, preferencesRepositoryProvider, eventSaverUtilsProvider);
  }

  public static GetSettingsExecutor provideInstance(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    // Each call resolves all three providers again and constructs a new executor. The providers
    // are not read when the factory is created.
    return new GetSettingsExecutor(aimChatApplicationProvider.get(), preferencesRepositoryProvider.get(), eventSaverUtilsProvider.get());
  }

  public static GetSettingsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    return new GetSettingsExecutor_Factory(aimChatApplicationProvider, preferencesRepositoryProvider, eventSaverUtilsProvider);
  }

  public static GetSettingsExecutor newGetSettingsExecutor(AimChatApplication aimChatApplication,
      PreferencesRepository preferencesRepository, EventSaverUtils eventSaverUtils) {
    return new GetSettingsExecutor(aimChatApplication, preferencesRepository, eventSaverUtils);
  }
}
