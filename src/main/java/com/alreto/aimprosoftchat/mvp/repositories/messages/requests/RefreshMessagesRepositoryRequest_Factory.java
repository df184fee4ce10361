/*
 * Builds RefreshMessagesRepositoryRequest objects for Dagger's dependency graph by taking one
 * value from each of four providers and passing them to the constructor. get delegates to the
 * static provideInstance, so lookups through the graph and direct static calls share one
 * construction path. create wraps four providers into a factory, and
 * newRefreshMessagesRepositoryRequest takes values that are already resolved. Nothing is cached
 * here: each get call queries every provider again and constructs a new request object.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshMessagesRepositoryRequest_Factory
    implements Factory<RefreshMessagesRepositoryRequest> {
  /**
   * Providers are stored unresolved and are queried only inside provideInstance, so creating this
   * factory does not create any of the four dependencies.
   */
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<IMessagesHelper> messagesHelperProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<MessageListMapper> mapperProvider;

  public RefreshMessagesRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageListMapper> mapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.messagesHelperProvider = messagesHelperProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RefreshMessagesRepositoryRequest get() {
    // Each call produces a fresh RefreshMessagesRepositoryRequest; whether its dependencies are
    // shared depends on the scope of the providers passed to create.
    return provideInstance(
        networkConnectionStateProvider,
        messagesHelperProvider,
        retrofitManagerProvider,
        mapperProvider);
  }

  public static RefreshMessagesRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageListMapper> mapperProvider) {
    // Argument order must match the constructor: connection state, messages helper, Retrofit
    // manager, then the list mapper.
    return new RefreshMessagesRepositoryRequest(
        networkConnectionStateProvider.get(),
        messagesHelperProvider.get(),
        retrofitManagerProvider.get(),
        mapperProvider.get());
  }

  public static RefreshMessagesRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageListMapper> mapperProvider) {
    return new RefreshMessagesRepositoryRequest_Factory(
        networkConnectionStateProvider,
        messagesHelperProvider,
        retrofitManagerProvider,
        mapperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static RefreshMessagesRepositoryRequest newRefreshMessagesRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IMessagesHelper messagesHelper,
      RetrofitManager retrofitManager,
      MessageListMapper mapper) {
    return new RefreshMessagesRepositoryRequest(
        networkConnectionStateProvider, messagesHelper, retrofitManager, mapper);
  }
}
