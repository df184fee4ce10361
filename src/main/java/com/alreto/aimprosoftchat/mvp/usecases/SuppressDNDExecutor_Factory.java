package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SuppressDNDExecutor, with the application object as its only dependency.
 * get() calls the static provideInstance, which fetches the application from the provider and
 * constructs a new executor each time. create wraps a provider in a factory, and
 * newSuppressDNDExecutor builds an executor from an application without any provider.
 */
public final class SuppressDNDExecutor_Factory implements Factory<SuppressDNDExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public SuppressDNDExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public SuppressDNDExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static SuppressDNDExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SuppressDNDExecutor(aimChatApplicationProvider.get());
  }

  public static SuppressDNDExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SuppressDNDExecutor_Factory(aimChatApplicationProvider);
  }

  public static SuppressDNDExecutor newSuppressDNDExecutor(AimChatApplication aimChatApplication) {
    return new SuppressDNDExecutor(aimChatApplication);
  }
}
