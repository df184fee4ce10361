/*
 * Creates ChangeUsernameExecutor instances on demand. get() and provideInstance call
 * Provider.get() for the AimChatApplication on every request and wrap it in a new executor, so no
 * executor state is shared between callers. create() holds a provider for later use, while
 * newChangeUsernameExecutor constructs immediately from a concrete application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameExecutor_Factory implements Factory<ChangeUsernameExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public ChangeUsernameExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public ChangeUsernameExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static ChangeUsernameExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangeUsernameExecutor(aimChatApplicationProvider.get());
  }

  public static ChangeUsernameExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangeUsernameExecutor_Factory(aimChatApplicationProvider);
  }

  public static ChangeUsernameExecutor newChangeUsernameExecutor(
      AimChatApplication aimChatApplication) {
    return new ChangeUsernameExecutor(aimChatApplication);
  }
}
