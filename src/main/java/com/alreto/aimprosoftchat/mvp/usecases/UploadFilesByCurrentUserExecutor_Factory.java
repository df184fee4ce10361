/*
 * Builds UploadFilesByCurrentUserExecutor instances for dependency injection from a Provider of
 * the application. get and provideInstance call Provider.get on every request, so each request
 * returns a new executor. create only wraps the Provider into a factory.
 * newUploadFilesByCurrentUserExecutor builds from an application the caller already holds.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFilesByCurrentUserExecutor_Factory implements Factory<UploadFilesByCurrentUserExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public UploadFilesByCurrentUserExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public UploadFilesByCurrentUserExecutor get() {
    // Routes through the static path so the instance path and the static path construct the
    // executor identically.
    return provideInstance(aimChatApplicationProvider);
  }

  public static UploadFilesByCurrentUserExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new UploadFilesByCurrentUserExecutor(aimChatApplicationProvider.get());
  }

  public static UploadFilesByCurrentUserExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new UploadFilesByCurrentUserExecutor_Factory(aimChatApplicationProvider);
  }

  public static UploadFilesByCurrentUserExecutor newUploadFilesByCurrentUserExecutor(
      AimChatApplication aimChatApplication) {
    return new UploadFilesByCurrentUserExecutor(aimChatApplication);
  }
}
