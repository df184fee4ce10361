package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoadSnippetExecutor. Every get() returns a separate executor, so the room and
 * file ids set on one never leak into another.
 */
public final class LoadSnippetExecutor_Factory implements Factory<LoadSnippetExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public LoadSnippetExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public LoadSnippetExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  /**
   * The application is resolved from the provider each time this runs.
   */
  public static LoadSnippetExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new LoadSnippetExecutor(aimChatApplicationProvider.get());
  }

  public static LoadSnippetExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new LoadSnippetExecutor_Factory(aimChatApplicationProvider);
  }

  public static LoadSnippetExecutor newLoadSnippetExecutor(AimChatApplication aimChatApplication) {
    return new LoadSnippetExecutor(aimChatApplication);
  }
}
