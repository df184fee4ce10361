/*
 * Supplies ChatPropertyHelper objects to Dagger. create wraps a ChatPropertyDao provider in this
 * factory, and each get() asks that provider for a DAO at call time and builds a fresh helper
 * around it.
 */
package com.alreto.aimprosoftchat.database.room.helpers;

import com.alreto.aimprosoftchat.database.room.dao.ChatPropertyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPropertyHelper_Factory implements Factory<ChatPropertyHelper> {
  private final Provider<ChatPropertyDao> daoProvider;

  public ChatPropertyHelper_Factory(Provider<ChatPropertyDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ChatPropertyHelper get() {
    return provideInstance(daoProvider);
  }

  public static ChatPropertyHelper provideInstance(Provider<ChatPropertyDao> daoProvider) {
    return new ChatPropertyHelper(daoProvider.get());
  }

  public static ChatPropertyHelper_Factory create(Provider<ChatPropertyDao> daoProvider) {
    return new ChatPropertyHelper_Factory(daoProvider);
  }

  /**
   * Takes a ready DAO and skips the provider lookup.
   */
  public static ChatPropertyHelper newChatPropertyHelper(ChatPropertyDao dao) {
    return new ChatPropertyHelper(dao);
  }
}
