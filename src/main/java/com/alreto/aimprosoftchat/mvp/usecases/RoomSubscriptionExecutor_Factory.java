/*
 * Supplies RoomSubscriptionExecutor instances to Dagger. get() and provideInstance pull the
 * application from the provider and construct a new executor. create wraps a provider in a
 * factory, and newRoomSubscriptionExecutor constructs from an application already available.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSubscriptionExecutor_Factory implements Factory<RoomSubscriptionExecutor> {
  /**
   * Read on every get(), so each executor starts with no room set.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public RoomSubscriptionExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public RoomSubscriptionExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static RoomSubscriptionExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new RoomSubscriptionExecutor(aimChatApplicationProvider.get());
  }

  public static RoomSubscriptionExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new RoomSubscriptionExecutor_Factory(aimChatApplicationProvider);
  }

  public static RoomSubscriptionExecutor newRoomSubscriptionExecutor(
      AimChatApplication aimChatApplication) {
    return new RoomSubscriptionExecutor(aimChatApplication);
  }
}
