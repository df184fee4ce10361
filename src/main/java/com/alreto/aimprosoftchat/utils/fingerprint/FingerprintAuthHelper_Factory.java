/*
 * Dagger factory that builds a FingerprintAuthHelper from a provider of the application object.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthHelper_Factory implements Factory<FingerprintAuthHelper> {
  /**
   * Resolved anew on every get(), so each call produces a separate FingerprintAuthHelper around
   * whatever application the provider returns at that moment.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public FingerprintAuthHelper_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public FingerprintAuthHelper get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static FingerprintAuthHelper_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FingerprintAuthHelper_Factory(aimChatApplicationProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold the application instance.
   */
  public static FingerprintAuthHelper newFingerprintAuthHelper(AimChatApplication aimChatApplication) {
    return new FingerprintAuthHelper(aimChatApplication);
  }

  public static FingerprintAuthHelper provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FingerprintAuthHelper(aimChatApplicationProvider.get());
  }
}
