/*
 * Dagger factory for DeleteRoomExecutor. get() and provideInstance resolve the AimChatApplication
 * through the stored Provider each time and build a new executor, so the roomId set on one
 * instance never leaks into another. create() wraps a provider, and newDeleteRoomExecutor
 * constructs directly from a given application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRoomExecutor_Factory implements Factory<DeleteRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public DeleteRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public DeleteRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static DeleteRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new DeleteRoomExecutor(aimChatApplicationProvider.get());
  }

  public static DeleteRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new DeleteRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static DeleteRoomExecutor newDeleteRoomExecutor(AimChatApplication aimChatApplication) {
    return new DeleteRoomExecutor(aimChatApplication);
  }
}
