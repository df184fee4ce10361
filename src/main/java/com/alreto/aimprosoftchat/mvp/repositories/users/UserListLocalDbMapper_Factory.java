/*
 * Dagger factory that builds UserListLocalDbMapper objects, pulling the UsersMapper they need from
 * the wrapped provider.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListLocalDbMapper_Factory implements Factory<UserListLocalDbMapper> {
  private final Provider<UsersMapper> mapperProvider;

  public UserListLocalDbMapper_Factory(Provider<UsersMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserListLocalDbMapper get() {
    // Each get call makes a fresh mapper and asks the provider again, so any sharing of
    // UsersMapper depends only on the provider's scope.
    return provideInstance(mapperProvider);
  }

  public static UserListLocalDbMapper provideInstance(Provider<UsersMapper> mapperProvider) {
    return new UserListLocalDbMapper(mapperProvider.get());
  }

  public static UserListLocalDbMapper_Factory create(Provider<UsersMapper> mapperProvider) {
    return new UserListLocalDbMapper_Factory(mapperProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a UsersMapper.
   */
  public static UserListLocalDbMapper newUserListLocalDbMapper(UsersMapper mapper) {
    return new UserListLocalDbMapper(mapper);
  }
}
