/*
 * Dagger factory that builds SaveSettingsExecutor instances from a provider of the application
 * object. get() delegates to the static provideInstance, which asks the provider for the
 * application and calls the constructor, so each get() returns a new executor. create wraps a
 * provider in a factory, while newSaveSettingsExecutor takes an application directly and bypasses
 * providers altogether.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSettingsExecutor_Factory implements Factory<SaveSettingsExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public SaveSettingsExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public SaveSettingsExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static SaveSettingsExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SaveSettingsExecutor(aimChatApplicationProvider.get());
  }

  public static SaveSettingsExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new SaveSettingsExecutor_Factory(aimChatApplicationProvider);
  }

  public static SaveSettingsExecutor newSaveSettingsExecutor(AimChatApplication aimChatApplication) {
    return new SaveSettingsExecutor(aimChatApplication);
  }
}
