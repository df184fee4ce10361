/*
 * Builds RoomsMapper objects for Dagger. Each one depends on a UsersMapper from the users package,
 * which the stored provider supplies when get() runs.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsMapper_Factory implements Factory<RoomsMapper> {
  private final Provider<UsersMapper> usersMapperProvider;

  public RoomsMapper_Factory(Provider<UsersMapper> usersMapperProvider) {
    this.usersMapperProvider = usersMapperProvider;
  }

  @Override
  public RoomsMapper get() {
    return provideInstance(usersMapperProvider);
  }

  public static RoomsMapper provideInstance(Provider<UsersMapper> usersMapperProvider) {
    // The provider is queried per build, so every call makes a new RoomsMapper, even if the
    // UsersMapper behind it is shared.
    return new RoomsMapper(usersMapperProvider.get());
  }

  public static RoomsMapper_Factory create(Provider<UsersMapper> usersMapperProvider) {
    return new RoomsMapper_Factory(usersMapperProvider);
  }

  public static RoomsMapper newRoomsMapper(UsersMapper usersMapper) {
    return new RoomsMapper(usersMapper);
  }
}
