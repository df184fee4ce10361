/*
 * Builds HistoryMessagesPresenter instances for Dagger from seven injected providers, one for each
 * constructor dependency. The instance method get() passes the stored providers to the static
 * provideInstance, which resolves each provider and hands the results to the presenter constructor
 * in a fixed order. The static create wraps providers in a new factory, while
 * newHistoryMessagesPresenter skips providers and takes dependencies that are already resolved.
 * The only state is the final provider fields, so one factory can serve any number of get() calls.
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

/**
 * Implements Dagger's Factory contract, so the graph can call get() wherever a
 * HistoryMessagesPresenter is needed.
 */
public final class HistoryMessagesPresenter_Factory implements Factory<HistoryMessagesPresenter> {
  /**
   * The provider fields are set once in the constructor and only read afterwards. Every get() asks
   * each of them for a value, so whether a repository is shared between presenters depends on how
   * that provider is bound.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<PinnedMessagesRepository> pinnedRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<MessageListModelMapper> messageListModelMapperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ShowMessageUseCase> showMessageUseCaseProvider;

  public HistoryMessagesPresenter_Factory(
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

  /**
   * Delegates to the static provideInstance, so the instance path and the static path build the
   * presenter in exactly the same way.
   */
  @Override
  public HistoryMessagesPresenter get() {
    return provideInstance(chatroomsRepositoryProvider, pinnedRepositoryProvider, starredRepositoryProvider, filesRepositoryProvider, messageListModelMapperProvider, aimChatApplicationProvider, showMessageUseCaseProvider);
  }

  /**
   * Calls get() on each of the seven providers once, left to right as Java evaluates arguments.
   * The results are passed positionally in constructor order: chatrooms, pinned, starred, files,
   * mapper, application, then the show-message use case. All seven types differ, so a wrong order
   * fails to compile rather than wiring in the wrong dependency.
   */
  public static HistoryMessagesPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    return new HistoryMessagesPresenter(chatroomsRepositoryProvider.get(), pinnedRepositoryProvider.get(), starredRepositoryProvider.get(), filesRepositoryProvider.get(), messageListModelMapperProvider.get(), aimChatApplicationProvider.get(), showMessageUseCaseProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. Nothing is resolved until get() is called on the
   * result.
   */
  public static HistoryMessagesPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    return new HistoryMessagesPresenter_Factory(chatroomsRepositoryProvider, pinnedRepositoryProvider, starredRepositoryProvider, filesRepositoryProvider, messageListModelMapperProvider, aimChatApplicationProvider, showMessageUseCaseProvider);
  }

  /**
   * Builds the presenter directly from resolved dependencies, for callers that already hold the
   * instances and need no provider lookup.
   */
  public static HistoryMessagesPresenter newHistoryMessagesPresenter(
      ChatroomsRepository chatroomsRepository, PinnedMessagesRepository pinnedRepository, StarredMessagesRepository starredRepository, FilesRepository filesRepository, MessageListModelMapper messageListModelMapper, AimChatApplication aimChatApplication, ShowMessageUseCase showMessageUseCase) {
    return new HistoryMessagesPresenter(chatroomsRepository, pinnedRepository, starredRepository, filesRepository, messageListModelMapper, aimChatApplication, showMessageUseCase);
  }
}
