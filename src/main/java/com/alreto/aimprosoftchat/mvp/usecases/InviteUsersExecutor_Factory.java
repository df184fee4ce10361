package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InviteUsersExecutor. Each get() call builds a new executor, so callers never
 * share one instance or the parameters set on it.
 */
public final class InviteUsersExecutor_Factory implements Factory<InviteUsersExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public InviteUsersExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public InviteUsersExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * Asks the provider for the application on every call rather than keeping the first value.
   */
  public static InviteUsersExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new InviteUsersExecutor(aimChatApplicationProvider.get());
  }

  public static InviteUsersExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new InviteUsersExecutor_Factory(aimChatApplicationProvider);
  }

  public static InviteUsersExecutor newInviteUsersExecutor(AimChatApplication aimChatApplication) {
    return new InviteUsersExecutor(aimChatApplication);
  }
}
