/*
 * Supplies GetPinnedMessagesExecutor objects through Dagger's Factory interface. get() delegates
 * to the static provideInstance, which resolves the stored application provider at call time and
 * constructs a new executor, so fields set on one executor stay private to it. create wraps a
 * provider in a factory, and newGetPinnedMessagesExecutor builds an executor from an application
 * that is already resolved.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPinnedMessagesExecutor_Factory implements Factory<GetPinnedMessagesExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetPinnedMessagesExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetPinnedMessagesExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetPinnedMessagesExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedMessagesExecutor(aimChatApplicationProvider.get());
  }

  public static GetPinnedMessagesExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetPinnedMessagesExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetPinnedMessagesExecutor newGetPinnedMessagesExecutor(
      AimChatApplication aimChatApplication) {
    return new GetPinnedMessagesExecutor(aimChatApplication);
  }
}
