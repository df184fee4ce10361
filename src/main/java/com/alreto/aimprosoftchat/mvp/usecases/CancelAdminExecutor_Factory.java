/*
 * Dagger factory for CancelAdminExecutor that builds a new executor from the provider's
 * application on each get. Because the room and user are mutable fields, separate gets never share
 * them. create wraps a provider, and newCancelAdminExecutor builds an executor directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAdminExecutor_Factory implements Factory<CancelAdminExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public CancelAdminExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public CancelAdminExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static CancelAdminExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Because provideInstance is static, callers that hold only a provider can build an executor
    // without creating a factory object.
    return new CancelAdminExecutor(aimChatApplicationProvider.get());
  }

  public static CancelAdminExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new CancelAdminExecutor_Factory(aimChatApplicationProvider);
  }

  public static CancelAdminExecutor newCancelAdminExecutor(AimChatApplication aimChatApplication) {
    return new CancelAdminExecutor(aimChatApplication);
  }
}
