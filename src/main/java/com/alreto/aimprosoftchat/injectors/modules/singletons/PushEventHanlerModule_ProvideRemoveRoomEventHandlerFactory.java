/*
 * Supplies RemoveRoomEventHandler instances for injection from three dependencies: the chatrooms
 * repository, the application object and a push notifications helper. Each get call resolves them
 * in that order through provideInstance and passes them to the module's
 * provideRemoveRoomEventHandler via the static proxy, which throws if the module returns null. The
 * factory stores no handler.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RemoveRoomEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideRemoveRoomEventHandlerFactory implements Factory<RemoveRoomEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  /**
   * The same application type that the push event handler factory resolves; here it is one of
   * three inputs rather than the only one.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PushNotificationsHelper> pushNotificationsHelperProvider;

  public PushEventHanlerModule_ProvideRemoveRoomEventHandlerFactory(
          PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider,
          Provider<AimChatApplication> aimChatApplicationProvider,
          Provider<PushNotificationsHelper> pushNotificationsHelperProvider) {
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.pushNotificationsHelperProvider = pushNotificationsHelperProvider;
  }

  /**
   * Each call repeats the full resolution of all three providers.
   */
  @Override
  public RemoveRoomEventHandler get() {
    return provideInstance(module, chatroomsRepositoryProvider, aimChatApplicationProvider, pushNotificationsHelperProvider);
  }

  /**
   * Resolution order follows the argument list: chatrooms, then application, then notifications
   * helper. A failure in an earlier provider means the later ones are never asked.
   */
  public static RemoveRoomEventHandler provideInstance(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<PushNotificationsHelper> pushNotificationsHelperProvider) {
    return proxyProvideRemoveRoomEventHandler(module, chatroomsRepositoryProvider.get(), aimChatApplicationProvider.get(), pushNotificationsHelperProvider.get());
  }

  /**
   * Stores references only, so the factory can be created before any dependency is available.
   */
  public static PushEventHanlerModule_ProvideRemoveRoomEventHandlerFactory create(
          PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider,
          Provider<AimChatApplication> aimChatApplicationProvider,
          Provider<PushNotificationsHelper> pushNotificationsHelperProvider) {
    return new PushEventHanlerModule_ProvideRemoveRoomEventHandlerFactory(module, chatroomsRepositoryProvider, aimChatApplicationProvider, pushNotificationsHelperProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the given
   * message, so callers never receive a null handler.
   */
  public static RemoveRoomEventHandler proxyProvideRemoveRoomEventHandler(PushEventHanlerModule instance, ChatroomsRepository chatroomsRepository, AimChatApplication aimChatApplication, PushNotificationsHelper pushNotificationsHelper) {
    return Preconditions.checkNotNull(instance.provideRemoveRoomEventHandler(chatroomsRepository, aimChatApplication, pushNotificationsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
