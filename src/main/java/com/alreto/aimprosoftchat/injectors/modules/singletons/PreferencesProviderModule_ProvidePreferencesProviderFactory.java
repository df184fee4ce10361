/*
 * Supplies SharedPreferencesProvider objects to Dagger through
 * PreferencesProviderModule.providePreferencesProvider. get() hands the stored module and
 * AimChatApplication provider to provideInstance, which resolves the application and passes it to
 * the proxy method. That method calls the module and turns a null result into a
 * NullPointerException. The factory holds no instance, so each get() constructs a new
 * SharedPreferencesProvider through the module.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProviderModule_ProvidePreferencesProviderFactory implements Factory<SharedPreferencesProvider> {
  private final PreferencesProviderModule module;

  private final Provider<AimChatApplication> appProvider;

  /**
   * Both arguments are stored unchecked; a null module fails only when get() first reaches the
   * proxy method's call on it.
   */
  public PreferencesProviderModule_ProvidePreferencesProviderFactory(PreferencesProviderModule module, Provider<AimChatApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideInstance(module, appProvider);
  }

  public static SharedPreferencesProvider provideInstance(PreferencesProviderModule module, Provider<AimChatApplication> appProvider) {
    return proxyProvidePreferencesProvider(module, appProvider.get());
  }

  public static PreferencesProviderModule_ProvidePreferencesProviderFactory create(PreferencesProviderModule module, Provider<AimChatApplication> appProvider) {
    return new PreferencesProviderModule_ProvidePreferencesProviderFactory(module, appProvider);
  }

  public static SharedPreferencesProvider proxyProvidePreferencesProvider(PreferencesProviderModule instance, AimChatApplication app) {
    return Preconditions.checkNotNull(instance.providePreferencesProvider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
