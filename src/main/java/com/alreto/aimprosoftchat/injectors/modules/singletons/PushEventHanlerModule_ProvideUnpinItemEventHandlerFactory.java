/*
 * Supplies UnpinItemEventHandler objects to a Dagger graph by calling
 * PushEventHanlerModule.provideUnpinItemEventHandler with six dependencies. The constructor and
 * create only store the module and the providers, so nothing is resolved until get() runs. Each
 * get() hands the stored providers to provideInstance. provideInstance pulls one value from each
 * provider and passes them to proxyProvideUnpinItemEventHandler, which calls the module method and
 * rejects a null result. No handler is cached here, so every get() asks the module again and
 * returns whatever that method builds.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.item_pinning.UnpinItemEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideUnpinItemEventHandlerFactory implements Factory<UnpinItemEventHandler> {
  /**
   * Receives every provide call; if it is null, nothing fails until get() dereferences it, which
   * throws NullPointerException.
   */
  private final PushEventHanlerModule module;

  /**
   * Providers are kept instead of their values so each dependency is fetched when get() runs, not
   * when the factory is built.
   */
  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredMessagesRepositoryProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  private final Provider<SaveAdditionalDataCountUseCase>
      saveAdditionalDataCountUseCaseProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no effect on the rest
   * of the graph.
   */
  public PushEventHanlerModule_ProvideUnpinItemEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    this.module = module;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.starredMessagesRepositoryProvider = starredMessagesRepositoryProvider;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
    this.saveAdditionalDataCountUseCaseProvider = saveAdditionalDataCountUseCaseProvider;
  }

  /**
   * Reads the instance fields and defers to the static provideInstance, so the same path also
   * works without a factory object.
   */
  @Override
  public UnpinItemEventHandler get() {
    return provideInstance(
        module,
        this.pinnedMessagesRepositoryProvider,
        this.chatroomsRepositoryProvider,
        this.starredMessagesRepositoryProvider,
        this.updateMessageUseCaseProvider,
        this.getAdditionalDataUseCaseProvider,
        this.saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the listed order, the
   * pinned-messages repository first and the additional-data count use case last. An exception
   * from any of them stops the call before the module is reached.
   */
  public static UnpinItemEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    return proxyProvideUnpinItemEventHandler(
        module,
        pinnedMessagesRepositoryProvider.get(),
        chatroomsRepositoryProvider.get(),
        starredMessagesRepositoryProvider.get(),
        updateMessageUseCaseProvider.get(),
        getAdditionalDataUseCaseProvider.get(),
        saveAdditionalDataCountUseCaseProvider.get());
  }

  /**
   * Same as the constructor with the same arguments in the same order, and like it resolves
   * nothing.
   */
  public static PushEventHanlerModule_ProvideUnpinItemEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<StarredMessagesRepository> starredMessagesRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    return new PushEventHanlerModule_ProvideUnpinItemEventHandlerFactory(
        module,
        pinnedMessagesRepositoryProvider,
        chatroomsRepositoryProvider,
        starredMessagesRepositoryProvider,
        updateMessageUseCaseProvider,
        getAdditionalDataUseCaseProvider,
        saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Takes ready instances instead of providers, for a caller that already holds all six
   * dependencies.
   */
  public static UnpinItemEventHandler proxyProvideUnpinItemEventHandler(
      PushEventHanlerModule instance,
      PinnedMessagesRepository pinnedMessagesRepository,
      ChatroomsRepository chatroomsRepository,
      StarredMessagesRepository starredMessagesRepository,
      UpdateMessageUseCase updateMessageUseCase,
      GetAdditionalDataUseCase getAdditionalDataUseCase,
      SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
    // checkNotNull returns the module's handler unchanged, or throws NullPointerException with
    // this message when the module returned null, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideUnpinItemEventHandler(
            pinnedMessagesRepository,
            chatroomsRepository,
            starredMessagesRepository,
            updateMessageUseCase,
            getAdditionalDataUseCase,
            saveAdditionalDataCountUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
