/*
 * Supplies DeleteMessageEventHandler to Dagger by forwarding to
 * PushEventHanlerModule.provideDeleteMessageEventHandler. The static create method stores the
 * module and five Providers. Each get call resolves those Providers, passes the values through
 * provideInstance to proxyProvideDeleteMessageEventHandler, and that method invokes the module and
 * rejects a null result. The class keeps no cached handler, so every get call runs the module
 * method again; any single-instance behaviour has to come from whatever holds this factory.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNewFirstUnreadMessageUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.messages.DeleteMessageEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so Dagger code can treat this class as a Provider of
 * DeleteMessageEventHandler.
 */
public final class PushEventHanlerModule_ProvideDeleteMessageEventHandlerFactory
    implements Factory<DeleteMessageEventHandler> {
  /**
   * This is the module whose package-private provider method is called. A null module only fails
   * when get runs, with a NullPointerException at the method call.
   */
  private final PushEventHanlerModule module;

  /**
   * None of the five providers is called at construction time. Each one is asked for its value on
   * every get, so the dependencies are fetched fresh for each handler that is built.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<PushNotificationsHelper> pushNotificationsHelperProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetNewFirstUnreadMessageUseCase> getNewFirstUnreadMessageUseCaseProvider;

  public PushEventHanlerModule_ProvideDeleteMessageEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetNewFirstUnreadMessageUseCase> getNewFirstUnreadMessageUseCaseProvider) {
    // The constructor stores its arguments without checking them, so a null provider is detected
    // only later, when get dereferences it.
    this.module = module;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.pushNotificationsHelperProvider = pushNotificationsHelperProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getNewFirstUnreadMessageUseCaseProvider = getNewFirstUnreadMessageUseCaseProvider;
  }

  /**
   * The stored fields are delegated to the static path, so instance and static callers share one
   * code route.
   */
  @Override
  public DeleteMessageEventHandler get() {
    return provideInstance(
        module,
        messagesRepositoryProvider,
        pushNotificationsHelperProvider,
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        getNewFirstUnreadMessageUseCaseProvider);
  }

  /**
   * This method lets a caller that already holds providers build a handler without creating a
   * factory object. Java evaluates arguments from left to right, so the providers are queried in
   * this order: messages, push helper, chatrooms, current user, use case.
   */
  public static DeleteMessageEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetNewFirstUnreadMessageUseCase> getNewFirstUnreadMessageUseCaseProvider) {
    return proxyProvideDeleteMessageEventHandler(
        module,
        messagesRepositoryProvider.get(),
        pushNotificationsHelperProvider.get(),
        chatroomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        getNewFirstUnreadMessageUseCaseProvider.get());
  }

  /**
   * This is a plain constructor wrapper. The argument order matches the constructor and must stay
   * in step with it.
   */
  public static PushEventHanlerModule_ProvideDeleteMessageEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetNewFirstUnreadMessageUseCase> getNewFirstUnreadMessageUseCaseProvider) {
    return new PushEventHanlerModule_ProvideDeleteMessageEventHandlerFactory(
        module,
        messagesRepositoryProvider,
        pushNotificationsHelperProvider,
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        getNewFirstUnreadMessageUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, not Providers. The parameter names repository and
   * useCase follow the module method, and they stand for the CurrentUserRepository and
   * GetNewFirstUnreadMessageUseCase.
   */
  public static DeleteMessageEventHandler proxyProvideDeleteMessageEventHandler(
      PushEventHanlerModule instance,
      MessagesRepository messagesRepository,
      PushNotificationsHelper pushNotificationsHelper,
      ChatroomsRepository chatroomsRepository,
      CurrentUserRepository repository,
      GetNewFirstUnreadMessageUseCase useCase) {
    // If the module method returns null, checkNotNull throws with this message instead of handing
    // null to callers, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideDeleteMessageEventHandler(
            messagesRepository, pushNotificationsHelper, chatroomsRepository, repository, useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
