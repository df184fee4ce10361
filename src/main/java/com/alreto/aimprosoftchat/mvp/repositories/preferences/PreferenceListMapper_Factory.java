/*
 * Dagger Factory that produces a PreferenceListMapper wrapped around a PreferencesMapper. Each get
 * call goes through provideInstance, which asks the stored provider for a mapper and wraps it in a
 * new list mapper. create wraps a provider in a new factory, and newPreferenceListMapper skips
 * providers and takes a ready mapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceListMapper_Factory implements Factory<PreferenceListMapper> {
  private final Provider<PreferencesMapper> mapperProvider;

  public PreferenceListMapper_Factory(Provider<PreferencesMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PreferenceListMapper get() {
    return provideInstance(mapperProvider);
  }

  public static PreferenceListMapper provideInstance(Provider<PreferencesMapper> mapperProvider) {
    return new PreferenceListMapper(mapperProvider.get());
  }

  public static PreferenceListMapper_Factory create(Provider<PreferencesMapper> mapperProvider) {
    return new PreferenceListMapper_Factory(mapperProvider);
  }

  public static PreferenceListMapper newPreferenceListMapper(PreferencesMapper mapper) {
    return new PreferenceListMapper(mapper);
  }
}
