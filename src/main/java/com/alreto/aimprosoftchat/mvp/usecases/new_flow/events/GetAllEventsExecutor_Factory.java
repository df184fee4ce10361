/*
 * Implements Dagger's Factory for GetAllEventsExecutor by holding Providers for the application,
 * the SubscriptionsFactory and the NetworkProvider. Each get() goes through provideInstance, which
 * asks every Provider for a value and passes the values to the constructor in that order. So each
 * call makes a new executor, and its dependencies are shared only as far as the Providers share
 * them. create wraps a set of Providers in a new factory, and newGetAllEventsExecutor skips the
 * Providers when the caller already has the three objects.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.websockets.SubscriptionsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllEventsExecutor_Factory implements Factory<GetAllEventsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<SubscriptionsFactory> subscriptionsFactoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  public GetAllEventsExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.subscriptionsFactoryProvider = subscriptionsFactoryProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public GetAllEventsExecutor get() {
    return provideInstance(
        aimChatApplicationProvider, subscriptionsFactoryProvider, networkProvider);
  }

  /**
   * Provider.get() is called once per argument on every construction, so no value is cached here
   * between calls.
   */
  public static GetAllEventsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new GetAllEventsExecutor(
        aimChatApplicationProvider.get(),
        subscriptionsFactoryProvider.get(),
        networkProvider.get());
  }

  public static GetAllEventsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<SubscriptionsFactory> subscriptionsFactoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new GetAllEventsExecutor_Factory(
        aimChatApplicationProvider, subscriptionsFactoryProvider, networkProvider);
  }

  public static GetAllEventsExecutor newGetAllEventsExecutor(
      AimChatApplication aimChatApplication,
      SubscriptionsFactory subscriptionsFactory,
      NetworkProvider networkProvider) {
    return new GetAllEventsExecutor(aimChatApplication, subscriptionsFactory, networkProvider);
  }
}
