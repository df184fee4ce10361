/*
 * Dagger factory that creates a FingerprintHelper from a provider of the application object. Every
 * get() asks the provider again and returns a new helper.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintHelper_Factory implements Factory<FingerprintHelper> {
  /**
   * Left unresolved until get(), so building the factory does not need the application yet.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public FingerprintHelper_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public FingerprintHelper get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static FingerprintHelper_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FingerprintHelper_Factory(aimChatApplicationProvider);
  }

  /**
   * Takes the application directly and skips the provider, for callers that already have it.
   */
  public static FingerprintHelper newFingerprintHelper(AimChatApplication aimChatApplication) {
    return new FingerprintHelper(aimChatApplication);
  }

  public static FingerprintHelper provideInstance(Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FingerprintHelper(aimChatApplicationProvider.get());
  }
}
