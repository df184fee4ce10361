/*
 * Dagger factory for UsersMapper, which needs no dependencies. create always returns the one
 * shared factory instance, yet get and both static builders make a new UsersMapper on every call.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import dagger.internal.Factory;

public final class UsersMapper_Factory implements Factory<UsersMapper> {
  private static final UsersMapper_Factory INSTANCE = new UsersMapper_Factory();

  @Override
  public UsersMapper get() {
    return provideInstance();
  }

  public static UsersMapper provideInstance() {
    return new UsersMapper();
  }

  public static UsersMapper_Factory create() {
    return INSTANCE;
  }

  public static UsersMapper newUsersMapper() {
    return new UsersMapper();
  }
}
