/*
 * Supplies GetUserByIdRepositoryRequest objects for the module's
 * provideGetUserByIdRepositoryRequest() binding. It has the same four-provider shape as the
 * all-users factory, but its mapper provider yields a UsersMapper rather than a
 * UserListLocalDbMapper. Each get() resolves the providers once, passes the values and the module
 * to the proxy, and returns the module's non-null result. No instance is stored between calls.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersRepositoryRequestsModule_ProvideGetUserByIdRepositoryRequestFactory
  implements Factory<GetUserByIdRepositoryRequest>
{
  /**
   * Module whose provider method builds the request. It must be non-null when the proxy runs.
   */
  private final UsersRepositoryRequestsModule module;
  private final Provider<NetworkConnectionStateProvider> networkProvider;
  private final Provider<RetrofitManager> retrofitManagerProvider;
  private final Provider<IUsersHelper> realmUsersHelperProvider;
  /**
   * Typed for UsersMapper, so this factory cannot be fed the list mapper the other two factories
   * take.
   */
  private final Provider<UsersMapper> mapperProvider;
  
  /**
   * Stores the providers unresolved.
   */
  public UsersRepositoryRequestsModule_ProvideGetUserByIdRepositoryRequestFactory(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UsersMapper> mapperProvider)
  {
    this.module = module;
    this.networkProvider = networkProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.realmUsersHelperProvider = realmUsersHelperProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public GetUserByIdRepositoryRequest get()
  {
    return provideInstance(this.module, this.networkProvider, this.retrofitManagerProvider, this.realmUsersHelperProvider, this.mapperProvider);
  }
  
  public static GetUserByIdRepositoryRequest provideInstance(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UsersMapper> mapperProvider)
  {
    // Providers are queried in argument order, one get() each per call.
    return proxyProvideGetUserByIdRepositoryRequest(module, networkProvider.get(), retrofitManagerProvider.get(), realmUsersHelperProvider.get(), mapperProvider.get());
  }
  
  public static UsersRepositoryRequestsModule_ProvideGetUserByIdRepositoryRequestFactory create(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UsersMapper> mapperProvider)
  {
    // Static counterpart of the constructor, with the same parameter order.
    return new UsersRepositoryRequestsModule_ProvideGetUserByIdRepositoryRequestFactory(module, networkProvider, retrofitManagerProvider, realmUsersHelperProvider, mapperProvider);
  }
  
  public static GetUserByIdRepositoryRequest proxyProvideGetUserByIdRepositoryRequest(UsersRepositoryRequestsModule instance, NetworkConnectionStateProvider networkProvider, RetrofitManager retrofitManager, IUsersHelper realmUsersHelper, UsersMapper mapper)
  {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetUserByIdRepositoryRequest(networkProvider, retrofitManager, realmUsersHelper, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
