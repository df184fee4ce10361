/*
 * Produces CreateRoomExecutor objects. get() delegates to the static provideInstance, which pulls
 * the AimChatApplication from the Provider on each call and returns a new executor, so every
 * consumer gets its own newRoom field. create() builds the factory around a provider, and
 * newCreateRoomExecutor constructs directly from an application.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomExecutor_Factory implements Factory<CreateRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public CreateRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public CreateRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static CreateRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new CreateRoomExecutor(aimChatApplicationProvider.get());
  }

  public static CreateRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new CreateRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static CreateRoomExecutor newCreateRoomExecutor(AimChatApplication aimChatApplication) {
    return new CreateRoomExecutor(aimChatApplication);
  }
}
