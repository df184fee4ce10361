/*
 * Builds GetMessageRepositoryRequest objects for Dagger from four providers: connection state,
 * message database helper, API manager and message mapper. get() resolves every provider on each
 * call and passes the values to the constructor, so each call returns a new request object.
 * create() only bundles providers into a factory. newGetMessageRepositoryRequest() builds a
 * request from values the caller has already resolved. Every path passes the arguments in the
 * constructor's order.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessageRepositoryRequest_Factory implements Factory<GetMessageRepositoryRequest> {
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<IMessagesHelper> realmMessagesHelperProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<MessageMapper> mapperProvider;

  public GetMessageRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> realmMessagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageMapper> mapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.realmMessagesHelperProvider = realmMessagesHelperProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Sends the four stored providers to provideInstance, so the instance path and the static path
   * share one construction routine.
   */
  @Override
  public GetMessageRepositoryRequest get() {
    return provideInstance(
        networkConnectionStateProvider,
        realmMessagesHelperProvider,
        retrofitManagerProvider,
        mapperProvider);
  }

  public static GetMessageRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> realmMessagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageMapper> mapperProvider) {
    // Resolves each provider exactly once per built request, in constructor order: connection
    // state, database helper, API manager, mapper.
    return new GetMessageRepositoryRequest(
        networkConnectionStateProvider.get(),
        realmMessagesHelperProvider.get(),
        retrofitManagerProvider.get(),
        mapperProvider.get());
  }

  public static GetMessageRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IMessagesHelper> realmMessagesHelperProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<MessageMapper> mapperProvider) {
    // Only stores the providers; none of them is resolved until get() runs.
    return new GetMessageRepositoryRequest_Factory(
        networkConnectionStateProvider,
        realmMessagesHelperProvider,
        retrofitManagerProvider,
        mapperProvider);
  }

  public static GetMessageRepositoryRequest newGetMessageRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IMessagesHelper realmMessagesHelper,
      RetrofitManager retrofitManager,
      MessageMapper mapper) {
    // Skips providers entirely and passes the given values straight to the constructor.
    return new GetMessageRepositoryRequest(
        networkConnectionStateProvider, realmMessagesHelper, retrofitManager, mapper);
  }
}
