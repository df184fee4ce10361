/*
 * Supplies GetStarredExecutor objects for Dagger from one application provider. get() calls the
 * static provideInstance, which resolves the provider and constructs a new executor each time.
 * create wraps a provider in a factory, and newGetStarredExecutor constructs an executor from an
 * application object without a provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStarredExecutor_Factory implements Factory<GetStarredExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetStarredExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetStarredExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetStarredExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Resolved per call, so a later call sees whatever the provider returns at that time.
    return new GetStarredExecutor(aimChatApplicationProvider.get());
  }

  public static GetStarredExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetStarredExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetStarredExecutor newGetStarredExecutor(AimChatApplication aimChatApplication) {
    return new GetStarredExecutor(aimChatApplication);
  }
}
