/*
 * Hands Dagger a new ReactionsHelper on each get() call, built around a ReactionsDao that the
 * stored provider supplies at that moment rather than when the factory is created.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.ReactionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsHelper_Factory implements Factory<ReactionsHelper> {
  private final Provider<ReactionsDao> daoProvider;

  public ReactionsHelper_Factory(Provider<ReactionsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ReactionsHelper get() {
    return provideInstance(daoProvider);
  }

  public static ReactionsHelper provideInstance(Provider<ReactionsDao> daoProvider) {
    return new ReactionsHelper(daoProvider.get());
  }

  /**
   * Wraps a provider in a factory without fetching a DAO.
   */
  public static ReactionsHelper_Factory create(Provider<ReactionsDao> daoProvider) {
    return new ReactionsHelper_Factory(daoProvider);
  }

  public static ReactionsHelper newReactionsHelper(ReactionsDao dao) {
    return new ReactionsHelper(dao);
  }
}
