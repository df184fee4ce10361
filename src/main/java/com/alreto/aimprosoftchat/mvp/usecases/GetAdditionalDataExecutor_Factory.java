/*
 * Supplies GetAdditionalDataExecutor objects through Dagger's Factory interface. get() hands the
 * stored application provider to the static provideInstance, which resolves the provider at call
 * time and constructs a new executor, so repeated get() calls never share an instance. create
 * wraps a provider in a factory, and newGetAdditionalDataExecutor skips providers and builds an
 * executor from an application already in hand.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdditionalDataExecutor_Factory implements Factory<GetAdditionalDataExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetAdditionalDataExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetAdditionalDataExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetAdditionalDataExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAdditionalDataExecutor(aimChatApplicationProvider.get());
  }

  public static GetAdditionalDataExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAdditionalDataExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetAdditionalDataExecutor newGetAdditionalDataExecutor(
      AimChatApplication aimChatApplication) {
    return new GetAdditionalDataExecutor(aimChatApplication);
  }
}
