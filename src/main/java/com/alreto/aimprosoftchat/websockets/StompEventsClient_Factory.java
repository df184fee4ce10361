/*
 * Builds StompEventsClient instances for Dagger from five providers, one for each constructor
 * argument. get() hands the stored providers to provideInstance, which calls each provider's get()
 * once and passes the results to the constructor. create() wraps a set of providers in a new
 * factory, while newStompEventsClient takes ready values instead of providers. No instance is
 * cached here, so every get() returns a separate client with its own connection state, timers and
 * subscription map.
 */
package com.alreto.aimprosoftchat.websockets;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StompEventsClient_Factory implements Factory<StompEventsClient> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<SharedPreferencesProvider> preferencesProvider;

  private final Provider<SubscriptionsFactory> subscriptionsFactoryProvider;

  private final Provider<ConnectivityManagerUtils> connectivityManagerProvider;

  /**
   * Holds a boxed Long that is unboxed into the constructor's long clientId, so a null from this
   * provider throws NullPointerException at that point.
   */
  private final Provider<Long> clientIdProvider;

  public StompEventsClient_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<Long> clientIdProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.subscriptionsFactoryProvider = subscriptionsFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public StompEventsClient get() {
    // Each call reads every provider again, so the values follow whatever scope the providers
    // themselves keep.
    return provideInstance(
        aimChatApplicationProvider,
        preferencesProvider,
        subscriptionsFactoryProvider,
        connectivityManagerProvider,
        clientIdProvider);
  }

  public static StompEventsClient provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<Long> clientIdProvider) {
    // Provider values are read in constructor order: application, preferences, subscriptions
    // factory, connectivity utils, then client id.
    return new StompEventsClient(
        aimChatApplicationProvider.get(),
        preferencesProvider.get(),
        subscriptionsFactoryProvider.get(),
        connectivityManagerProvider.get(),
        clientIdProvider.get());
  }

  public static StompEventsClient_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<Long> clientIdProvider) {
    return new StompEventsClient_Factory(
        aimChatApplicationProvider,
        preferencesProvider,
        subscriptionsFactoryProvider,
        connectivityManagerProvider,
        clientIdProvider);
  }

  public static StompEventsClient newStompEventsClient(
      AimChatApplication aimChatApplication,
      SharedPreferencesProvider preferencesProvider,
      SubscriptionsFactory subscriptionsFactory,
      ConnectivityManagerUtils connectivityManagerUtils,
      long clientId) {
    // Bypasses providers, so the caller supplies each dependency and the client id directly.
    return new StompEventsClient(
        aimChatApplication,
        preferencesProvider,
        subscriptionsFactory,
        connectivityManagerUtils,
        clientId);
  }
}
