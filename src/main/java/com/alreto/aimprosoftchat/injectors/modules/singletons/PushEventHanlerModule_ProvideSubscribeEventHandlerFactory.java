/*
 * Produces a SubscribeEventHandler for injection from a ChatroomsRepository, the
 * AimChatApplication instance and a CurrentUserRepository. get() passes the stored providers to
 * provideInstance, which resolves all three and forwards them to the static proxy. The proxy
 * invokes the module's provideSubscribeEventHandler and rejects a null result.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.services.push.handlers.subscribing.SubscribeEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the providers: every get() resolves fresh dependency values and asks
 * the module again, so whether one handler is reused is decided outside this class.
 */
public final class PushEventHanlerModule_ProvideSubscribeEventHandlerFactory implements Factory<SubscribeEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Arguments are not checked for null; a null provider surfaces as a NullPointerException on the
   * first get().
   */
  public PushEventHanlerModule_ProvideSubscribeEventHandlerFactory(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {  
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public SubscribeEventHandler get() {  
    return provideInstance(module, chatroomsRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider);
  }

  public static SubscribeEventHandler provideInstance(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {  
    // Resolution follows the argument list: the chatrooms repository, then the application, then
    // the current-user repository. An exception from one provider stops the rest, and the module
    // is never called.
    return proxyProvideSubscribeEventHandler(module, chatroomsRepositoryProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get());
  }

  public static PushEventHanlerModule_ProvideSubscribeEventHandlerFactory create(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {  
    return new PushEventHanlerModule_ProvideSubscribeEventHandlerFactory(module, chatroomsRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider);
  }

  public static SubscribeEventHandler proxyProvideSubscribeEventHandler(PushEventHanlerModule instance, ChatroomsRepository chatroomsRepository, AimChatApplication aimChatApplication, CurrentUserRepository currentUserRepository) {  
    // A null from the module triggers a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.provideSubscribeEventHandler(chatroomsRepository, aimChatApplication, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
