/*
 * Dagger factory for StompConnectExecutor, with the application object as its single dependency.
 * get() delegates to the static provideInstance, which asks the provider for the application and
 * constructs a new executor on every call. create wraps a provider in a factory, while
 * newStompConnectExecutor takes an application directly and uses no provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StompConnectExecutor_Factory implements Factory<StompConnectExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public StompConnectExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public StompConnectExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static StompConnectExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new StompConnectExecutor(aimChatApplicationProvider.get());
  }

  public static StompConnectExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new StompConnectExecutor_Factory(aimChatApplicationProvider);
  }

  public static StompConnectExecutor newStompConnectExecutor(AimChatApplication aimChatApplication) {
    return new StompConnectExecutor(aimChatApplication);
  }
}
