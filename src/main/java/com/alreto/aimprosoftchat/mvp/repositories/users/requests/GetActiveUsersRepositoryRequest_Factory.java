/*
 * Builds GetActiveUsersRepositoryRequest objects from three providers: network connection state,
 * the users helper and the local-db mapper. create stores the providers. get fetches one value
 * from each provider and calls the constructor. newGetActiveUsersRepositoryRequest builds directly
 * from ready values.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance cache, so every get produces a new request object.
 */
public final class GetActiveUsersRepositoryRequest_Factory implements Factory<GetActiveUsersRepositoryRequest> {
  private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;

  private final Provider<IUsersHelper> realmUsersHelperProvider;

  private final Provider<UserListLocalDbMapper> mapperProvider;

  public GetActiveUsersRepositoryRequest_Factory(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> realmUsersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.realmUsersHelperProvider = realmUsersHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Delegates to provideInstance with its own providers, so get and provideInstance build the same
   * way.
   */
  @Override
  public GetActiveUsersRepositoryRequest get() {
    return provideInstance(
        networkConnectionStateProvider, realmUsersHelperProvider, mapperProvider);
  }

  /**
   * Calls get on the providers in constructor-argument order: connection state, then users helper,
   * then mapper. If one throws, no request is built.
   */
  public static GetActiveUsersRepositoryRequest provideInstance(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> realmUsersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    return new GetActiveUsersRepositoryRequest(
        networkConnectionStateProvider.get(), realmUsersHelperProvider.get(), mapperProvider.get());
  }

  /**
   * Only wraps the providers and calls no get here, so dependencies are resolved on each later
   * get.
   */
  public static GetActiveUsersRepositoryRequest_Factory create(
      Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
      Provider<IUsersHelper> realmUsersHelperProvider,
      Provider<UserListLocalDbMapper> mapperProvider) {
    return new GetActiveUsersRepositoryRequest_Factory(
        networkConnectionStateProvider, realmUsersHelperProvider, mapperProvider);
  }

  /**
   * Bypasses the providers and passes the given objects straight to the constructor, which still
   * creates its own network mapper.
   */
  public static GetActiveUsersRepositoryRequest newGetActiveUsersRepositoryRequest(
      NetworkConnectionStateProvider networkConnectionStateProvider,
      IUsersHelper realmUsersHelper,
      UserListLocalDbMapper mapper) {
    return new GetActiveUsersRepositoryRequest(
        networkConnectionStateProvider, realmUsersHelper, mapper);
  }
}
