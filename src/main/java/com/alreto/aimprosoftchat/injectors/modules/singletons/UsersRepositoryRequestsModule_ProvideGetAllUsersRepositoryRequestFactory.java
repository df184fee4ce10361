/*
 * Supplies GetAllUsersRepositoryRequest objects for the module's
 * provideGetAllUsersRepositoryRequest() binding. Unlike the active-users factory, it holds a
 * fourth provider, for RetrofitManager. get() delegates to provideInstance(), which resolves all
 * four providers once and passes the values to proxyProvideGetAllUsersRepositoryRequest(). That
 * method calls the module and rejects a null result. Nothing is cached, so each get() yields a new
 * request.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetAllUsersRepositoryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersRepositoryRequestsModule_ProvideGetAllUsersRepositoryRequestFactory
  implements Factory<GetAllUsersRepositoryRequest>
{
  /**
   * Module receiving the resolved values. A null module makes the proxy call throw
   * NullPointerException.
   */
  private final UsersRepositoryRequestsModule module;
  private final Provider<NetworkConnectionStateProvider> networkProvider;
  /**
   * Provider for the RetrofitManager. It is resolved second, after the network provider.
   */
  private final Provider<RetrofitManager> retrofitManagerProvider;
  private final Provider<IUsersHelper> realmUsersHelperProvider;
  private final Provider<UserListLocalDbMapper> mapperProvider;
  
  /**
   * Stores the providers without resolving any of them.
   */
  public UsersRepositoryRequestsModule_ProvideGetAllUsersRepositoryRequestFactory(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    this.module = module;
    this.networkProvider = networkProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.realmUsersHelperProvider = realmUsersHelperProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public GetAllUsersRepositoryRequest get()
  {
    // Same path as the static provideInstance(), using the stored fields.
    return provideInstance(this.module, this.networkProvider, this.retrofitManagerProvider, this.realmUsersHelperProvider, this.mapperProvider);
  }
  
  public static GetAllUsersRepositoryRequest provideInstance(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    // Java evaluates the arguments left to right: network provider, RetrofitManager, users helper,
    // then mapper. Each is queried exactly once per call.
    return proxyProvideGetAllUsersRepositoryRequest(module, networkProvider.get(), retrofitManagerProvider.get(), realmUsersHelperProvider.get(), mapperProvider.get());
  }
  
  public static UsersRepositoryRequestsModule_ProvideGetAllUsersRepositoryRequestFactory create(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    // Static counterpart of the constructor. The providers are resolved only when get() or
    // provideInstance() runs.
    return new UsersRepositoryRequestsModule_ProvideGetAllUsersRepositoryRequestFactory(module, networkProvider, retrofitManagerProvider, realmUsersHelperProvider, mapperProvider);
  }
  
  public static GetAllUsersRepositoryRequest proxyProvideGetAllUsersRepositoryRequest(UsersRepositoryRequestsModule instance, NetworkConnectionStateProvider networkProvider, RetrofitManager retrofitManager, IUsersHelper realmUsersHelper, UserListLocalDbMapper mapper)
  {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGetAllUsersRepositoryRequest(networkProvider, retrofitManager, realmUsersHelper, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
