/*
 * Supplies RoomSettingsMapper objects to Dagger. The mapper has no dependencies, so one shared
 * factory object serves every caller.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

public final class RoomSettingsMapper_Factory implements Factory<RoomSettingsMapper> {
  /**
   * Holds no state, so create() can return this same object each time.
   */
  private static final RoomSettingsMapper_Factory INSTANCE = new RoomSettingsMapper_Factory();

  @Override
  public RoomSettingsMapper get() {
    return provideInstance();
  }

  public static RoomSettingsMapper provideInstance() {
    return new RoomSettingsMapper();
  }

  public static RoomSettingsMapper_Factory create() {
    return INSTANCE;
  }

  public static RoomSettingsMapper newRoomSettingsMapper() {
    return new RoomSettingsMapper();
  }
}
