/*
 * Builds SelectRoomActivityPresenterImpl instances for Dagger from six providers: a room-name
 * transformer, the chat-room repository, the active-users and cached-user-by-id use cases, the
 * current-user repository and resource utilities. The factory stores the providers when it is
 * created. On each get() it asks every provider for a value and passes the six values to the
 * presenter constructor in a fixed order. Static helpers let callers build the factory, or the
 * presenter itself, without a factory instance.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.transformers.RoomNamesTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, not resolved objects, so nothing is fetched until get() is called.
 */
public final class SelectRoomActivityPresenterImpl_Factory implements Factory<SelectRoomActivityPresenterImpl> {
  private final Provider<RoomNamesTransformer> roomNamesTransformerProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Keeps the six providers as given and calls none of them here, so creating the dependencies
   * waits until the first get().
   */
  public SelectRoomActivityPresenterImpl_Factory(
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.roomNamesTransformerProvider = roomNamesTransformerProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.getActiveUsersUseCaseProvider = getActiveUsersUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public SelectRoomActivityPresenterImpl get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction routine.
    return provideInstance(roomNamesTransformerProvider, chatroomsRepositoryProvider, getActiveUsersUseCaseProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, resourceUtilsProvider);
  }

  /**
   * Calls get() on each provider once, left to right, and hands the results to the constructor by
   * position, so the argument order must match the presenter constructor's parameter order.
   */
  public static SelectRoomActivityPresenterImpl provideInstance(
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new SelectRoomActivityPresenterImpl(roomNamesTransformerProvider.get(), chatroomsRepositoryProvider.get(), getActiveUsersUseCaseProvider.get(), currentUserRepositoryProvider.get(), getCachedUserByIdUseCaseProvider.get(), resourceUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor: returns a new factory holding the given providers
   * without resolving them.
   */
  public static SelectRoomActivityPresenterImpl_Factory create(
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new SelectRoomActivityPresenterImpl_Factory(roomNamesTransformerProvider, chatroomsRepositoryProvider, getActiveUsersUseCaseProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, resourceUtilsProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, with no providers involved;
   * the arguments pass straight through in constructor order.
   */
  public static SelectRoomActivityPresenterImpl newSelectRoomActivityPresenterImpl(
      RoomNamesTransformer roomNamesTransformer, ChatroomsRepository chatroomsRepository,
      GetActiveUsersUseCase getActiveUsersUseCase, CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase, ResourceUtils resourceUtils) {
    return new SelectRoomActivityPresenterImpl(roomNamesTransformer, chatroomsRepository, getActiveUsersUseCase, currentUserRepository, getCachedUserByIdUseCase, resourceUtils);
  }
}
