/*
 * Gives Dagger new MessageLinksHelper instances. get() hands off to the static provideInstance,
 * which reads one MessageLinksDao from the provider and passes it to the helper's constructor.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageLinksHelper_Factory implements Factory<MessageLinksHelper> {
  private final Provider<MessageLinksDao> daoProvider;

  public MessageLinksHelper_Factory(Provider<MessageLinksDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MessageLinksHelper get() {
    return provideInstance(daoProvider);
  }

  /**
   * Being static, this lets code that holds only the provider build a helper without creating a
   * factory.
   */
  public static MessageLinksHelper provideInstance(Provider<MessageLinksDao> daoProvider) {
    return new MessageLinksHelper(daoProvider.get());
  }

  public static MessageLinksHelper_Factory create(Provider<MessageLinksDao> daoProvider) {
    return new MessageLinksHelper_Factory(daoProvider);
  }

  public static MessageLinksHelper newMessageLinksHelper(MessageLinksDao dao) {
    return new MessageLinksHelper(dao);
  }
}
