/*
 * Dagger Factory that builds a FireBaseInstanceIDHelper from an AimChatApplication. The
 * application can come from a Provider, via get or provideInstance, or be passed directly to
 * newFireBaseInstanceIDHelper.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireBaseInstanceIDHelper_Factory implements Factory<FireBaseInstanceIDHelper> {
  /**
   * Queried on every get, so each call builds a new helper around whatever application the
   * provider then returns.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public FireBaseInstanceIDHelper_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public FireBaseInstanceIDHelper get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static FireBaseInstanceIDHelper provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FireBaseInstanceIDHelper(aimChatApplicationProvider.get());
  }

  public static FireBaseInstanceIDHelper_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new FireBaseInstanceIDHelper_Factory(aimChatApplicationProvider);
  }

  /**
   * Skips the provider and wraps the given application directly.
   */
  public static FireBaseInstanceIDHelper newFireBaseInstanceIDHelper(
      AimChatApplication aimChatApplication) {
    return new FireBaseInstanceIDHelper(aimChatApplication);
  }
}
