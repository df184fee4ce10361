/*
 * Supplies GetMessagesPageRepositoryRequest objects to Dagger's dependency graph by resolving four
 * providers and passing the results to the constructor. get goes through the static
 * provideInstance, which is the single construction path for graph lookups. create builds the
 * factory from providers, and newGetMessagesPageRepositoryRequest builds directly from resolved
 * values. Nothing is cached, so every get call asks each provider again and returns a new request
 * object.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessagesPageLocalMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesPageRepositoryRequest_Factory
    implements Factory<GetMessagesPageRepositoryRequest> {
  /**
   * All four providers are kept unresolved until provideInstance runs, so building the factory
   * creates none of the dependencies.
   */
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<IMessagesHelper> messagesHelperProvider;

  private final Provider<MessagesPageLocalMapper> mapperProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetMessagesPageRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<MessagesPageLocalMapper> mapperProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.messagesHelperProvider = messagesHelperProvider;
    this.mapperProvider = mapperProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetMessagesPageRepositoryRequest get() {
    return provideInstance(
        networkConnectionStateProvider,
        messagesHelperProvider,
        mapperProvider,
        retrofitManagerProvider);
  }

  public static GetMessagesPageRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<MessagesPageLocalMapper> mapperProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // Arguments follow the constructor order: connection state, messages helper, local page
    // mapper, then Retrofit manager. Here the mapper comes third, unlike in
    // RefreshMessagesRepositoryRequest_Factory, so copying argument lists between the two
    // factories needs care.
    return new GetMessagesPageRepositoryRequest(
        networkConnectionStateProvider.get(),
        messagesHelperProvider.get(),
        mapperProvider.get(),
        retrofitManagerProvider.get());
  }

  public static GetMessagesPageRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> messagesHelperProvider,
      Provider<MessagesPageLocalMapper> mapperProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new GetMessagesPageRepositoryRequest_Factory(
        networkConnectionStateProvider,
        messagesHelperProvider,
        mapperProvider,
        retrofitManagerProvider);
  }

  public static GetMessagesPageRepositoryRequest newGetMessagesPageRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IMessagesHelper messagesHelper,
      MessagesPageLocalMapper mapper,
      RetrofitManager retrofitManager) {
    // Uses the same argument order as provideInstance but with dependencies that are already
    // resolved.
    return new GetMessagesPageRepositoryRequest(
        networkConnectionStateProvider, messagesHelper, mapper, retrofitManager);
  }
}
