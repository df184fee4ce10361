/*
 * Dagger factory that builds HistoryAllItemsPresenter from seven providers. The constructor or
 * create stores the providers, and get hands them to provideInstance, which resolves each one and
 * calls the presenter's injected constructor. newHistoryAllItemsPresenter builds the same
 * presenter from already-resolved instances. No presenter is cached here, so any reuse under
 * PinnedContainerScope has to come from the component that owns this factory.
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

public final class HistoryAllItemsPresenter_Factory
    implements Factory<HistoryAllItemsPresenter> {
  /**
   * Providers rather than values, so each dependency is resolved again on every get call.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;
  private final Provider<PinnedMessagesRepository> pinnedRepositoryProvider;
  private final Provider<StarredMessagesRepository> starredRepositoryProvider;
  private final Provider<FilesRepository> filesRepositoryProvider;
  private final Provider<MessageListModelMapper> messageListModelMapperProvider;
  private final Provider<AimChatApplication> aimChatApplicationProvider;
  private final Provider<ShowMessageUseCase> showMessageUseCaseProvider;

  /**
   * Parameter order matches the presenter constructor and its super call. All seven types differ,
   * so a reordering is a compile error rather than a silent miswiring.
   */
  public HistoryAllItemsPresenter_Factory(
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
   * Each call constructs a brand-new presenter through the shared static path.
   */
  @Override
  public HistoryAllItemsPresenter get() {
    return provideInstance(
        chatroomsRepositoryProvider,
        pinnedRepositoryProvider,
        starredRepositoryProvider,
        filesRepositoryProvider,
        messageListModelMapperProvider,
        aimChatApplicationProvider,
        showMessageUseCaseProvider);
  }

  public static HistoryAllItemsPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    // Arguments are evaluated left to right, so the chatrooms repository is resolved first; an
    // exception from any provider aborts construction before the presenter exists.
    return new HistoryAllItemsPresenter(
        chatroomsRepositoryProvider.get(),
        pinnedRepositoryProvider.get(),
        starredRepositoryProvider.get(),
        filesRepositoryProvider.get(),
        messageListModelMapperProvider.get(),
        aimChatApplicationProvider.get(),
        showMessageUseCaseProvider.get());
  }

  /**
   * Builds the factory without querying any provider; resolution waits until get.
   */
  public static HistoryAllItemsPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<MessageListModelMapper> messageListModelMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ShowMessageUseCase> showMessageUseCaseProvider) {
    return new HistoryAllItemsPresenter_Factory(
        chatroomsRepositoryProvider,
        pinnedRepositoryProvider,
        starredRepositoryProvider,
        filesRepositoryProvider,
        messageListModelMapperProvider,
        aimChatApplicationProvider,
        showMessageUseCaseProvider);
  }

  /**
   * Bypasses providers entirely: the caller supplies ready instances and gets the same constructor
   * wiring as provideInstance.
   */
  public static HistoryAllItemsPresenter newHistoryAllItemsPresenter(
      ChatroomsRepository chatroomsRepository,
      PinnedMessagesRepository pinnedRepository,
      StarredMessagesRepository starredRepository,
      FilesRepository filesRepository,
      MessageListModelMapper messageListModelMapper,
      AimChatApplication aimChatApplication,
      ShowMessageUseCase showMessageUseCase) {
    return new HistoryAllItemsPresenter(
        chatroomsRepository,
        pinnedRepository,
        starredRepository,
        filesRepository,
        messageListModelMapper,
        aimChatApplication,
        showMessageUseCase);
  }
}
