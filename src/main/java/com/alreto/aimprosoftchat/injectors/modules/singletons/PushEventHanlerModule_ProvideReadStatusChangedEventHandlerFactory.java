/*
 * Supplies ReadStatusChangedEventHandler instances for injection from a chatrooms repository and a
 * push notifications manager. get resolves both providers, chatrooms first, then calls the
 * module's provideReadStatusChangedEventHandler through the static proxy, which rejects a null
 * result. The factory keeps no instance between calls.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.services.push.handlers.ReadStatusChangedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideReadStatusChangedEventHandlerFactory implements Factory<ReadStatusChangedEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  /**
   * Resolved second in provideInstance; if the chatrooms provider throws, this one is never asked.
   */
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  public PushEventHanlerModule_ProvideReadStatusChangedEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
  }

  /**
   * Every call resolves both providers again and asks the module for a fresh result.
   */
  @Override
  public ReadStatusChangedEventHandler get() {
    return provideInstance(module, chatroomsRepositoryProvider, pushNotificationsManagerProvider);
  }

  /**
   * Static counterpart of get that takes the providers explicitly; it resolves each of them
   * exactly once per call.
   */
  public static ReadStatusChangedEventHandler provideInstance(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    return proxyProvideReadStatusChangedEventHandler(module, chatroomsRepositoryProvider.get(), pushNotificationsManagerProvider.get());
  }

  /**
   * Builds the factory without touching either provider.
   */
  public static PushEventHanlerModule_ProvideReadStatusChangedEventHandlerFactory create(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    return new PushEventHanlerModule_ProvideReadStatusChangedEventHandlerFactory(module, chatroomsRepositoryProvider, pushNotificationsManagerProvider);
  }

  /**
   * A null result from the module causes a NullPointerException with the given message rather than
   * a null handler.
   */
  public static ReadStatusChangedEventHandler proxyProvideReadStatusChangedEventHandler(PushEventHanlerModule instance, ChatroomsRepository chatroomsRepository, PushNotificationsManager pushNotificationsManager) {
    return Preconditions.checkNotNull(instance.provideReadStatusChangedEventHandler(chatroomsRepository, pushNotificationsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
