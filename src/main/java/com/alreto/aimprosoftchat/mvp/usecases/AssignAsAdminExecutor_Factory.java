/*
 * Dagger factory for AssignAsAdminExecutor that builds a new executor from the provider's
 * application on each get. The executor keeps its room and user in mutable fields, so separate
 * gets never share them. create wraps a provider, and newAssignAsAdminExecutor builds an executor
 * directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignAsAdminExecutor_Factory implements Factory<AssignAsAdminExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public AssignAsAdminExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public AssignAsAdminExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static AssignAsAdminExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Because provideInstance is static, callers that hold only a provider can build an executor
    // without creating a factory object.
    return new AssignAsAdminExecutor(aimChatApplicationProvider.get());
  }

  public static AssignAsAdminExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new AssignAsAdminExecutor_Factory(aimChatApplicationProvider);
  }

  public static AssignAsAdminExecutor newAssignAsAdminExecutor(
      AimChatApplication aimChatApplication) {
    return new AssignAsAdminExecutor(aimChatApplication);
  }
}
