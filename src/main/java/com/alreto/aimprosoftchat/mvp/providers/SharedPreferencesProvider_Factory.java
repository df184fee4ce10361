/*
 * Builds SharedPreferencesProvider instances for Dagger from a Provider of the application. get()
 * and provideInstance ask the provider for the application and construct a new instance on every
 * call. create only wraps the provider, and newSharedPreferencesProvider takes an application
 * already in hand.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<AimChatApplication> appProvider;

  public SharedPreferencesProvider_Factory(Provider<AimChatApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideInstance(appProvider);
  }

  public static SharedPreferencesProvider provideInstance(Provider<AimChatApplication> appProvider) {
    return new SharedPreferencesProvider(appProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<AimChatApplication> appProvider) {
    return new SharedPreferencesProvider_Factory(appProvider);
  }

  public static SharedPreferencesProvider newSharedPreferencesProvider(AimChatApplication app) {
    return new SharedPreferencesProvider(app);
  }
}
