/*
 * Dagger factory for MessageMapper, which needs a MessageLinkMapper and a ReactionsMapper. The two
 * providers are stored at construction, and get forwards them to provideInstance, which resolves
 * both and passes them to the MessageMapper constructor in that order. newMessageMapper takes
 * already-resolved values instead.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.mvp.repositories.reactions.ReactionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  private final Provider<MessageLinkMapper> messageLinkMapperProvider;

  private final Provider<ReactionsMapper> reactionsMapperProvider;

  public MessageMapper_Factory(Provider<MessageLinkMapper> messageLinkMapperProvider,
      Provider<ReactionsMapper> reactionsMapperProvider) {
    this.messageLinkMapperProvider = messageLinkMapperProvider;
    this.reactionsMapperProvider = reactionsMapperProvider;
  }

  @Override
  public MessageMapper get() {
    return provideInstance(messageLinkMapperProvider, reactionsMapperProvider);
  }

  public static MessageMapper provideInstance(Provider<MessageLinkMapper> messageLinkMapperProvider,
      Provider<ReactionsMapper> reactionsMapperProvider) {
    // The link mapper is resolved before the reactions mapper; if either provider throws, no
    // MessageMapper is created.
    return new MessageMapper(messageLinkMapperProvider.get(), reactionsMapperProvider.get());
  }

  public static MessageMapper_Factory create(Provider<MessageLinkMapper> messageLinkMapperProvider,
      Provider<ReactionsMapper> reactionsMapperProvider) {
    return new MessageMapper_Factory(messageLinkMapperProvider, reactionsMapperProvider);
  }

  public static MessageMapper newMessageMapper(MessageLinkMapper messageLinkMapper,
      ReactionsMapper reactionsMapper) {
    return new MessageMapper(messageLinkMapper, reactionsMapper);
  }
}
