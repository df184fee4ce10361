/*
 * Dagger factory for MessageLinkMapper, which needs no dependencies: create returns one shared
 * factory, while get, provideInstance and newMessageLinkMapper each build a new mapper on every
 * call.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import dagger.internal.Factory;

public final class MessageLinkMapper_Factory implements Factory<MessageLinkMapper> {
  private static final MessageLinkMapper_Factory INSTANCE = new MessageLinkMapper_Factory();

  @Override
  public MessageLinkMapper get() {
    return provideInstance();
  }

  public static MessageLinkMapper provideInstance() {
    return new MessageLinkMapper();
  }

  public static MessageLinkMapper_Factory create() {
    return INSTANCE;
  }

  public static MessageLinkMapper newMessageLinkMapper() {
    return new MessageLinkMapper();
  }
}
