/*
 * Builds DismissUsersExecutor instances for injection. Every get() goes through provideInstance,
 * which asks the Provider for the AimChatApplication and creates a new executor, so the room and
 * user list held by one instance are never shared. newDismissUsersExecutor is the shortcut for
 * callers that already hold an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissUsersExecutor_Factory implements Factory<DismissUsersExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public DismissUsersExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public DismissUsersExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static DismissUsersExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new DismissUsersExecutor(aimChatApplicationProvider.get());
  }

  public static DismissUsersExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new DismissUsersExecutor_Factory(aimChatApplicationProvider);
  }

  public static DismissUsersExecutor newDismissUsersExecutor(AimChatApplication aimChatApplication) {
    return new DismissUsersExecutor(aimChatApplication);
  }
}
