package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StarMessageExecutor, depending only on the application object. get() calls
 * the static provideInstance, which fetches the application from the provider and constructs a
 * fresh executor each time. create wraps a provider in a factory, and newStarMessageExecutor
 * builds an executor from an application without going through a provider.
 */
public final class StarMessageExecutor_Factory implements Factory<StarMessageExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public StarMessageExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public StarMessageExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static StarMessageExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new StarMessageExecutor(aimChatApplicationProvider.get());
  }

  public static StarMessageExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new StarMessageExecutor_Factory(aimChatApplicationProvider);
  }

  public static StarMessageExecutor newStarMessageExecutor(AimChatApplication aimChatApplication) {
    return new StarMessageExecutor(aimChatApplication);
  }
}
