/*
 * Builds RoomListMapper objects for Dagger by taking a RoomsMapper from the stored provider on
 * each get() and handing it to the list mapper's constructor.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomListMapper_Factory implements Factory<RoomListMapper> {
  private final Provider<RoomsMapper> mapperProvider;

  public RoomListMapper_Factory(Provider<RoomsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RoomListMapper get() {
    return provideInstance(mapperProvider);
  }

  public static RoomListMapper provideInstance(Provider<RoomsMapper> mapperProvider) {
    // The provider decides whether the RoomsMapper is shared or fresh. This factory adds no
    // caching of its own.
    return new RoomListMapper(mapperProvider.get());
  }

  public static RoomListMapper_Factory create(Provider<RoomsMapper> mapperProvider) {
    return new RoomListMapper_Factory(mapperProvider);
  }

  public static RoomListMapper newRoomListMapper(RoomsMapper mapper) {
    return new RoomListMapper(mapper);
  }
}
