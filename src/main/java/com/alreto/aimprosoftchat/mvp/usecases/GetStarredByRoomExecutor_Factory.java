/*
 * Supplies GetStarredByRoomExecutor objects for Dagger from a single application provider. get()
 * delegates to the static provideInstance, which resolves the provider and calls the constructor,
 * so every call returns a new executor. create wraps a provider in a factory, and
 * newGetStarredByRoomExecutor builds an executor directly from an application object.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStarredByRoomExecutor_Factory implements Factory<GetStarredByRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetStarredByRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetStarredByRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetStarredByRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // The provider is resolved on each call, not when the factory is built.
    return new GetStarredByRoomExecutor(aimChatApplicationProvider.get());
  }

  public static GetStarredByRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetStarredByRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetStarredByRoomExecutor newGetStarredByRoomExecutor(
      AimChatApplication aimChatApplication) {
    return new GetStarredByRoomExecutor(aimChatApplication);
  }
}
