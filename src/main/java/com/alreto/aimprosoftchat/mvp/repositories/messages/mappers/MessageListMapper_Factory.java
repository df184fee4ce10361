/*
 * Dagger factory that builds a MessageListMapper from a MessageMapper provider; get resolves the
 * provider on every call, so each list mapper receives whatever MessageMapper the provider yields
 * at that moment.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListMapper_Factory implements Factory<MessageListMapper> {
  private final Provider<MessageMapper> mapperProvider;

  public MessageListMapper_Factory(Provider<MessageMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MessageListMapper get() {
    return provideInstance(mapperProvider);
  }

  public static MessageListMapper provideInstance(Provider<MessageMapper> mapperProvider) {
    return new MessageListMapper(mapperProvider.get());
  }

  public static MessageListMapper_Factory create(Provider<MessageMapper> mapperProvider) {
    return new MessageListMapper_Factory(mapperProvider);
  }

  /**
   * Builds directly from an already-resolved MessageMapper and bypasses the provider entirely.
   */
  public static MessageListMapper newMessageListMapper(MessageMapper mapper) {
    return new MessageListMapper(mapper);
  }
}
