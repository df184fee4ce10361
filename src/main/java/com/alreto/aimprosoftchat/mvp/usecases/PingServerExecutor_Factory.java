package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PingServerExecutor. Each get() creates a separate executor, and the
 * application is looked up again on every call.
 */
public final class PingServerExecutor_Factory implements Factory<PingServerExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public PingServerExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public PingServerExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static PingServerExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PingServerExecutor(aimChatApplicationProvider.get());
  }

  public static PingServerExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PingServerExecutor_Factory(aimChatApplicationProvider);
  }

  /**
   * Builds the executor directly when the application is already available.
   */
  public static PingServerExecutor newPingServerExecutor(AimChatApplication aimChatApplication) {
    return new PingServerExecutor(aimChatApplication);
  }
}
