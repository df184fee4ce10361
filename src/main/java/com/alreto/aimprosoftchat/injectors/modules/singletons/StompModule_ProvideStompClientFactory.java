/*
 * Supplies SocketEventsClient through Dagger's Factory interface. The constructor or create()
 * stores the module and five providers. get() hands them to provideInstance(), which pulls one
 * value from each provider and passes the values to proxyProvideStompClient(). That method calls
 * the module's provideStompClient() and rejects a null result. Nothing is cached here, so each
 * get() call builds a new client. The static methods can be called without a factory instance.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;
import com.alreto.aimprosoftchat.websockets.SubscriptionsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StompModule_ProvideStompClientFactory
  implements Factory<SocketEventsClient>
{
  /**
   * Module whose provideStompClient() does the construction. It must be non-null, because
   * proxyProvideStompClient() dereferences it.
   */
  private final StompModule module;
  private final Provider<Application> appProvider;
  private final Provider<SharedPreferencesProvider> preferencesProvider;
  private final Provider<Long> clientIdProvider;
  private final Provider<SubscriptionsFactory> subscriptionsFactoryProvider;
  private final Provider<ConnectivityManagerUtils> connectivityManagerProvider;
  
  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public StompModule_ProvideStompClientFactory(StompModule module, Provider<Application> appProvider, Provider<SharedPreferencesProvider> preferencesProvider, Provider<Long> clientIdProvider, Provider<SubscriptionsFactory> subscriptionsFactoryProvider, Provider<ConnectivityManagerUtils> connectivityManagerProvider)
  {
    this.module = module;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientIdProvider = clientIdProvider;
    this.subscriptionsFactoryProvider = subscriptionsFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }
  
  @Override
  public SocketEventsClient get()
  {
    // Delegates to the static path so instance and static callers share one construction route.
    return provideInstance(this.module, this.appProvider, this.preferencesProvider, this.clientIdProvider, this.subscriptionsFactoryProvider, this.connectivityManagerProvider);
  }
  
  public static SocketEventsClient provideInstance(StompModule module, Provider<Application> appProvider, Provider<SharedPreferencesProvider> preferencesProvider, Provider<Long> clientIdProvider, Provider<SubscriptionsFactory> subscriptionsFactoryProvider, Provider<ConnectivityManagerUtils> connectivityManagerProvider)
  {
    // Java evaluates the arguments left to right, so each provider is queried exactly once per
    // call in that order. The Long is unboxed with longValue(), so a null Long throws
    // NullPointerException. For example, a provided 42L reaches the module as the primitive 42.
    return proxyProvideStompClient(module, appProvider.get(), preferencesProvider.get(), clientIdProvider.get().longValue(), subscriptionsFactoryProvider.get(), connectivityManagerProvider.get());
  }
  
  public static StompModule_ProvideStompClientFactory create(StompModule module, Provider<Application> appProvider, Provider<SharedPreferencesProvider> preferencesProvider, Provider<Long> clientIdProvider, Provider<SubscriptionsFactory> subscriptionsFactoryProvider, Provider<ConnectivityManagerUtils> connectivityManagerProvider)
  {
    // Same argument order as the constructor. The providers are kept unresolved.
    return new StompModule_ProvideStompClientFactory(module, appProvider, preferencesProvider, clientIdProvider, subscriptionsFactoryProvider, connectivityManagerProvider);
  }
  
  public static SocketEventsClient proxyProvideStompClient(StompModule instance, Application app, SharedPreferencesProvider preferencesProvider, long clientId, SubscriptionsFactory subscriptionsFactory, ConnectivityManagerUtils connectivityManagerUtils)
  {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNull(instance.provideStompClient(app, preferencesProvider, clientId, subscriptionsFactory, connectivityManagerUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
