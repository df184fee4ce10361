/*
 * Supplies InitialLoadingDataExecutor objects for Dagger from five providers: the application and
 * the four use cases that the loading chain runs in sequence. The factory holds the providers, and
 * get() passes them to the static provideInstance. That method resolves each provider and calls
 * the constructor with the values in the same order as its parameters. create builds a factory
 * from providers, and newInitialLoadingDataExecutor builds an executor from ready objects.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateStoredMessagesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetInitUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialLoadingDataExecutor_Factory implements Factory<InitialLoadingDataExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Each use-case provider is read only when an executor is built. The executor receives whatever
   * that provider returns at that moment, whether new or shared.
   */
  private final Provider<GetInitUsersUseCase> getInitUsersUseCaseProvider;

  private final Provider<GetSettingsExecutor> getSettingsExecutorProvider;

  private final Provider<UpdateStoredMessagesUseCase> updateStoredMessagesUseCaseProvider;

  private final Provider<RoomsExecutor> roomsExecutorProvider;

  public InitialLoadingDataExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetInitUsersUseCase> getInitUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<UpdateStoredMessagesUseCase> updateStoredMessagesUseCaseProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.getInitUsersUseCaseProvider = getInitUsersUseCaseProvider;
    this.getSettingsExecutorProvider = getSettingsExecutorProvider;
    this.updateStoredMessagesUseCaseProvider = updateStoredMessagesUseCaseProvider;
    this.roomsExecutorProvider = roomsExecutorProvider;
  }

  @Override
  public InitialLoadingDataExecutor get() {
    // Delegating keeps one construction path, shared with the static entry point.
    return provideInstance(aimChatApplicationProvider, getInitUsersUseCaseProvider, getSettingsExecutorProvider, updateStoredMessagesUseCaseProvider, roomsExecutorProvider);
  }

  public static InitialLoadingDataExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetInitUsersUseCase> getInitUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<UpdateStoredMessagesUseCase> updateStoredMessagesUseCaseProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    // Every call resolves all five providers and constructs a new executor. A provider that throws
    // stops the build before the constructor runs.
    return new InitialLoadingDataExecutor(aimChatApplicationProvider.get(), getInitUsersUseCaseProvider.get(), getSettingsExecutorProvider.get(), updateStoredMessagesUseCaseProvider.get(), roomsExecutorProvider.get());
  }

  public static InitialLoadingDataExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetInitUsersUseCase> getInitUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<UpdateStoredMessagesUseCase> updateStoredMessagesUseCaseProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new InitialLoadingDataExecutor_Factory(aimChatApplicationProvider, getInitUsersUseCaseProvider, getSettingsExecutorProvider, updateStoredMessagesUseCaseProvider, roomsExecutorProvider);
  }

  public static InitialLoadingDataExecutor newInitialLoadingDataExecutor(
      AimChatApplication aimChatApplication, GetInitUsersUseCase getInitUsersUseCase,
      GetSettingsExecutor getSettingsExecutor,
      UpdateStoredMessagesUseCase updateStoredMessagesUseCase, RoomsExecutor roomsExecutor) {
    // Bypasses the providers; the given objects go straight to the constructor without any
    // resolution step.
    return new InitialLoadingDataExecutor(aimChatApplication, getInitUsersUseCase, getSettingsExecutor, updateStoredMessagesUseCase, roomsExecutor);
  }
}
