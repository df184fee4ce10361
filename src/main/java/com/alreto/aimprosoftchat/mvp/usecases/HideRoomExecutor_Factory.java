/*
 * Supplies HideRoomExecutor objects for Dagger from one application provider. get() delegates to
 * the static provideInstance, which resolves the provider and constructs a new executor on each
 * call. Because of that, a room set on one executor never reaches another. create wraps a provider
 * in a factory, and newHideRoomExecutor builds an executor from an application object.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HideRoomExecutor_Factory implements Factory<HideRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public HideRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public HideRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static HideRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new HideRoomExecutor(aimChatApplicationProvider.get());
  }

  public static HideRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new HideRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static HideRoomExecutor newHideRoomExecutor(AimChatApplication aimChatApplication) {
    return new HideRoomExecutor(aimChatApplication);
  }
}
