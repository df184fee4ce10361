/*
 * Supplies GetAuthTokenExecutor objects through Dagger's Factory interface. Each get() call routes
 * through the static provideInstance, which resolves the held application provider at that moment
 * and builds a new executor from it, so callers never share one. create wraps a provider in a
 * factory, and newGetAuthTokenExecutor constructs an executor from an application object already
 * resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthTokenExecutor_Factory implements Factory<GetAuthTokenExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetAuthTokenExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetAuthTokenExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetAuthTokenExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAuthTokenExecutor(aimChatApplicationProvider.get());
  }

  public static GetAuthTokenExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAuthTokenExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetAuthTokenExecutor newGetAuthTokenExecutor(AimChatApplication aimChatApplication) {
    return new GetAuthTokenExecutor(aimChatApplication);
  }
}
