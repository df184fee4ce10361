/*
 * Supplies GetLDAPSettingsExecutor objects through Dagger's Factory interface, holding one
 * provider for the application and one for PreferencesRepository. get() passes both to
 * provideInstance, which resolves them in the order application then repository and constructs a
 * new executor. create builds a factory from the two providers, and newGetLDAPSettingsExecutor
 * constructs an executor from already resolved objects.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLDAPSettingsExecutor_Factory implements Factory<GetLDAPSettingsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public GetLDAPSettingsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetLDAPSettingsExecutor get() {
    return provideInstance(aimChatApplicationProvider, preferencesRepositoryProvider);
  }

  public static GetLDAPSettingsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Both providers are resolved on every call, so the executor receives whatever repository
    // instance the graph binds at that moment; this factory holds no instance of its own.
    return new GetLDAPSettingsExecutor(aimChatApplicationProvider.get(), preferencesRepositoryProvider.get());
  }

  public static GetLDAPSettingsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GetLDAPSettingsExecutor_Factory(aimChatApplicationProvider, preferencesRepositoryProvider);
  }

  public static GetLDAPSettingsExecutor newGetLDAPSettingsExecutor(
      AimChatApplication aimChatApplication, PreferencesRepository preferencesRepository) {
    return new GetLDAPSettingsExecutor(aimChatApplication, preferencesRepository);
  }
}
