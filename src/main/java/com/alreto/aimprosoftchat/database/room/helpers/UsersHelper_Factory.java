/*
 * Gives Dagger UsersHelper objects by pulling a UserDao from the held provider and passing it to
 * the helper's constructor, and every get() repeats both steps.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersHelper_Factory implements Factory<UsersHelper> {
  private final Provider<UserDao> daoProvider;

  public UsersHelper_Factory(Provider<UserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UsersHelper get() {
    return provideInstance(daoProvider);
  }

  public static UsersHelper provideInstance(Provider<UserDao> daoProvider) {
    return new UsersHelper(daoProvider.get());
  }

  public static UsersHelper_Factory create(Provider<UserDao> daoProvider) {
    return new UsersHelper_Factory(daoProvider);
  }

  /**
   * Builds a helper from a DAO the caller passes in directly.
   */
  public static UsersHelper newUsersHelper(UserDao dao) {
    return new UsersHelper(dao);
  }
}
