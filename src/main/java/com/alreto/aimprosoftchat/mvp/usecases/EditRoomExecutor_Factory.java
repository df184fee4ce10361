/*
 * Produces EditRoomExecutor instances. On each get(), provideInstance fetches the
 * AimChatApplication from the held Provider and wraps it in a new executor, so the room and body
 * of one instance are never shared. create() stores a provider, while newEditRoomExecutor
 * constructs from an application directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRoomExecutor_Factory implements Factory<EditRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public EditRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public EditRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static EditRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new EditRoomExecutor(aimChatApplicationProvider.get());
  }

  public static EditRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new EditRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static EditRoomExecutor newEditRoomExecutor(AimChatApplication aimChatApplication) {
    return new EditRoomExecutor(aimChatApplication);
  }
}
