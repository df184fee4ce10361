/*
 * Supplies ChangePwdExecutor objects to Dagger. Each get() call goes through provideInstance,
 * which asks the stored Provider for the AimChatApplication and passes it to a brand-new executor,
 * so this factory never caches an instance. create() wraps a provider, while newChangePwdExecutor
 * builds directly from an application the caller already holds.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdExecutor_Factory implements Factory<ChangePwdExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public ChangePwdExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public ChangePwdExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static ChangePwdExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangePwdExecutor(aimChatApplicationProvider.get());
  }

  public static ChangePwdExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChangePwdExecutor_Factory(aimChatApplicationProvider);
  }

  public static ChangePwdExecutor newChangePwdExecutor(AimChatApplication aimChatApplication) {
    return new ChangePwdExecutor(aimChatApplication);
  }
}
