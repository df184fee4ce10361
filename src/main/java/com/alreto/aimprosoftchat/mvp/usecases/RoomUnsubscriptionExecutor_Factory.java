/*
 * Supplies RoomUnsubscriptionExecutor instances to Dagger. get() and provideInstance fetch the
 * application from the provider and build a new executor. create makes a factory from a provider,
 * and newRoomUnsubscriptionExecutor constructs from an application passed in directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomUnsubscriptionExecutor_Factory implements Factory<RoomUnsubscriptionExecutor> {
  /**
   * Consulted on each get(), so every executor is new and has no room set.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public RoomUnsubscriptionExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public RoomUnsubscriptionExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static RoomUnsubscriptionExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new RoomUnsubscriptionExecutor(aimChatApplicationProvider.get());
  }

  public static RoomUnsubscriptionExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new RoomUnsubscriptionExecutor_Factory(aimChatApplicationProvider);
  }

  public static RoomUnsubscriptionExecutor newRoomUnsubscriptionExecutor(
      AimChatApplication aimChatApplication) {
    return new RoomUnsubscriptionExecutor(aimChatApplication);
  }
}
