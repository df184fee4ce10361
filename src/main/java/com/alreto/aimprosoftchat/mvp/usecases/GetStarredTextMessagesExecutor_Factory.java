/*
 * Supplies GetStarredTextMessagesExecutor objects for Dagger from one application provider. get()
 * passes the provider to the static provideInstance, which resolves it and constructs a new
 * executor each time. create wraps a provider in a factory, and newGetStarredTextMessagesExecutor
 * constructs an executor from an application object with no provider involved.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStarredTextMessagesExecutor_Factory implements Factory<GetStarredTextMessagesExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public GetStarredTextMessagesExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public GetStarredTextMessagesExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static GetStarredTextMessagesExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Resolved on every call rather than when the factory is created, so no executor is shared
    // between calls.
    return new GetStarredTextMessagesExecutor(aimChatApplicationProvider.get());
  }

  public static GetStarredTextMessagesExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new GetStarredTextMessagesExecutor_Factory(aimChatApplicationProvider);
  }

  public static GetStarredTextMessagesExecutor newGetStarredTextMessagesExecutor(
      AimChatApplication aimChatApplication) {
    return new GetStarredTextMessagesExecutor(aimChatApplication);
  }
}
