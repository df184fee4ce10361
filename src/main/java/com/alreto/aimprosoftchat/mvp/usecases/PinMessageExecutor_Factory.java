package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PinMessageExecutor. Each get() returns a new executor, so the message chosen
 * for pinning is held per instance.
 */
public final class PinMessageExecutor_Factory implements Factory<PinMessageExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public PinMessageExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public PinMessageExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * Requests the application from the provider on every call.
   */
  public static PinMessageExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PinMessageExecutor(aimChatApplicationProvider.get());
  }

  public static PinMessageExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PinMessageExecutor_Factory(aimChatApplicationProvider);
  }

  public static PinMessageExecutor newPinMessageExecutor(AimChatApplication aimChatApplication) {
    return new PinMessageExecutor(aimChatApplication);
  }
}
