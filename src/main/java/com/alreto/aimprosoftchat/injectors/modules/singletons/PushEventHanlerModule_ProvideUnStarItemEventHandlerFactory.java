/*
 * Builds an UnStarItemEventHandler for injection from the same six collaborators the starring
 * handler takes. These are the pinned-message, chatroom and starred-message repositories, the
 * message-update use case, and the use cases that read and save additional-data counts. get()
 * passes the stored providers to provideInstance, which turns each into a concrete object and
 * calls the static proxy. The proxy asks the module's provideUnStarItemEventHandler for the
 * handler and throws if it gets null. Because resolution happens per request, a provider that
 * returns a new object each time yields a handler wired to new objects each time.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.item_starring.UnStarItemEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory keeps no handler of its own: each get() reaches the module once more, so reuse of
 * one handler across callers depends on the module itself or on what wraps this factory.
 */
public final class PushEventHanlerModule_ProvideUnStarItemEventHandlerFactory implements Factory<UnStarItemEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredMessagesRepositoryProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  private final Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider;

  /**
   * Providers are stored as given, in the module method's parameter order. None is checked for
   * null, so a missing one shows up as a NullPointerException at the first get() rather than here.
   */
  public PushEventHanlerModule_ProvideUnStarItemEventHandlerFactory(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    this.module = module;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.starredMessagesRepositoryProvider = starredMessagesRepositoryProvider;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
    this.saveAdditionalDataCountUseCaseProvider = saveAdditionalDataCountUseCaseProvider;
  }

  @Override
  public UnStarItemEventHandler get() {
    return provideInstance(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  public static UnStarItemEventHandler provideInstance(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    // Each provider is asked exactly once per call, left to right from the pinned repository to
    // the save-count use case. A provider that throws stops the ones after it, and the module is
    // then not reached.
    return proxyProvideUnStarItemEventHandler(module, pinnedMessagesRepositoryProvider.get(), chatroomsRepositoryProvider.get(), starredMessagesRepositoryProvider.get(), updateMessageUseCaseProvider.get(), getAdditionalDataUseCaseProvider.get(), saveAdditionalDataCountUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static PushEventHanlerModule_ProvideUnStarItemEventHandlerFactory create(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    return new PushEventHanlerModule_ProvideUnStarItemEventHandlerFactory(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Entry point for callers that already have the six resolved dependencies; it skips the
   * providers but keeps the same null check on what the module returns.
   */
  public static UnStarItemEventHandler proxyProvideUnStarItemEventHandler(PushEventHanlerModule instance, PinnedMessagesRepository pinnedMessagesRepository, ChatroomsRepository chatroomsRepository, StarredMessagesRepository starredMessagesRepository, UpdateMessageUseCase updateMessageUseCase, GetAdditionalDataUseCase getAdditionalDataUseCase, SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
    return Preconditions.checkNotNull(instance.provideUnStarItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
