/*
 * Dagger Factory that builds a GetNewFirstUnreadMessageRequest from a messages helper and a
 * MessageMapper. get delegates to provideInstance, which calls each provider's get once per build
 * and passes the helper first and the mapper second. create wraps two providers in a new factory,
 * and newGetNewFirstUnreadMessageRequest builds directly from ready instances without providers.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewFirstUnreadMessageRequest_Factory implements Factory<GetNewFirstUnreadMessageRequest> {
  private final Provider<IMessagesHelper> messagesHelperProvider;

  private final Provider<MessageMapper> mapperProvider;

  public GetNewFirstUnreadMessageRequest_Factory(Provider<IMessagesHelper> messagesHelperProvider,
      Provider<MessageMapper> mapperProvider) {
    this.messagesHelperProvider = messagesHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetNewFirstUnreadMessageRequest get() {
    return provideInstance(messagesHelperProvider, mapperProvider);
  }

  public static GetNewFirstUnreadMessageRequest provideInstance(
      Provider<IMessagesHelper> messagesHelperProvider, Provider<MessageMapper> mapperProvider) {
    // The providers are read on every call, not cached, so each built request gets whatever those
    // providers return at that moment.
    return new GetNewFirstUnreadMessageRequest(messagesHelperProvider.get(), mapperProvider.get());
  }

  public static GetNewFirstUnreadMessageRequest_Factory create(
      Provider<IMessagesHelper> messagesHelperProvider, Provider<MessageMapper> mapperProvider) {
    return new GetNewFirstUnreadMessageRequest_Factory(messagesHelperProvider, mapperProvider);
  }

  public static GetNewFirstUnreadMessageRequest newGetNewFirstUnreadMessageRequest(
      IMessagesHelper messagesHelper, MessageMapper mapper) {
    return new GetNewFirstUnreadMessageRequest(messagesHelper, mapper);
  }
}
