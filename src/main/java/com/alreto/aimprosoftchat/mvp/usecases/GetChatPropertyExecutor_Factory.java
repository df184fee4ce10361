/*
 * Supplies GetChatPropertyExecutor objects through Dagger's Factory interface. get() delegates to
 * provideInstance, which resolves the stored application provider at call time and builds a new
 * executor, so each request gets its own instance. create wraps a provider in this factory, and
 * newGetChatPropertyExecutor builds an executor directly when the application is already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatPropertyExecutor_Factory implements Factory<GetChatPropertyExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetChatPropertyExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetChatPropertyExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetChatPropertyExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetChatPropertyExecutor(aimChatApplicationProvider.get());
  }

  public static GetChatPropertyExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetChatPropertyExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetChatPropertyExecutor newGetChatPropertyExecutor(
      AimChatApplication aimChatApplication) {
    return new GetChatPropertyExecutor(aimChatApplication);
  }
}
