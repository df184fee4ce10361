/*
 * Supplies UnsubscribeEventHandler objects by calling
 * PushEventHanlerModule.provideUnsubscribeEventHandler with a chatrooms repository, the
 * current-user repository and the application object. Construction only stores the module and
 * three providers. Each get() resolves those providers and calls the module through
 * proxyProvideUnsubscribeEventHandler, which rejects a null result. Nothing is cached, so repeated
 * get() calls reach the module each time.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.services.push.handlers.subscribing.UnsubscribeEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideUnsubscribeEventHandlerFactory implements Factory<UnsubscribeEventHandler> {
  /**
   * Target of the provide call; a null module surfaces as NullPointerException only inside get().
   */
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Stores the arguments without calling any provider, so dependency lookup is deferred to get().
   */
  public PushEventHanlerModule_ProvideUnsubscribeEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public UnsubscribeEventHandler get() {
    return provideInstance(
        module,
        this.chatroomsRepositoryProvider,
        this.currentUserRepositoryProvider,
        this.aimChatApplicationProvider);
  }

  public static UnsubscribeEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // The providers are queried left to right: chatrooms repository, then current-user repository,
    // then application. A failure in an earlier one means the later ones are never asked.
    return proxyProvideUnsubscribeEventHandler(
        module,
        chatroomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        aimChatApplicationProvider.get());
  }

  public static PushEventHanlerModule_ProvideUnsubscribeEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Static equivalent of the constructor; it performs no lookups.
    return new PushEventHanlerModule_ProvideUnsubscribeEventHandlerFactory(
        module,
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        aimChatApplicationProvider);
  }

  public static UnsubscribeEventHandler proxyProvideUnsubscribeEventHandler(
      PushEventHanlerModule instance,
      ChatroomsRepository chatroomsRepository,
      CurrentUserRepository currentUserRepository,
      AimChatApplication aimChatApplication) {
    // Throws NullPointerException with this message if the module method returns null; otherwise
    // returns its handler unchanged.
    return Preconditions.checkNotNull(
        instance.provideUnsubscribeEventHandler(
            chatroomsRepository, currentUserRepository, aimChatApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
