/*
 * Supplies UserTypingEventHandler objects by calling
 * PushEventHanlerModule.provideUserTypingEventHandler, which takes no arguments. Each get() calls
 * the module anew and rejects a null result.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.services.push.handlers.UserTypingEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushEventHanlerModule_ProvideUserTypingEventHandlerFactory implements Factory<UserTypingEventHandler> {
  /**
   * The only state; a null module makes get() throw NullPointerException.
   */
  private final PushEventHanlerModule module;

  public PushEventHanlerModule_ProvideUserTypingEventHandlerFactory(
      PushEventHanlerModule module) {
    this.module = module;
  }

  @Override
  public UserTypingEventHandler get() {
    return provideInstance(module);
  }

  public static UserTypingEventHandler provideInstance(PushEventHanlerModule module) {
    return proxyProvideUserTypingEventHandler(module);
  }

  public static PushEventHanlerModule_ProvideUserTypingEventHandlerFactory create(
      PushEventHanlerModule module) {
    return new PushEventHanlerModule_ProvideUserTypingEventHandlerFactory(module);
  }

  public static UserTypingEventHandler proxyProvideUserTypingEventHandler(
      PushEventHanlerModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideUserTypingEventHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
