/*
 * Supplies GetEventsExecutor objects through Dagger's Factory interface. get() hands the stored
 * provider to provideInstance, which resolves the application on each call and constructs a fresh
 * executor, so date and event type set on one executor never leak into another. create builds a
 * factory from a provider; newGetEventsExecutor constructs directly from an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsExecutor_Factory implements Factory<GetEventsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetEventsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetEventsExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetEventsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetEventsExecutor(aimChatApplicationProvider.get());
  }

  public static GetEventsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetEventsExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetEventsExecutor newGetEventsExecutor(AimChatApplication aimChatApplication) {
    return new GetEventsExecutor(aimChatApplication);
  }
}
