/*
 * Supplies RestoreWebsocketConnection instances to Dagger. get() and provideInstance take the
 * application from the provider and construct a new instance. create builds a factory from a
 * provider, and newRestoreWebsocketConnection constructs from an application directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreWebsocketConnection_Factory implements Factory<RestoreWebsocketConnection> {
  /**
   * Read on each get(), so every call yields a separate instance with its own disposable
   * container.
   */
  private final Provider<AimChatApplication> applicationProvider;

  public RestoreWebsocketConnection_Factory(Provider<AimChatApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RestoreWebsocketConnection get() {
    return provideInstance(applicationProvider);
  }

  public static RestoreWebsocketConnection provideInstance(
      Provider<AimChatApplication> applicationProvider) {
    return new RestoreWebsocketConnection(applicationProvider.get());
  }

  public static RestoreWebsocketConnection_Factory create(
      Provider<AimChatApplication> applicationProvider) {
    return new RestoreWebsocketConnection_Factory(applicationProvider);
  }

  public static RestoreWebsocketConnection newRestoreWebsocketConnection(
      AimChatApplication application) {
    return new RestoreWebsocketConnection(application);
  }
}
