/*
 * Dagger factory that builds SubscriptionsFactory from providers of the application and of
 * EventSaverUtils. get and provideInstance ask each provider for a value at call time and
 * construct a new SubscriptionsFactory on every call, with no caching here. create wraps the two
 * providers, while newSubscriptionsFactory skips providers and takes both values directly.
 */
package com.alreto.aimprosoftchat.websockets;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsFactory_Factory implements Factory<SubscriptionsFactory> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<EventSaverUtils> eventSaverUtilsProvider;

  public SubscriptionsFactory_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.eventSaverUtilsProvider = eventSaverUtilsProvider;
  }

  @Override
  public SubscriptionsFactory get() {
    // Each call reaches the providers again, so two get calls give two distinct factory objects.
    return provideInstance(aimChatApplicationProvider, eventSaverUtilsProvider);
  }

  public static SubscriptionsFactory provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    return new SubscriptionsFactory(aimChatApplicationProvider.get(), eventSaverUtilsProvider.get());
  }

  public static SubscriptionsFactory_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<EventSaverUtils> eventSaverUtilsProvider) {
    return new SubscriptionsFactory_Factory(aimChatApplicationProvider, eventSaverUtilsProvider);
  }

  public static SubscriptionsFactory newSubscriptionsFactory(AimChatApplication chatApplication,
      EventSaverUtils eventSaverUtils) {
    return new SubscriptionsFactory(chatApplication, eventSaverUtils);
  }
}
