/*
 * Supplies ReactionAddedEventHandler instances for injection. The constructor or create captures
 * the module plus providers for the update-message use case, the local-message lookup use case and
 * the current-user repository. get resolves all three through provideInstance and passes them to
 * the module's provideReactionAddedEventHandler via the static proxy method, which rejects a null
 * result. No handler is kept between get calls.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.reactions.ReactionAddedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideReactionAddedEventHandlerFactory implements Factory<ReactionAddedEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  /**
   * Unlike the reaction-removed factory, this one also carries the current-user repository,
   * matching the extra parameter of provideReactionAddedEventHandler.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PushEventHanlerModule_ProvideReactionAddedEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Each call resolves the three providers anew, so the module's provide method runs once per
   * call.
   */
  @Override
  public ReactionAddedEventHandler get() {
    return provideInstance(module, updateMessageUseCaseProvider, getLocalMessageUseCaseProvider, currentUserRepositoryProvider);
  }

  /**
   * Providers are resolved left to right: update message, then local message, then current user.
   * If one throws, the rest are skipped and the module is never reached.
   */
  public static ReactionAddedEventHandler provideInstance(PushEventHanlerModule module, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return proxyProvideReactionAddedEventHandler(module, updateMessageUseCaseProvider.get(), getLocalMessageUseCaseProvider.get(), currentUserRepositoryProvider.get());
  }

  /**
   * Stores references only; nothing is resolved or validated at creation time.
   */
  public static PushEventHanlerModule_ProvideReactionAddedEventHandlerFactory create(PushEventHanlerModule module, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PushEventHanlerModule_ProvideReactionAddedEventHandlerFactory(module, updateMessageUseCaseProvider, getLocalMessageUseCaseProvider, currentUserRepositoryProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException carrying the given message
   * instead of a null handler.
   */
  public static ReactionAddedEventHandler proxyProvideReactionAddedEventHandler(PushEventHanlerModule instance, UpdateMessageUseCase updateMessageUseCase, GetLocalMessageUseCase getLocalMessageUseCase, CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(instance.provideReactionAddedEventHandler(updateMessageUseCase, getLocalMessageUseCase, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
