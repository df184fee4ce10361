/*
 * Dagger factory for EditMessageExecutor. get() delegates to provideInstance, which resolves the
 * AimChatApplication from the stored Provider on every call and returns a fresh executor, keeping
 * each caller's room id and message separate. create() wraps a provider, and
 * newEditMessageExecutor builds straight from an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMessageExecutor_Factory implements Factory<EditMessageExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public EditMessageExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public EditMessageExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static EditMessageExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new EditMessageExecutor(aimChatApplicationProvider.get());
  }

  public static EditMessageExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new EditMessageExecutor_Factory(aimChatApplicationProvider);
  }

  public static EditMessageExecutor newEditMessageExecutor(AimChatApplication aimChatApplication) {
    return new EditMessageExecutor(aimChatApplication);
  }
}
