/*
 * Supplies ResetPasswordExecutor instances to Dagger. get() and provideInstance pull the
 * application from the provider and construct a new executor. create wraps a provider in a
 * factory, and newResetPasswordExecutor constructs from an application directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordExecutor_Factory implements Factory<ResetPasswordExecutor> {
  /**
   * Read on each get(), so every call returns a fresh executor with its own empty email map.
   */
  private final Provider<AimChatApplication> applicationProvider;

  public ResetPasswordExecutor_Factory(Provider<AimChatApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResetPasswordExecutor get() {
    return provideInstance(applicationProvider);
  }

  public static ResetPasswordExecutor provideInstance(
      Provider<AimChatApplication> applicationProvider) {
    return new ResetPasswordExecutor(applicationProvider.get());
  }

  public static ResetPasswordExecutor_Factory create(
      Provider<AimChatApplication> applicationProvider) {
    return new ResetPasswordExecutor_Factory(applicationProvider);
  }

  public static ResetPasswordExecutor newResetPasswordExecutor(AimChatApplication application) {
    return new ResetPasswordExecutor(application);
  }
}
