/*
 * Dagger factory for SendMessageExecutor, which needs the application object and a
 * DraftsRepository. get() delegates to the static provideInstance, which takes one value from each
 * provider and passes them to the constructor in that order, giving a new executor on each call.
 * create wraps the two providers in a factory, and newSendMessageExecutor builds an executor from
 * ready-made dependencies.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageExecutor_Factory implements Factory<SendMessageExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  public SendMessageExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
  }

  @Override
  public SendMessageExecutor get() {
    return provideInstance(aimChatApplicationProvider, draftsRepositoryProvider);
  }

  public static SendMessageExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    // Both providers are asked on every call, so each new executor receives whatever those
    // providers return at that moment.
    return new SendMessageExecutor(aimChatApplicationProvider.get(), draftsRepositoryProvider.get());
  }

  public static SendMessageExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider) {
    return new SendMessageExecutor_Factory(aimChatApplicationProvider, draftsRepositoryProvider);
  }

  public static SendMessageExecutor newSendMessageExecutor(AimChatApplication aimChatApplication,
      DraftsRepository draftsRepository) {
    return new SendMessageExecutor(aimChatApplication, draftsRepository);
  }
}
