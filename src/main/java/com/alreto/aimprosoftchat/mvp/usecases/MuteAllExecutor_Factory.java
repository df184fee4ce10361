package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MuteAllExecutor. Each get() produces its own executor, so a mute period set
 * by one caller is not seen by another.
 */
public final class MuteAllExecutor_Factory implements Factory<MuteAllExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public MuteAllExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public MuteAllExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * The application is fetched from its provider on every call.
   */
  public static MuteAllExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MuteAllExecutor(aimChatApplicationProvider.get());
  }

  public static MuteAllExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MuteAllExecutor_Factory(aimChatApplicationProvider);
  }

  public static MuteAllExecutor newMuteAllExecutor(AimChatApplication aimChatApplication) {
    return new MuteAllExecutor(aimChatApplication);
  }
}
