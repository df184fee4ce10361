/*
 * Creates DraftsHelper objects for Dagger, asking the stored provider for the DraftsDao only when
 * get() runs, so nothing is fetched while the factory is being built.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.DraftsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsHelper_Factory implements Factory<DraftsHelper> {
  private final Provider<DraftsDao> daoProvider;

  public DraftsHelper_Factory(Provider<DraftsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DraftsHelper get() {
    return provideInstance(daoProvider);
  }

  public static DraftsHelper provideInstance(Provider<DraftsDao> daoProvider) {
    return new DraftsHelper(daoProvider.get());
  }

  public static DraftsHelper_Factory create(Provider<DraftsDao> daoProvider) {
    return new DraftsHelper_Factory(daoProvider);
  }

  /**
   * Builds a helper straight from a given DAO, with no provider involved.
   */
  public static DraftsHelper newDraftsHelper(DraftsDao dao) {
    return new DraftsHelper(dao);
  }
}
