/*
 * Builds ObserveMessagesByRoomRepositoryRequest objects for Dagger from three providers:
 * connection state, message database helper and MessageListMapper. get() resolves all three on
 * each call and constructs a new request. create() wraps providers in a factory without resolving
 * them. newObserveMessagesByRoomRepositoryRequest() accepts already resolved values. In every path
 * the arguments go to the constructor as connection state, database helper, then mapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMessagesByRoomRepositoryRequest_Factory implements Factory<ObserveMessagesByRoomRepositoryRequest> {
  /**
   * Provider for the connection-state dependency, passed first to the constructor.
   */
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  /**
   * Provider for the database helper that the request both observes and writes through.
   */
  private final Provider<IMessagesHelper> newRealmMessagesHelperProvider;

  /**
   * Provider for the list mapper that the request hands to its base class.
   */
  private final Provider<MessageListMapper> mapperProvider;

  public ObserveMessagesByRoomRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> newRealmMessagesHelperProvider,
      Provider<MessageListMapper> mapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.newRealmMessagesHelperProvider = newRealmMessagesHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ObserveMessagesByRoomRepositoryRequest get() {
    // Delegates to provideInstance so the instance and static paths build requests the same way.
    return provideInstance(
        networkConnectionStateProvider, newRealmMessagesHelperProvider, mapperProvider);
  }

  public static ObserveMessagesByRoomRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> newRealmMessagesHelperProvider,
      Provider<MessageListMapper> mapperProvider) {
    // Calls each provider's get() once for every request built, in constructor order.
    return new ObserveMessagesByRoomRepositoryRequest(
        networkConnectionStateProvider.get(),
        newRealmMessagesHelperProvider.get(),
        mapperProvider.get());
  }

  public static ObserveMessagesByRoomRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> newRealmMessagesHelperProvider,
      Provider<MessageListMapper> mapperProvider) {
    // Captures the providers only; they are resolved later when get() runs.
    return new ObserveMessagesByRoomRepositoryRequest_Factory(
        networkConnectionStateProvider, newRealmMessagesHelperProvider, mapperProvider);
  }

  public static ObserveMessagesByRoomRepositoryRequest newObserveMessagesByRoomRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IMessagesHelper newRealmMessagesHelper,
      MessageListMapper mapper) {
    // Constructs directly from values the caller supplies, with no provider lookup.
    return new ObserveMessagesByRoomRepositoryRequest(
        networkConnectionStateProvider, newRealmMessagesHelper, mapper);
  }
}
