/*
 * Supplies RoomChangedEventHandler instances for injection from a chatrooms repository, a push
 * notifications helper and a current-user repository. The constructor or create stores the module
 * and the three providers. Each get call resolves them in that order and hands the results to the
 * module's provideRoomChangedEventHandler through the static proxy, which rejects a null return.
 * Nothing is cached between calls.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RoomChangedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideRoomChangedEventHandlerFactory implements Factory<RoomChangedEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<PushNotificationsHelper> pushNotificationsHelperProvider;

  /**
   * Resolved last in provideInstance, after the chatrooms repository and the notifications helper.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PushEventHanlerModule_ProvideRoomChangedEventHandlerFactory(
          PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider,
          Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
          Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.pushNotificationsHelperProvider = pushNotificationsHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Each call resolves every provider again, so the module's provide method runs once per get.
   */
  @Override
  public RoomChangedEventHandler get() {
    return provideInstance(module, chatroomsRepositoryProvider, pushNotificationsHelperProvider, currentUserRepositoryProvider);
  }

  /**
   * Left-to-right argument evaluation fixes the order: chatrooms, helper, current user. An
   * exception from any of them stops construction before the module is reached.
   */
  public static RoomChangedEventHandler provideInstance(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<PushNotificationsHelper> pushNotificationsHelperProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return proxyProvideRoomChangedEventHandler(module, chatroomsRepositoryProvider.get(), pushNotificationsHelperProvider.get(), currentUserRepositoryProvider.get());
  }

  /**
   * Only captures references; no provider is resolved until get.
   */
  public static PushEventHanlerModule_ProvideRoomChangedEventHandlerFactory create(
          PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider,
          Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
          Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PushEventHanlerModule_ProvideRoomChangedEventHandlerFactory(module, chatroomsRepositoryProvider, pushNotificationsHelperProvider, currentUserRepositoryProvider);
  }

  /**
   * checkNotNull converts a null module result into a NullPointerException with the given message
   * instead of returning null.
   */
  public static RoomChangedEventHandler proxyProvideRoomChangedEventHandler(PushEventHanlerModule instance, ChatroomsRepository chatroomsRepository, PushNotificationsHelper pushNotificationsHelper, CurrentUserRepository currentUserRepository) {
    return Preconditions.checkNotNull(instance.provideRoomChangedEventHandler(chatroomsRepository, pushNotificationsHelper, currentUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
