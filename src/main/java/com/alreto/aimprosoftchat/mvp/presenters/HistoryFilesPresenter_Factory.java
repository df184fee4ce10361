/*
 * Dagger Factory that builds HistoryFilesPresenter from seven providers, one for each constructor
 * argument. get() delegates to provideInstance, which pulls a value from each provider and calls
 * the package-private constructor, so every call yields a new presenter. create wraps the
 * providers in a factory, and newHistoryFilesPresenter builds a presenter from instances already
 * in hand. The providers passed to each method must stay in the constructor's parameter order,
 * since arguments are matched by position.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ShowMessageUseCase;
import com.alreto.aimprosoftchat.utils.mappers.MessageListModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryFilesPresenter_Factory implements Factory<HistoryFilesPresenter> {
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<PinnedMessagesRepository> pinnedRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<MessageListModelMapper> messageListModelMapperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ShowMessageUseCase> showMessageUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HistoryFilesPresenter_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.pinnedRepositoryProvider = pinnedRepositoryProvider;
    this.starredRepositoryProvider = starredRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.messageListModelMapperProvider = messageListModelMapperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.showMessageUseCaseProvider = showMessageUseCaseProvider;
  }

  @Override
  public HistoryFilesPresenter get() {
    // Delegates to the static provideInstance, so the instance path and the static path build the
    // presenter the same way.
    return provideInstance(
        chatroomsRepositoryProvider,
        pinnedRepositoryProvider,
        starredRepositoryProvider,
        filesRepositoryProvider,
        messageListModelMapperProvider,
        aimChatApplicationProvider,
        showMessageUseCaseProvider);
  }

  public static HistoryFilesPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    // Calls each provider's get() once per presenter, in constructor parameter order. This factory
    // caches nothing between calls.
    return new HistoryFilesPresenter(
        chatroomsRepositoryProvider.get(),
        pinnedRepositoryProvider.get(),
        starredRepositoryProvider.get(),
        filesRepositoryProvider.get(),
        messageListModelMapperProvider.get(),
        aimChatApplicationProvider.get(),
        showMessageUseCaseProvider.get());
  }

  /**
   * Static entry that turns a set of providers into a reusable factory without building a
   * presenter.
   */
  public static HistoryFilesPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    return new HistoryFilesPresenter_Factory(
        chatroomsRepositoryProvider,
        pinnedRepositoryProvider,
        starredRepositoryProvider,
        filesRepositoryProvider,
        messageListModelMapperProvider,
        aimChatApplicationProvider,
        showMessageUseCaseProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, with no providers involved. It is the
   * only method here that takes plain instances.
   */
  public static HistoryFilesPresenter newHistoryFilesPresenter(
      ChatroomsRepository chatroomsRepository,
      PinnedMessagesRepository pinnedRepository,
      StarredMessagesRepository starredRepository,
      FilesRepository filesRepository,
      MessageListModelMapper messageListModelMapper,
      AimChatApplication aimChatApplication,
      ShowMessageUseCase showMessageUseCase) {
    return new HistoryFilesPresenter(
        chatroomsRepository,
        pinnedRepository,
        starredRepository,
        filesRepository,
        messageListModelMapper,
        aimChatApplication,
        showMessageUseCase);
  }
}
