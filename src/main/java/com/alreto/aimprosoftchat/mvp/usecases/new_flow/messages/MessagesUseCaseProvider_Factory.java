/*
 * Builds MessagesUseCaseProvider instances for Dagger from six repository providers: messages,
 * chatrooms, files, current user, pinned messages and starred messages. The constructor and create
 * only store the providers. get delegates to provideInstance, which pulls one object from each
 * provider and hands all six to the MessagesUseCaseProvider constructor.
 * newMessagesUseCaseProvider takes ready repositories and skips the providers. The argument order
 * is the same everywhere and matches that constructor.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no cached instance, so every get call yields a new MessagesUseCaseProvider.
 */
public final class MessagesUseCaseProvider_Factory implements Factory<MessagesUseCaseProvider> {
  /**
   * Each field keeps a Provider rather than a repository, so the repository is fetched only when
   * get runs, not when the factory is built.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredMessagesRepositoryProvider;

  /**
   * Stores the six providers as given; none is called or checked for null here, so a null provider
   * only fails later, at get.
   */
  public MessagesUseCaseProvider_Factory(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.starredMessagesRepositoryProvider = starredMessagesRepositoryProvider;
  }

  @Override
  public MessagesUseCaseProvider get() {
    // Delegates to the static provideInstance so the instance path and the static path build the
    // object the same way.
    return provideInstance(
        messagesRepositoryProvider,
        chatroomsRepositoryProvider,
        filesRepositoryProvider,
        currentUserRepositoryProvider,
        pinnedMessagesRepositoryProvider,
        starredMessagesRepositoryProvider);
  }

  /**
   * Calls get on each provider exactly once, from messages to starred, and passes the six results
   * positionally; every call asks each provider again, so whether repositories are shared depends
   * on how those providers are scoped.
   */
  public static MessagesUseCaseProvider provideInstance(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider) {
    return new MessagesUseCaseProvider(
        messagesRepositoryProvider.get(),
        chatroomsRepositoryProvider.get(),
        filesRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        pinnedMessagesRepositoryProvider.get(),
        starredMessagesRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling any of them.
   */
  public static MessagesUseCaseProvider_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider) {
    return new MessagesUseCaseProvider_Factory(
        messagesRepositoryProvider,
        chatroomsRepositoryProvider,
        filesRepositoryProvider,
        currentUserRepositoryProvider,
        pinnedMessagesRepositoryProvider,
        starredMessagesRepositoryProvider);
  }

  /**
   * Builds the use case provider directly from repositories already in hand, with no Provider
   * lookup.
   */
  public static MessagesUseCaseProvider newMessagesUseCaseProvider(
      MessagesRepository messagesRepository,
      ChatroomsRepository chatroomsRepository,
      FilesRepository filesRepository,
      CurrentUserRepository currentUserRepository,
      PinnedMessagesRepository pinnedMessagesRepository,
      StarredMessagesRepository starredMessagesRepository) {
    return new MessagesUseCaseProvider(
        messagesRepository,
        chatroomsRepository,
        filesRepository,
        currentUserRepository,
        pinnedMessagesRepository,
        starredMessagesRepository);
  }
}
