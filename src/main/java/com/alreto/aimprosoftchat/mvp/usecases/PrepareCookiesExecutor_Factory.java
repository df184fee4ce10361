/*
 * Supplies PrepareCookiesExecutor instances to Dagger. get() and provideInstance read the
 * application from the stored provider and pass it to the constructor. create wraps a provider in
 * a new factory, and newPrepareCookiesExecutor builds directly from an application already in
 * hand.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareCookiesExecutor_Factory implements Factory<PrepareCookiesExecutor> {
  /**
   * Queried on every get(), so each call builds a new executor around whatever application the
   * provider returns.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public PrepareCookiesExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public PrepareCookiesExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * Static path that the instance get() delegates to, so both share one construction route.
   */
  public static PrepareCookiesExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PrepareCookiesExecutor(aimChatApplicationProvider.get());
  }

  public static PrepareCookiesExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PrepareCookiesExecutor_Factory(aimChatApplicationProvider);
  }

  public static PrepareCookiesExecutor newPrepareCookiesExecutor(AimChatApplication aimChatApplication) {
    return new PrepareCookiesExecutor(aimChatApplication);
  }
}
