package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MarkAsReadExecutor. Each get() creates a new executor, so message and room
 * state stay separate per caller.
 */
public final class MarkAsReadExecutor_Factory implements Factory<MarkAsReadExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public MarkAsReadExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public MarkAsReadExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * Pulls the application from the provider on every invocation.
   */
  public static MarkAsReadExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkAsReadExecutor(aimChatApplicationProvider.get());
  }

  public static MarkAsReadExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkAsReadExecutor_Factory(aimChatApplicationProvider);
  }

  public static MarkAsReadExecutor newMarkAsReadExecutor(AimChatApplication aimChatApplication) {
    return new MarkAsReadExecutor(aimChatApplication);
  }
}
