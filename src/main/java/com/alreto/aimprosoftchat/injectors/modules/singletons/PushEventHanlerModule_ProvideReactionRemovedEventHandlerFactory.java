/*
 * Supplies ReactionRemovedEventHandler instances for injection from two dependencies: the
 * update-message use case and the local-message lookup use case. On each get call the stored
 * providers are resolved in that order and passed through proxyProvideReactionRemovedEventHandler
 * to the module, which must not return null. The factory holds no handler of its own.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.reactions.ReactionRemovedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideReactionRemovedEventHandlerFactory implements Factory<ReactionRemovedEventHandler> {
  private final PushEventHanlerModule module;

  /**
   * Held as a provider so resolution is deferred until get is called.
   */
  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  public PushEventHanlerModule_ProvideReactionRemovedEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    this.module = module;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
  }

  /**
   * Delegates to the static provideInstance, so callers that hold only providers use the same
   * construction path.
   */
  @Override
  public ReactionRemovedEventHandler get() {
    return provideInstance(module, updateMessageUseCaseProvider, getLocalMessageUseCaseProvider);
  }

  public static ReactionRemovedEventHandler provideInstance(PushEventHanlerModule module,
                                                            Provider<UpdateMessageUseCase> updateMessageUseCaseProvider, Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    return proxyProvideReactionRemovedEventHandler(module, updateMessageUseCaseProvider.get(), getLocalMessageUseCaseProvider.get());
  }

  /**
   * Stores references only; nothing is resolved or validated at creation time.
   */
  public static PushEventHanlerModule_ProvideReactionRemovedEventHandlerFactory create(
          PushEventHanlerModule module, Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
          Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    return new PushEventHanlerModule_ProvideReactionRemovedEventHandlerFactory(module, updateMessageUseCaseProvider, getLocalMessageUseCaseProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the given message.
   */
  public static ReactionRemovedEventHandler proxyProvideReactionRemovedEventHandler(PushEventHanlerModule instance, UpdateMessageUseCase updateMessageUseCase, GetLocalMessageUseCase getLocalMessageUseCase) {
    return Preconditions.checkNotNull(instance.provideReactionRemovedEventHandler(updateMessageUseCase, getLocalMessageUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
