/*
 * Supplies MessageListModelMapper instances for Dagger from eleven dependency providers. The
 * constructor and create only store the providers; nothing is resolved until get, which hands them
 * to provideInstance, where each provider is asked for its value and the eleven results go by
 * position into the mapper's constructor. newMessageListModelMapper takes dependencies already
 * built and skips the providers. Every path creates a new mapper, so whether the dependencies
 * themselves are shared rests on how their providers are scoped.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObjectCacheCachedGetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.utils.AudioManagerUtils;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TextParseUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListModelMapper_Factory implements Factory<MessageListModelMapper> {
  /**
   * The eleven provider fields are final and set once in the constructor; their declaration order
   * matches the argument order used throughout the class.
   */
  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Despite its name this field is a Provider of NetworkProvider, so its get returns the
   * NetworkProvider itself.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<FilesAssociationsHolder> filesAssociationsHolderProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<AudioManagerUtils> audioManagerUtilsProvider;

  /**
   * This field supplies an ObjectCacheCachedGetUsersByIdsUseCase, distinct from the
   * GetUsersByIdsUseCase above; the two are separate constructor arguments.
   */
  private final Provider<ObjectCacheCachedGetUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider;

  /**
   * currentUserRepositoryProvider and getCurrentUserUseCaseProvider are separate providers, so the
   * mapper receives both the repository and the use case.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<TextParseUtils> textParseUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores references; a provider that cannot build its value fails later, when get runs, not
   * here.
   */
  public MessageListModelMapper_Factory(
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AudioManagerUtils> audioManagerUtilsProvider,
      Provider<ObjectCacheCachedGetUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TextParseUtils> textParseUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // Each assignment copies one provider reference with no null check, so a null provider
    // surfaces only when get calls it.
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.networkProvider = networkProvider;
    this.filesAssociationsHolderProvider = filesAssociationsHolderProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.audioManagerUtilsProvider = audioManagerUtilsProvider;
    this.getCachedUsersByIdsUseCaseProvider = getCachedUsersByIdsUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.textParseUtilsProvider = textParseUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Delegates to provideInstance so the instance path and the static path share one construction
   * routine, and each call builds a new mapper; callers needing one shared mapper must keep the
   * result.
   */
  @Override
  public MessageListModelMapper get() {
    return provideInstance(
        getCachedUserByIdUseCaseProvider,
        getUsersByIdsUseCaseProvider,
        getCurrentUserUseCaseProvider,
        networkProvider,
        filesAssociationsHolderProvider,
        chatroomsRepositoryProvider,
        audioManagerUtilsProvider,
        getCachedUsersByIdsUseCaseProvider,
        currentUserRepositoryProvider,
        textParseUtilsProvider,
        resourceUtilsProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in the listed order; if
   * one throws, the later ones are never asked and no mapper is made. The order must match
   * MessageListModelMapper's constructor, since the values are passed by position.
   */
  public static MessageListModelMapper provideInstance(
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AudioManagerUtils> audioManagerUtilsProvider,
      Provider<ObjectCacheCachedGetUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TextParseUtils> textParseUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new MessageListModelMapper(
        getCachedUserByIdUseCaseProvider.get(),
        getUsersByIdsUseCaseProvider.get(),
        getCurrentUserUseCaseProvider.get(),
        networkProvider.get(),
        filesAssociationsHolderProvider.get(),
        chatroomsRepositoryProvider.get(),
        audioManagerUtilsProvider.get(),
        getCachedUsersByIdsUseCaseProvider.get(),
        currentUserRepositoryProvider.get(),
        textParseUtilsProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Returns a fresh factory on each call; unlike the ReactionDetailsMapper factory there is no
   * shared instance, because each factory holds its own providers.
   */
  public static MessageListModelMapper_Factory create(
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AudioManagerUtils> audioManagerUtilsProvider,
      Provider<ObjectCacheCachedGetUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TextParseUtils> textParseUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new MessageListModelMapper_Factory(
        getCachedUserByIdUseCaseProvider,
        getUsersByIdsUseCaseProvider,
        getCurrentUserUseCaseProvider,
        networkProvider,
        filesAssociationsHolderProvider,
        chatroomsRepositoryProvider,
        audioManagerUtilsProvider,
        getCachedUsersByIdsUseCaseProvider,
        currentUserRepositoryProvider,
        textParseUtilsProvider,
        resourceUtilsProvider);
  }

  /**
   * Builds a mapper directly from instances the caller already holds, with no provider lookups, in
   * the same positional order as provideInstance.
   */
  public static MessageListModelMapper newMessageListModelMapper(
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      GetUsersByIdsUseCase getUsersByIdsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      NetworkProvider networkProvider,
      FilesAssociationsHolder filesAssociationsHolder,
      ChatroomsRepository chatroomsRepository,
      AudioManagerUtils audioManagerUtils,
      ObjectCacheCachedGetUsersByIdsUseCase getCachedUsersByIdsUseCase,
      CurrentUserRepository currentUserRepository,
      TextParseUtils textParseUtils,
      ResourceUtils resourceUtils) {
    return new MessageListModelMapper(
        getCachedUserByIdUseCase,
        getUsersByIdsUseCase,
        getCurrentUserUseCase,
        networkProvider,
        filesAssociationsHolder,
        chatroomsRepository,
        audioManagerUtils,
        getCachedUsersByIdsUseCase,
        currentUserRepository,
        textParseUtils,
        resourceUtils);
  }
}
