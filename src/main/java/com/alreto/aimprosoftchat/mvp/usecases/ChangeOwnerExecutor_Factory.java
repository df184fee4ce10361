/*
 * Dagger factory for ChangeOwnerExecutor that builds a new executor from the provider's
 * application on each get. Because the room and user are mutable fields, separate gets never share
 * them. create wraps a provider, and newChangeOwnerExecutor builds an executor directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOwnerExecutor_Factory implements Factory<ChangeOwnerExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public ChangeOwnerExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public ChangeOwnerExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static ChangeOwnerExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Because provideInstance is static, callers that hold only a provider can build an executor
    // without creating a factory object.
    return new ChangeOwnerExecutor(aimChatApplicationProvider.get());
  }

  public static ChangeOwnerExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangeOwnerExecutor_Factory(aimChatApplicationProvider);
  }

  public static ChangeOwnerExecutor newChangeOwnerExecutor(AimChatApplication aimChatApplication) {
    return new ChangeOwnerExecutor(aimChatApplication);
  }
}
