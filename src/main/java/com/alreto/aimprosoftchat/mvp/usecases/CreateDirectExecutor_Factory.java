/*
 * Dagger factory for CreateDirectExecutor. Every get() goes through provideInstance, which fetches
 * the AimChatApplication from the held Provider and constructs a new executor, so the user id and
 * guest flag of one instance are never seen by another. newCreateDirectExecutor serves callers
 * that already hold an application and need no provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDirectExecutor_Factory implements Factory<CreateDirectExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public CreateDirectExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public CreateDirectExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static CreateDirectExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new CreateDirectExecutor(aimChatApplicationProvider.get());
  }

  public static CreateDirectExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new CreateDirectExecutor_Factory(aimChatApplicationProvider);
  }

  public static CreateDirectExecutor newCreateDirectExecutor(AimChatApplication aimChatApplication) {
    return new CreateDirectExecutor(aimChatApplication);
  }
}
