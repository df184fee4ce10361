/*
 * Creates a StarItemEventHandler for injection from six collaborators: the pinned-message,
 * chatroom and starred-message repositories, plus the use cases for updating a message and for
 * reading and saving additional-data counts. get() hands the stored providers to provideInstance,
 * which resolves each one and passes the resulting objects to the static proxy. The proxy calls
 * the module's provideStarItemEventHandler and refuses a null result. Providers are resolved on
 * every request, so the handler gets whatever the providers return at that moment, not values
 * captured when the factory was built.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.item_starring.StarItemEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: two get() calls produce two calls into the module, and any
 * single-instance behaviour depends on the module or on a wrapper around this factory.
 */
public final class PushEventHanlerModule_ProvideStarItemEventHandlerFactory implements Factory<StarItemEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredMessagesRepositoryProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  private final Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider;

  /**
   * The six providers follow the order the module method takes its parameters: pinned, chatrooms,
   * starred, update, get-additional, save-additional. No argument is checked for null here, so a
   * null one fails only on the first get().
   */
  public PushEventHanlerModule_ProvideStarItemEventHandlerFactory(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {  
    this.module = module;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.starredMessagesRepositoryProvider = starredMessagesRepositoryProvider;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
    this.saveAdditionalDataCountUseCaseProvider = saveAdditionalDataCountUseCaseProvider;
  }

  @Override
  public StarItemEventHandler get() {  
    return provideInstance(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  public static StarItemEventHandler provideInstance(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {  
    // Java evaluates these arguments left to right, so the providers are resolved in declaration
    // order, from the pinned repository first to the save-count use case last. If one throws, the
    // later ones are never asked and the module is not called.
    return proxyProvideStarItemEventHandler(module, pinnedMessagesRepositoryProvider.get(), chatroomsRepositoryProvider.get(), starredMessagesRepositoryProvider.get(), updateMessageUseCaseProvider.get(), getAdditionalDataUseCaseProvider.get(), saveAdditionalDataCountUseCaseProvider.get());
  }

  public static PushEventHanlerModule_ProvideStarItemEventHandlerFactory create(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {  
    return new PushEventHanlerModule_ProvideStarItemEventHandlerFactory(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the six resolved dependencies build the handler without going
   * through providers, with the same null check on the module's result.
   */
  public static StarItemEventHandler proxyProvideStarItemEventHandler(PushEventHanlerModule instance, PinnedMessagesRepository pinnedMessagesRepository, ChatroomsRepository chatroomsRepository, StarredMessagesRepository starredMessagesRepository, UpdateMessageUseCase updateMessageUseCase, GetAdditionalDataUseCase getAdditionalDataUseCase, SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {  
    return Preconditions.checkNotNull(instance.provideStarItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
