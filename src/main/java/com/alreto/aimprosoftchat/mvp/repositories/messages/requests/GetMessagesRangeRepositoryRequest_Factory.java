/*
 * Builds GetMessagesRangeRepositoryRequest objects for Dagger from a connection-state provider and
 * an API-manager provider. get() resolves both providers on every call and constructs a new
 * request each time. create() only stores providers in a new factory.
 * newGetMessagesRangeRepositoryRequest() takes values that are already resolved. Both paths pass
 * connection state first and the API manager second, matching the constructor.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesRangeRepositoryRequest_Factory implements Factory<GetMessagesRangeRepositoryRequest> {
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public GetMessagesRangeRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public GetMessagesRangeRepositoryRequest get() {
    // Sends the stored providers to the shared static builder.
    return provideInstance(networkConnectionStateProvider, retrofitManagerProvider);
  }

  public static GetMessagesRangeRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // Each get() call resolves both providers afresh, so a provider that hands out new objects
    // gives every request its own dependencies.
    return new GetMessagesRangeRepositoryRequest(
        networkConnectionStateProvider.get(), retrofitManagerProvider.get());
  }

  public static GetMessagesRangeRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // Resolves nothing; it only captures the providers for later get() calls.
    return new GetMessagesRangeRepositoryRequest_Factory(
        networkConnectionStateProvider, retrofitManagerProvider);
  }

  public static GetMessagesRangeRepositoryRequest newGetMessagesRangeRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      RetrofitManager retrofitManager) {
    // Builds from ready values without going through providers.
    return new GetMessagesRangeRepositoryRequest(
        networkConnectionStateProvider, retrofitManager);
  }
}
