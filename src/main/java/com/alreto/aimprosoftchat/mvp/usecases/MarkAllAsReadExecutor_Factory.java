package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MarkAllAsReadExecutor. A fresh executor comes back from each get(), and the
 * application is looked up again on each call.
 */
public final class MarkAllAsReadExecutor_Factory implements Factory<MarkAllAsReadExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public MarkAllAsReadExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public MarkAllAsReadExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static MarkAllAsReadExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkAllAsReadExecutor(aimChatApplicationProvider.get());
  }

  public static MarkAllAsReadExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new MarkAllAsReadExecutor_Factory(aimChatApplicationProvider);
  }

  /**
   * Static path that builds the executor directly from an application already in hand.
   */
  public static MarkAllAsReadExecutor newMarkAllAsReadExecutor(
      AimChatApplication aimChatApplication) {
    return new MarkAllAsReadExecutor(aimChatApplication);
  }
}
