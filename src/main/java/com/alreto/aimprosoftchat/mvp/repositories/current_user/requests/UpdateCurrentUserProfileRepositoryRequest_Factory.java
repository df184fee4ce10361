/*
 * Builds UpdateCurrentUserProfileRepositoryRequest objects for Dagger from four Providers: the
 * network connection state, the Retrofit manager, the users helper and the users mapper. create
 * wraps the providers in a factory. get delegates to the static provideInstance, which resolves
 * each provider and calls the request's constructor. newUpdateCurrentUserProfileRepositoryRequest
 * does the same construction from values that are already resolved. Nothing is cached here, so
 * every get call yields a new request object.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCurrentUserProfileRepositoryRequest_Factory implements Factory<UpdateCurrentUserProfileRepositoryRequest> {
  /**
   * The providers are kept unresolved, so each get call asks them again; how long a dependency
   * lives follows each provider's own scoping.
   */
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<IUsersHelper> usersHelperProvider;

  private final Provider<UsersMapper> usersMapperProvider;

  public UpdateCurrentUserProfileRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UsersMapper> usersMapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.usersHelperProvider = usersHelperProvider;
    this.usersMapperProvider = usersMapperProvider;
  }

  @Override
  public UpdateCurrentUserProfileRepositoryRequest get() {
    return provideInstance(
        networkConnectionStateProvider, retrofitManagerProvider, usersHelperProvider, usersMapperProvider);
  }

  public static UpdateCurrentUserProfileRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UsersMapper> usersMapperProvider) {
    // Each of the four providers is queried once per call, in constructor parameter order, and its
    // value is passed straight to the request.
    return new UpdateCurrentUserProfileRepositoryRequest(
        networkConnectionStateProvider.get(), retrofitManagerProvider.get(), usersHelperProvider.get(), usersMapperProvider.get());
  }

  public static UpdateCurrentUserProfileRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UsersMapper> usersMapperProvider) {
    return new UpdateCurrentUserProfileRepositoryRequest_Factory(
        networkConnectionStateProvider, retrofitManagerProvider, usersHelperProvider, usersMapperProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all four dependencies.
   */
  public static UpdateCurrentUserProfileRepositoryRequest newUpdateCurrentUserProfileRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      RetrofitManager retrofitManager,
      IUsersHelper usersHelper,
      UsersMapper usersMapper) {
    return new UpdateCurrentUserProfileRepositoryRequest(
        networkConnectionStateProvider, retrofitManager, usersHelper, usersMapper);
  }
}
