/*
 * Supplies RoomsHelper instances to Dagger, each built from a RoomDao fetched through the stored
 * provider every time get() is called.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.RoomDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsHelper_Factory implements Factory<RoomsHelper> {
  private final Provider<RoomDao> daoProvider;

  public RoomsHelper_Factory(Provider<RoomDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomsHelper get() {
    return provideInstance(daoProvider);
  }

  /**
   * Reads the DAO from the provider once per call, then builds the helper with it.
   */
  public static RoomsHelper provideInstance(Provider<RoomDao> daoProvider) {
    return new RoomsHelper(daoProvider.get());
  }

  public static RoomsHelper_Factory create(Provider<RoomDao> daoProvider) {
    return new RoomsHelper_Factory(daoProvider);
  }

  public static RoomsHelper newRoomsHelper(RoomDao dao) {
    return new RoomsHelper(dao);
  }
}
