/*
 * Serves the String bound under the "baseUrl" qualifier: get() fetches the preferences provider
 * and passes it to NetworkModule.providesBaseUrl, which builds the server address from the stored
 * team name.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  public NetworkModule_ProvidesBaseUrlFactory(NetworkModule module,
      Provider<SharedPreferencesProvider> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public String get() {
    // No caching: each get() rereads preferences through the module, so a team name saved between
    // two calls yields two different addresses.
    return provideInstance(module, prefsProvider);
  }

  public static String provideInstance(NetworkModule module,
      Provider<SharedPreferencesProvider> prefsProvider) {
    return proxyProvidesBaseUrl(module, prefsProvider.get());
  }

  public static NetworkModule_ProvidesBaseUrlFactory create(NetworkModule module,
      Provider<SharedPreferencesProvider> prefsProvider) {
    return new NetworkModule_ProvidesBaseUrlFactory(module, prefsProvider);
  }

  public static String proxyProvidesBaseUrl(NetworkModule instance,
      SharedPreferencesProvider prefs) {
    // Rejects a null address from the module with NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.providesBaseUrl(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
