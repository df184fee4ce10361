/*
 * Supplies GetAdminsExecutor objects through Dagger's Factory interface. get() passes the stored
 * application provider to provideInstance, which calls the provider's get() each time and
 * constructs a fresh executor, so no executor is cached or shared. create builds a factory around
 * a provider, while newGetAdminsExecutor constructs an executor straight from a resolved
 * application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdminsExecutor_Factory implements Factory<GetAdminsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetAdminsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetAdminsExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetAdminsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAdminsExecutor(aimChatApplicationProvider.get());
  }

  public static GetAdminsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetAdminsExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetAdminsExecutor newGetAdminsExecutor(AimChatApplication aimChatApplication) {
    return new GetAdminsExecutor(aimChatApplication);
  }
}
