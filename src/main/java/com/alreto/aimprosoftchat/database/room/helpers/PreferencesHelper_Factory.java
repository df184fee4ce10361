/*
 * Produces PreferencesHelper instances for Dagger. provideInstance takes a PreferencesDao from the
 * held provider and passes it to the helper's constructor, and get() repeats this on every call,
 * so helpers are not cached here.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<PreferencesDao> daoProvider;

  public PreferencesHelper_Factory(Provider<PreferencesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(daoProvider);
  }

  public static PreferencesHelper provideInstance(Provider<PreferencesDao> daoProvider) {
    return new PreferencesHelper(daoProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<PreferencesDao> daoProvider) {
    return new PreferencesHelper_Factory(daoProvider);
  }

  /**
   * Builds a helper directly for a caller that already holds a DAO.
   */
  public static PreferencesHelper newPreferencesHelper(PreferencesDao dao) {
    return new PreferencesHelper(dao);
  }
}
