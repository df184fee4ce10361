/*
 * Builds RoomSettingsHelper objects on demand for Dagger. The factory keeps a RoomSettingsDao
 * provider, and get() passes it to provideInstance, which fetches the DAO and builds the helper,
 * with no caching between calls.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.RoomSettingsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSettingsHelper_Factory implements Factory<RoomSettingsHelper> {
  private final Provider<RoomSettingsDao> daoProvider;

  public RoomSettingsHelper_Factory(Provider<RoomSettingsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomSettingsHelper get() {
    return provideInstance(daoProvider);
  }

  public static RoomSettingsHelper provideInstance(Provider<RoomSettingsDao> daoProvider) {
    return new RoomSettingsHelper(daoProvider.get());
  }

  public static RoomSettingsHelper_Factory create(Provider<RoomSettingsDao> daoProvider) {
    return new RoomSettingsHelper_Factory(daoProvider);
  }

  /**
   * Skips the provider and builds a helper from the given DAO.
   */
  public static RoomSettingsHelper newRoomSettingsHelper(RoomSettingsDao dao) {
    return new RoomSettingsHelper(dao);
  }
}
