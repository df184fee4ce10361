/*
 * Dagger factory for AuthorizationExecutor. get builds a new executor from the provider's
 * application each time, and each executor creates its own user mapper in its constructor. create
 * wraps a provider, and newAuthorizationExecutor builds an executor directly from an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationExecutor_Factory implements Factory<AuthorizationExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public AuthorizationExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public AuthorizationExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static AuthorizationExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Nothing is cached here, so two get calls return two separate executors.
    return new AuthorizationExecutor(aimChatApplicationProvider.get());
  }

  public static AuthorizationExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new AuthorizationExecutor_Factory(aimChatApplicationProvider);
  }

  public static AuthorizationExecutor newAuthorizationExecutor(
      AimChatApplication aimChatApplication) {
    return new AuthorizationExecutor(aimChatApplication);
  }
}
