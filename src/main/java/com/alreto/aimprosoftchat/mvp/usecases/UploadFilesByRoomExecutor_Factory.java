/*
 * Supplies UploadFilesByRoomExecutor instances to dependency injection. The application comes from
 * an injected Provider. Every get goes through provideInstance, which asks the Provider again and
 * constructs a new executor. create stores a Provider in a new factory, and
 * newUploadFilesByRoomExecutor takes the application directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFilesByRoomExecutor_Factory implements Factory<UploadFilesByRoomExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public UploadFilesByRoomExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public UploadFilesByRoomExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static UploadFilesByRoomExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Provider.get runs on each call, so the Provider alone decides whether the application
    // instance is shared.
    return new UploadFilesByRoomExecutor(aimChatApplicationProvider.get());
  }

  public static UploadFilesByRoomExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new UploadFilesByRoomExecutor_Factory(aimChatApplicationProvider);
  }

  public static UploadFilesByRoomExecutor newUploadFilesByRoomExecutor(
      AimChatApplication aimChatApplication) {
    return new UploadFilesByRoomExecutor(aimChatApplication);
  }
}
