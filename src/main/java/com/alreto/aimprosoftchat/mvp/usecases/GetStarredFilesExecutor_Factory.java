/*
 * Supplies GetStarredFilesExecutor objects for Dagger from one application provider. get() hands
 * the provider to the static provideInstance, which resolves it and constructs a new executor on
 * every call. create wraps a provider in a factory, and newGetStarredFilesExecutor constructs an
 * executor from an application object directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStarredFilesExecutor_Factory implements Factory<GetStarredFilesExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetStarredFilesExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetStarredFilesExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetStarredFilesExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // No instance is cached here, so each call yields a separate executor.
    return new GetStarredFilesExecutor(aimChatApplicationProvider.get());
  }

  public static GetStarredFilesExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetStarredFilesExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetStarredFilesExecutor newGetStarredFilesExecutor(
      AimChatApplication aimChatApplication) {
    return new GetStarredFilesExecutor(aimChatApplication);
  }
}
