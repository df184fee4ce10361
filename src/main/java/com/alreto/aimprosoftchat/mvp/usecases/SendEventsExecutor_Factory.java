/*
 * Dagger factory for SendEventsExecutor, with the application object as its only dependency. get()
 * goes through the static provideInstance, which pulls the application from the provider on every
 * call and constructs a new executor. create builds a factory around a given provider, and
 * newSendEventsExecutor constructs an executor from an application without any provider.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEventsExecutor_Factory implements Factory<SendEventsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public SendEventsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public SendEventsExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static SendEventsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SendEventsExecutor(aimChatApplicationProvider.get());
  }

  public static SendEventsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SendEventsExecutor_Factory(aimChatApplicationProvider);
  }

  public static SendEventsExecutor newSendEventsExecutor(AimChatApplication aimChatApplication) {
    return new SendEventsExecutor(aimChatApplication);
  }
}
