package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MarkUnreadExecutor. Every get() hands back a new executor, so the message set
 * on one caller's instance stays private to it.
 */
public final class MarkUnreadExecutor_Factory implements Factory<MarkUnreadExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public MarkUnreadExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public MarkUnreadExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * The application provider is queried again on each call.
   */
  public static MarkUnreadExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkUnreadExecutor(aimChatApplicationProvider.get());
  }

  public static MarkUnreadExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkUnreadExecutor_Factory(aimChatApplicationProvider);
  }

  public static MarkUnreadExecutor newMarkUnreadExecutor(AimChatApplication aimChatApplication) {
    return new MarkUnreadExecutor(aimChatApplication);
  }
}
