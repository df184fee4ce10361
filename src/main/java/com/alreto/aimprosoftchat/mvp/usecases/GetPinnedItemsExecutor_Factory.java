/*
 * Supplies GetPinnedItemsExecutor objects through Dagger's Factory interface. get() relies on the
 * static provideInstance, which resolves the held application provider on each call and constructs
 * a new executor, so paging values set on one never reach another. create builds a factory from a
 * provider; newGetPinnedItemsExecutor constructs directly from an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPinnedItemsExecutor_Factory implements Factory<GetPinnedItemsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetPinnedItemsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetPinnedItemsExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetPinnedItemsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedItemsExecutor(aimChatApplicationProvider.get());
  }

  public static GetPinnedItemsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedItemsExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetPinnedItemsExecutor newGetPinnedItemsExecutor(
      AimChatApplication aimChatApplication) {
    return new GetPinnedItemsExecutor(aimChatApplication);
  }
}
