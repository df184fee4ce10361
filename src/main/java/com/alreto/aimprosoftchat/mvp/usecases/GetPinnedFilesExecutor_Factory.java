/*
 * Supplies GetPinnedFilesExecutor objects through Dagger's Factory interface. get() sends the
 * stored provider to provideInstance, which resolves the application on every call and builds a
 * fresh executor, so room, quantity and last message id set on one executor never carry over to
 * another. create wraps a provider; newGetPinnedFilesExecutor constructs from an application
 * directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPinnedFilesExecutor_Factory implements Factory<GetPinnedFilesExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetPinnedFilesExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetPinnedFilesExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetPinnedFilesExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedFilesExecutor(aimChatApplicationProvider.get());
  }

  public static GetPinnedFilesExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedFilesExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetPinnedFilesExecutor newGetPinnedFilesExecutor(
      AimChatApplication aimChatApplication) {
    return new GetPinnedFilesExecutor(aimChatApplication);
  }
}
