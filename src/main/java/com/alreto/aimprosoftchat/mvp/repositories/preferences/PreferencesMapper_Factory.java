/*
 * Dagger Factory for PreferencesMapper, which takes no dependencies. create always returns the one
 * shared factory held in INSTANCE, while get and newPreferencesMapper construct a new mapper on
 * every call.
 */
package com.alreto.aimprosoftchat.mvp.repositories.preferences;

import dagger.internal.Factory;

public final class PreferencesMapper_Factory implements Factory<PreferencesMapper> {
  private static final PreferencesMapper_Factory INSTANCE = new PreferencesMapper_Factory();

  @Override
  public PreferencesMapper get() {
    return provideInstance();
  }

  public static PreferencesMapper provideInstance() {
    return new PreferencesMapper();
  }

  public static PreferencesMapper_Factory create() {
    return INSTANCE;
  }

  public static PreferencesMapper newPreferencesMapper() {
    return new PreferencesMapper();
  }
}
