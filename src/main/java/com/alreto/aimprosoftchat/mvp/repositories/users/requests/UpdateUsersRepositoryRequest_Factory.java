/*
 * Builds UpdateUsersRepositoryRequest objects for Dagger by taking its three dependencies from
 * providers. The instance method get delegates to the static provideInstance. The static create
 * only wraps a set of providers into a factory and builds nothing. newUpdateUsersRepositoryRequest
 * takes ready-made dependencies and does not use providers at all.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so the dependencies are resolved at each get call rather than when the
 * factory is constructed.
 */
public final class UpdateUsersRepositoryRequest_Factory implements Factory<UpdateUsersRepositoryRequest> {
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<IUsersHelper> usersHelperProvider;

  private final Provider<UserListLocalDbMapper> mapperProvider;

  public UpdateUsersRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.usersHelperProvider = usersHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateUsersRepositoryRequest get() {
    // Each call constructs a new request object. Whether the dependencies themselves are shared
    // depends on the providers that were passed in.
    return provideInstance(
        networkConnectionStateProvider, usersHelperProvider, mapperProvider);
  }

  public static UpdateUsersRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    // Providers are queried in constructor-argument order: network state first, then the users
    // helper, then the mapper.
    return new UpdateUsersRepositoryRequest(
        networkConnectionStateProvider.get(),
        usersHelperProvider.get(),
        mapperProvider.get());
  }

  public static UpdateUsersRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> usersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    return new UpdateUsersRepositoryRequest_Factory(
        networkConnectionStateProvider, usersHelperProvider, mapperProvider);
  }

  public static UpdateUsersRepositoryRequest newUpdateUsersRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IUsersHelper usersHelper,
      UserListLocalDbMapper mapper) {
    return new UpdateUsersRepositoryRequest(networkConnectionStateProvider, usersHelper, mapper);
  }
}
