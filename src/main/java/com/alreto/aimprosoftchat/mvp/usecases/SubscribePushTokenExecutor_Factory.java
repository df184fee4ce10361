package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubscribePushTokenExecutor, depending only on the application object. get()
 * delegates to the static provideInstance, which pulls the application from the provider and
 * constructs a new executor. The device id is read when that constructor runs, so each get() gives
 * a freshly seeded executor. create and newSubscribePushTokenExecutor build a factory or an
 * executor directly.
 */
public final class SubscribePushTokenExecutor_Factory implements Factory<SubscribePushTokenExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public SubscribePushTokenExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public SubscribePushTokenExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static SubscribePushTokenExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SubscribePushTokenExecutor(aimChatApplicationProvider.get());
  }

  public static SubscribePushTokenExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SubscribePushTokenExecutor_Factory(aimChatApplicationProvider);
  }

  public static SubscribePushTokenExecutor newSubscribePushTokenExecutor(
      AimChatApplication aimChatApplication) {
    return new SubscribePushTokenExecutor(aimChatApplication);
  }
}
