/*
 * Supplies GetActiveUsersRepositoryRequest objects for the module's
 * provideGetActiveUsersRepositoryRequest() binding. The factory stores providers for the
 * network-state provider, the users helper and the list mapper. On each get() it resolves them and
 * passes them, with the module, to the module method. A null result is rejected. No instance is
 * kept, so each get() builds a new request.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetActiveUsersRepositoryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersRepositoryRequestsModule_ProvideGetActiveUsersRepositoryRequestFactory
  implements Factory<GetActiveUsersRepositoryRequest>
{
  /**
   * Must be non-null, because proxyProvideGetActiveUsersRepositoryRequest() calls a method on it.
   */
  private final UsersRepositoryRequestsModule module;
  private final Provider<NetworkConnectionStateProvider> networkProvider;
  private final Provider<IUsersHelper> realmUsersHelperProvider;
  private final Provider<UserListLocalDbMapper> mapperProvider;
  
  /**
   * Stores the providers without calling them, so resolution waits until get().
   */
  public UsersRepositoryRequestsModule_ProvideGetActiveUsersRepositoryRequestFactory(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    this.module = module;
    this.networkProvider = networkProvider;
    this.realmUsersHelperProvider = realmUsersHelperProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public GetActiveUsersRepositoryRequest get()
  {
    return provideInstance(this.module, this.networkProvider, this.realmUsersHelperProvider, this.mapperProvider);
  }
  
  public static GetActiveUsersRepositoryRequest provideInstance(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    // Each provider is queried once per call, left to right. The three values are forwarded
    // unchanged.
    return proxyProvideGetActiveUsersRepositoryRequest(module, networkProvider.get(), realmUsersHelperProvider.get(), mapperProvider.get());
  }
  
  /**
   * Static alternative to the constructor with the same argument order.
   */
  public static UsersRepositoryRequestsModule_ProvideGetActiveUsersRepositoryRequestFactory create(UsersRepositoryRequestsModule module, Provider<NetworkConnectionStateProvider> networkProvider, Provider<IUsersHelper> realmUsersHelperProvider, Provider<UserListLocalDbMapper> mapperProvider)
  {
    return new UsersRepositoryRequestsModule_ProvideGetActiveUsersRepositoryRequestFactory(module, networkProvider, realmUsersHelperProvider, mapperProvider);
  }
  
  public static GetActiveUsersRepositoryRequest proxyProvideGetActiveUsersRepositoryRequest(UsersRepositoryRequestsModule instance, NetworkConnectionStateProvider networkProvider, IUsersHelper realmUsersHelper, UserListLocalDbMapper mapper)
  {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideGetActiveUsersRepositoryRequest(networkProvider, realmUsersHelper, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
