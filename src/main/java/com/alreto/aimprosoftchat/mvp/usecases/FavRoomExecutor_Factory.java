/*
 * Dagger factory for FavRoomExecutor. get() goes through provideInstance, which calls
 * Provider.get() for the AimChatApplication every time and constructs a new executor, so no
 * instance is cached or reused. create() wraps a provider, and newFavRoomExecutor builds from an
 * application the caller already has.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavRoomExecutor_Factory implements Factory<FavRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public FavRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public FavRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static FavRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FavRoomExecutor(aimChatApplicationProvider.get());
  }

  public static FavRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FavRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static FavRoomExecutor newFavRoomExecutor(AimChatApplication aimChatApplication) {
    return new FavRoomExecutor(aimChatApplication);
  }
}
