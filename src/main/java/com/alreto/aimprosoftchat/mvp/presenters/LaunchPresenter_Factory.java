/*
 * Builds LaunchPresenter instances for Dagger from eleven Provider objects, one per constructor
 * argument. create wraps the providers in a factory without resolving any of them. get, through
 * provideInstance, pulls one value from each provider and passes them to the LaunchPresenter
 * constructor in its parameter order, so every get call builds a new presenter. newLaunchPresenter
 * skips the providers and takes the dependencies directly, for callers that already hold them.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.AuthorizationExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetLocalUserByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  /**
   * One provider per constructor argument, declared in the constructor's order; each is queried
   * again on every get.
   */
  private final Provider<PreferencesRepository> prefProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<GetLocalUserByIdUseCase> getUserByIdFromDbUseCaseProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<MessagesRepository> mHistoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<AuthorizationExecutor> authorizationExecutorProvider;

  private final Provider<IAdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public LaunchPresenter_Factory(
      Provider<PreferencesRepository> prefProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetLocalUserByIdUseCase> getUserByIdFromDbUseCaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<MessagesRepository> mHistoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<AuthorizationExecutor> authorizationExecutorProvider,
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider) {
    this.prefProvider = prefProvider;
    this.networkProvider = networkProvider;
    this.getUserByIdFromDbUseCaseProvider = getUserByIdFromDbUseCaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.mHistoryProvider = mHistoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.authorizationExecutorProvider = authorizationExecutorProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so each call yields a new LaunchPresenter built from whatever
   * each provider returns at that moment, whether a shared instance or a new one.
   */
  @Override
  public LaunchPresenter get() {
    return provideInstance(
        prefProvider,
        networkProvider,
        getUserByIdFromDbUseCaseProvider,
        usersRepositoryProvider,
        currentUserRepositoryProvider,
        mRoomsProvider,
        mHistoryProvider,
        logoutUseCaseProvider,
        aimChatApplicationProvider,
        authorizationExecutorProvider,
        additionalDataRepositoryProvider);
  }

  /**
   * Calls get on each provider in the LaunchPresenter parameter order: preferences, network, local
   * user lookup, users, current user, rooms, messages, logout, application, authorization
   * executor, additional data. The order must match the constructor or the argument types would
   * not line up.
   */
  public static LaunchPresenter provideInstance(
      Provider<PreferencesRepository> prefProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetLocalUserByIdUseCase> getUserByIdFromDbUseCaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<MessagesRepository> mHistoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<AuthorizationExecutor> authorizationExecutorProvider,
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider) {
    // A provider that throws here stops construction before any presenter exists, and nothing is
    // retried.
    return new LaunchPresenter(
        prefProvider.get(),
        networkProvider.get(),
        getUserByIdFromDbUseCaseProvider.get(),
        usersRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        mRoomsProvider.get(),
        mHistoryProvider.get(),
        logoutUseCaseProvider.get(),
        aimChatApplicationProvider.get(),
        authorizationExecutorProvider.get(),
        additionalDataRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory without resolving them, so the
   * dependencies are built lazily on each get.
   */
  public static LaunchPresenter_Factory create(
      Provider<PreferencesRepository> prefProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetLocalUserByIdUseCase> getUserByIdFromDbUseCaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<MessagesRepository> mHistoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<AuthorizationExecutor> authorizationExecutorProvider,
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider) {
    // Passes the providers through unchanged, keeping the constructor order.
    return new LaunchPresenter_Factory(
        prefProvider,
        networkProvider,
        getUserByIdFromDbUseCaseProvider,
        usersRepositoryProvider,
        currentUserRepositoryProvider,
        mRoomsProvider,
        mHistoryProvider,
        logoutUseCaseProvider,
        aimChatApplicationProvider,
        authorizationExecutorProvider,
        additionalDataRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies; uses the same argument order as the
   * constructor and involves no providers, so each argument is used exactly as given.
   */
  public static LaunchPresenter newLaunchPresenter(
      PreferencesRepository pref,
      NetworkProvider networkProvider,
      GetLocalUserByIdUseCase getUserByIdFromDbUseCase,
      UsersRepository usersRepository,
      CurrentUserRepository currentUserRepository,
      ChatroomsRepository mRooms,
      MessagesRepository mHistory,
      LogoutUseCase logoutUseCase,
      AimChatApplication aimChatApplication,
      AuthorizationExecutor authorizationExecutor,
      IAdditionalDataRepository additionalDataRepository) {
    return new LaunchPresenter(
        pref,
        networkProvider,
        getUserByIdFromDbUseCase,
        usersRepository,
        currentUserRepository,
        mRooms,
        mHistory,
        logoutUseCase,
        aimChatApplication,
        authorizationExecutor,
        additionalDataRepository);
  }
}
