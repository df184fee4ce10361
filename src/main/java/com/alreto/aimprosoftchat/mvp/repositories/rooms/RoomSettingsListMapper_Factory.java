/*
 * Builds RoomSettingsListMapper objects for Dagger. Each get() fetches a RoomSettingsMapper from
 * the stored provider and wraps it in a new list mapper. Providers come in through create(), while
 * newRoomSettingsListMapper accepts a mapper that is already built.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSettingsListMapper_Factory implements Factory<RoomSettingsListMapper> {
  /**
   * Resolved lazily on every build, never when the factory is constructed.
   */
  private final Provider<RoomSettingsMapper> roomSettingsMapperProvider;

  public RoomSettingsListMapper_Factory(Provider<RoomSettingsMapper> roomSettingsMapperProvider) {
    this.roomSettingsMapperProvider = roomSettingsMapperProvider;
  }

  @Override
  public RoomSettingsListMapper get() {
    return provideInstance(roomSettingsMapperProvider);
  }

  public static RoomSettingsListMapper provideInstance(
      Provider<RoomSettingsMapper> roomSettingsMapperProvider) {
    return new RoomSettingsListMapper(roomSettingsMapperProvider.get());
  }

  public static RoomSettingsListMapper_Factory create(
      Provider<RoomSettingsMapper> roomSettingsMapperProvider) {
    return new RoomSettingsListMapper_Factory(roomSettingsMapperProvider);
  }

  public static RoomSettingsListMapper newRoomSettingsListMapper(
      RoomSettingsMapper roomSettingsMapper) {
    return new RoomSettingsListMapper(roomSettingsMapper);
  }
}
