/*
 * Lets Dagger obtain MessagesHelper objects through a Provider of MessageDao. The provider is
 * stored at construction and asked again on every get(), and each call produces a separate helper.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesHelper_Factory implements Factory<MessagesHelper> {
  private final Provider<MessageDao> daoProvider;

  public MessagesHelper_Factory(Provider<MessageDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MessagesHelper get() {
    return provideInstance(daoProvider);
  }

  public static MessagesHelper provideInstance(Provider<MessageDao> daoProvider) {
    return new MessagesHelper(daoProvider.get());
  }

  public static MessagesHelper_Factory create(Provider<MessageDao> daoProvider) {
    return new MessagesHelper_Factory(daoProvider);
  }

  /**
   * Builds a helper from a DAO the caller already has, skipping the provider.
   */
  public static MessagesHelper newMessagesHelper(MessageDao dao) {
    return new MessagesHelper(dao);
  }
}
