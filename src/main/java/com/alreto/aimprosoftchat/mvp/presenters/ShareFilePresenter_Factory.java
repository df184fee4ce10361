/*
 * Builds ShareFilePresenter objects for Dagger injection by holding one javax.inject Provider for
 * each of the presenter's seven constructor dependencies. A call to get() asks every provider for
 * a value at that moment and passes the results to a new presenter. The static create method wraps
 * a set of providers into a factory. The static newShareFilePresenter method builds a presenter
 * directly from values that are already resolved. Each get() call constructs a fresh presenter,
 * and the dependencies it receives are whatever the providers return on that call.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.transformers.ShareFileRoomsTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injector can call get() on it whenever a ShareFilePresenter
 * is needed.
 */
public final class ShareFilePresenter_Factory implements Factory<ShareFilePresenter> {
  /**
   * Providers are stored rather than the objects themselves, so each dependency is looked up when
   * a presenter is built, not when the factory is made.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<ShareFileRoomsTransformer> transformerProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

  private final Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider;

  /**
   * Only stores the seven providers; nothing is resolved and no presenter is built until get()
   * runs.
   */
  public ShareFilePresenter_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<ShareFileRoomsTransformer> transformerProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.transformerProvider = transformerProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.getActiveUsersUseCaseProvider = getActiveUsersUseCaseProvider;
  }

  @Override
  public ShareFilePresenter get() {
    // Delegates to the static provideInstance, so construction works the same whether it starts
    // from a factory instance or from bare providers.
    return provideInstance(
        chatroomsRepositoryProvider,
        draftsRepositoryProvider,
        transformerProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        getUserByNameUseCaseProvider,
        getActiveUsersUseCaseProvider);
  }

  public static ShareFilePresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<ShareFileRoomsTransformer> transformerProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order, from chatrooms repository through to the active-users use case.
    return new ShareFilePresenter(
        chatroomsRepositoryProvider.get(),
        draftsRepositoryProvider.get(),
        transformerProvider.get(),
        aimChatApplicationProvider.get(),
        currentUserRepositoryProvider.get(),
        getUserByNameUseCaseProvider.get(),
        getActiveUsersUseCaseProvider.get());
  }

  /**
   * Static entry point that pairs the providers into a reusable factory without building any
   * presenter yet.
   */
  public static ShareFilePresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<ShareFileRoomsTransformer> transformerProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider) {
    return new ShareFilePresenter_Factory(
        chatroomsRepositoryProvider,
        draftsRepositoryProvider,
        transformerProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        getUserByNameUseCaseProvider,
        getActiveUsersUseCaseProvider);
  }

  /**
   * Builds a presenter from concrete objects and skips providers entirely, in the same argument
   * order as provideInstance.
   */
  public static ShareFilePresenter newShareFilePresenter(
      ChatroomsRepository chatroomsRepository,
      DraftsRepository draftsRepository,
      ShareFileRoomsTransformer transformer,
      AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      GetUserByNameUseCase getUserByNameUseCase,
      GetActiveUsersUseCase getActiveUsersUseCase) {
    return new ShareFilePresenter(
        chatroomsRepository,
        draftsRepository,
        transformer,
        aimChatApplication,
        currentUserRepository,
        getUserByNameUseCase,
        getActiveUsersUseCase);
  }
}
