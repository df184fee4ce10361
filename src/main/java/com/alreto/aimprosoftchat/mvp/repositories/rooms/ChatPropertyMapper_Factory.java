/*
 * Supplies ChatPropertyMapper objects to Dagger. The mapper needs no dependencies, so a single
 * shared factory serves all callers.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

public final class ChatPropertyMapper_Factory implements Factory<ChatPropertyMapper> {
  /**
   * Holds no state, so create() returns this same object every time.
   */
  private static final ChatPropertyMapper_Factory INSTANCE = new ChatPropertyMapper_Factory();

  @Override
  public ChatPropertyMapper get() {
    return provideInstance();
  }

  public static ChatPropertyMapper provideInstance() {
    return new ChatPropertyMapper();
  }

  public static ChatPropertyMapper_Factory create() {
    return INSTANCE;
  }

  public static ChatPropertyMapper newChatPropertyMapper() {
    return new ChatPropertyMapper();
  }
}
