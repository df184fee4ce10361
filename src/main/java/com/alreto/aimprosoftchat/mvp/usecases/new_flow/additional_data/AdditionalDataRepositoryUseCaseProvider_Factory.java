/*
 * Builds AdditionalDataRepositoryUseCaseProvider objects for dependency injection from six
 * Providers. They supply the additional-data repository, the chat rooms repository, the
 * GetAdditionalDataExecutor, and the pinned-message, files and starred-message repositories. get
 * routes through provideInstance, which calls every Provider's get and passes the results to the
 * constructor in that fixed order. create only stores the Providers, and
 * newAdditionalDataRepositoryUseCaseProvider takes ready values. Whether two built objects share a
 * repository depends on what each Provider returns, not on this factory.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.usecases.GetAdditionalDataExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalDataRepositoryUseCaseProvider_Factory implements Factory<AdditionalDataRepositoryUseCaseProvider> {
  /**
   * Each Provider field is held for the factory's lifetime and queried again on every get; nothing
   * is cached here.
   */
  private final Provider<IAdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<GetAdditionalDataExecutor> additionalDataExecutorProvider;

  private final Provider<PinnedMessagesRepository> pinnedRepoProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredRepositoryProvider;

  public AdditionalDataRepositoryUseCaseProvider_Factory(
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<GetAdditionalDataExecutor> additionalDataExecutorProvider,
      Provider<PinnedMessagesRepository> pinnedRepoProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider) {
    // Only stores the six Providers without calling them, so no dependency is created until get
    // runs.
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.additionalDataExecutorProvider = additionalDataExecutorProvider;
    this.pinnedRepoProvider = pinnedRepoProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.starredRepositoryProvider = starredRepositoryProvider;
  }

  @Override
  public AdditionalDataRepositoryUseCaseProvider get() {
    // Returns a new AdditionalDataRepositoryUseCaseProvider on each call, built from fresh
    // Provider lookups.
    return provideInstance(additionalDataRepositoryProvider, roomsRepositoryProvider, additionalDataExecutorProvider, pinnedRepoProvider, filesRepositoryProvider, starredRepositoryProvider);
  }

  public static AdditionalDataRepositoryUseCaseProvider provideInstance(
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<GetAdditionalDataExecutor> additionalDataExecutorProvider,
      Provider<PinnedMessagesRepository> pinnedRepoProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider) {
    // Java evaluates these six get calls left to right. If one Provider throws, the later ones are
    // never queried and no object is built.
    return new AdditionalDataRepositoryUseCaseProvider(additionalDataRepositoryProvider.get(), roomsRepositoryProvider.get(), additionalDataExecutorProvider.get(), pinnedRepoProvider.get(), filesRepositoryProvider.get(), starredRepositoryProvider.get());
  }

  public static AdditionalDataRepositoryUseCaseProvider_Factory create(
      Provider<IAdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<GetAdditionalDataExecutor> additionalDataExecutorProvider,
      Provider<PinnedMessagesRepository> pinnedRepoProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider) {
    // Wraps the Providers unchanged; nothing is resolved until get is called on the result.
    return new AdditionalDataRepositoryUseCaseProvider_Factory(additionalDataRepositoryProvider, roomsRepositoryProvider, additionalDataExecutorProvider, pinnedRepoProvider, filesRepositoryProvider, starredRepositoryProvider);
  }

  public static AdditionalDataRepositoryUseCaseProvider newAdditionalDataRepositoryUseCaseProvider(
      IAdditionalDataRepository additionalDataRepository, ChatroomsRepository roomsRepository,
      GetAdditionalDataExecutor additionalDataExecutor,
      PinnedMessagesRepository pinnedRepo, FilesRepository filesRepository,
      StarredMessagesRepository starredRepository) {
    // Bypasses the Providers entirely, for callers that already hold all six dependencies.
    return new AdditionalDataRepositoryUseCaseProvider(additionalDataRepository, roomsRepository, additionalDataExecutor, pinnedRepo, filesRepository, starredRepository);
  }
}
