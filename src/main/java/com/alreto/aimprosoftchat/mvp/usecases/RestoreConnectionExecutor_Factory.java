/*
 * Supplies RestoreConnectionExecutor instances to Dagger from four providers: the application, the
 * users use case, the settings executor and the rooms executor. get() forwards all four to
 * provideInstance, which calls get() on each and passes the results to the constructor in that
 * order. create wraps the providers in a factory, and newRestoreConnectionExecutor skips the
 * providers entirely.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreConnectionExecutor_Factory implements Factory<RestoreConnectionExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Each provider is read on every get(). Whether the dependencies are shared between executors
   * depends on how those providers are scoped.
   */
  private final Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider;

  private final Provider<GetSettingsExecutor> getSettingsExecutorProvider;

  private final Provider<RoomsExecutor> roomsExecutorProvider;

  public RestoreConnectionExecutor_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.getAllUsersUseCaseProvider = getAllUsersUseCaseProvider;
    this.getSettingsExecutorProvider = getSettingsExecutorProvider;
    this.roomsExecutorProvider = roomsExecutorProvider;
  }

  @Override
  public RestoreConnectionExecutor get() {
    return provideInstance(
        aimChatApplicationProvider,
        getAllUsersUseCaseProvider,
        getSettingsExecutorProvider,
        roomsExecutorProvider);
  }

  /**
   * The argument order must match the constructor: application, users use case, settings executor,
   * rooms executor.
   */
  public static RestoreConnectionExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    return new RestoreConnectionExecutor(
        aimChatApplicationProvider.get(),
        getAllUsersUseCaseProvider.get(),
        getSettingsExecutorProvider.get(),
        roomsExecutorProvider.get());
  }

  public static RestoreConnectionExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<GetSettingsExecutor> getSettingsExecutorProvider,
      Provider<RoomsExecutor> roomsExecutorProvider) {
    return new RestoreConnectionExecutor_Factory(
        aimChatApplicationProvider,
        getAllUsersUseCaseProvider,
        getSettingsExecutorProvider,
        roomsExecutorProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies.
   */
  public static RestoreConnectionExecutor newRestoreConnectionExecutor(
      AimChatApplication aimChatApplication, GetAllUsersUseCase getAllUsersUseCase,
      GetSettingsExecutor getSettingsExecutor, RoomsExecutor roomsExecutor) {
    return new RestoreConnectionExecutor(
        aimChatApplication, getAllUsersUseCase, getSettingsExecutor, roomsExecutor);
  }
}
