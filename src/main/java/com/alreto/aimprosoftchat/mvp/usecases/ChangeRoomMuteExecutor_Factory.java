/*
 * Dagger factory for ChangeRoomMuteExecutor. get() delegates to the static provideInstance, which
 * resolves the AimChatApplication from the held Provider on every call and constructs a fresh
 * executor, so two get() calls yield two separate executors with separate room and mute state.
 * newChangeRoomMuteExecutor skips the provider when an application instance is already available.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRoomMuteExecutor_Factory implements Factory<ChangeRoomMuteExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public ChangeRoomMuteExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public ChangeRoomMuteExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * Static so that other code can build an executor from any provider without first creating a
   * factory.
   */
  public static ChangeRoomMuteExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangeRoomMuteExecutor(aimChatApplicationProvider.get());
  }

  public static ChangeRoomMuteExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangeRoomMuteExecutor_Factory(aimChatApplicationProvider);
  }

  public static ChangeRoomMuteExecutor newChangeRoomMuteExecutor(
      AimChatApplication aimChatApplication) {
    return new ChangeRoomMuteExecutor(aimChatApplication);
  }
}
