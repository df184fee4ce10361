/*
 * Supplies PinItemEventHandler instances for dependency injection by handing six dependencies to
 * the module's providePinItemEventHandler method. The constructor, or the static create method,
 * stores the module and one provider per dependency. Each call to get passes them to
 * provideInstance, which resolves every provider and gives the resulting objects to
 * proxyProvidePinItemEventHandler. That method invokes the module and rejects a null result. The
 * factory keeps no handler between calls, so whether callers share one instance depends on how
 * this factory is wrapped where it is used.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.item_pinning.PinItemEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvidePinItemEventHandlerFactory implements Factory<PinItemEventHandler> {
  /**
   * Module whose provide method builds the handler. It is not null-checked here, so a null module
   * only fails, with a NullPointerException, once get runs.
   */
  private final PushEventHanlerModule module;

  /**
   * Each dependency is held as a provider rather than a resolved value, so it is fetched only when
   * get is called, not when the factory is built.
   */
  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<StarredMessagesRepository> starredMessagesRepositoryProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  private final Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider;

  public PushEventHanlerModule_ProvidePinItemEventHandlerFactory(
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
   * Every call goes back through provideInstance, so all six providers are resolved again and the
   * module is asked for a new result each time.
   */
  @Override
  public PinItemEventHandler get() {
    return provideInstance(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in this order: pinned
   * messages, chatrooms, starred messages, update message, get additional data, then save
   * additional data count. An exception from any of them stops construction before the module is
   * called.
   */
  public static PinItemEventHandler provideInstance(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    return proxyProvidePinItemEventHandler(module, pinnedMessagesRepositoryProvider.get(), chatroomsRepositoryProvider.get(), starredMessagesRepositoryProvider.get(), updateMessageUseCaseProvider.get(), getAdditionalDataUseCaseProvider.get(), saveAdditionalDataCountUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor: it only stores references and resolves nothing.
   */
  public static PushEventHanlerModule_ProvidePinItemEventHandlerFactory create(PushEventHanlerModule module, Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<StarredMessagesRepository> starredMessagesRepositoryProvider, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider, Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider) {
    return new PushEventHanlerModule_ProvidePinItemEventHandlerFactory(module, pinnedMessagesRepositoryProvider, chatroomsRepositoryProvider, starredMessagesRepositoryProvider, updateMessageUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds concrete dependencies can skip the providers. If the
   * module returns null, checkNotNull throws a NullPointerException carrying the given message, so
   * this path never yields a null handler.
   */
  public static PinItemEventHandler proxyProvidePinItemEventHandler(PushEventHanlerModule instance, PinnedMessagesRepository pinnedMessagesRepository, ChatroomsRepository chatroomsRepository, StarredMessagesRepository starredMessagesRepository, UpdateMessageUseCase updateMessageUseCase, GetAdditionalDataUseCase getAdditionalDataUseCase, SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
    return Preconditions.checkNotNull(instance.providePinItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
