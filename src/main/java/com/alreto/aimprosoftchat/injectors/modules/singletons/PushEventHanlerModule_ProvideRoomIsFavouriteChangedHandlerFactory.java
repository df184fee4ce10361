/*
 * Builds a RoomIsFavouriteChangedHandler for injection by asking the module's
 * provideRoomIsFavouriteChangedHandler for it. The module is given a ChatroomsRepository that is
 * pulled from a provider when the handler is requested. get() delegates to provideInstance, which
 * resolves the repository and hands it to the static proxy; the proxy calls the module and rejects
 * a null result.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.push.handlers.RoomIsFavouriteChangedHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No instance is kept between calls: every get() resolves the repository again and invokes the
 * module method again, so any sharing of one handler has to come from the module or from whatever
 * wraps this factory.
 */
public final class PushEventHanlerModule_ProvideRoomIsFavouriteChangedHandlerFactory implements Factory<RoomIsFavouriteChangedHandler> {
  private final PushEventHanlerModule module;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  public PushEventHanlerModule_ProvideRoomIsFavouriteChangedHandlerFactory(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider) {  
    this.module = module;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
  }

  @Override
  public RoomIsFavouriteChangedHandler get() {  
    return provideInstance(module, chatroomsRepositoryProvider);
  }

  public static RoomIsFavouriteChangedHandler provideInstance(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider) {  
    return proxyProvideRoomIsFavouriteChangedHandler(module, chatroomsRepositoryProvider.get());
  }

  public static PushEventHanlerModule_ProvideRoomIsFavouriteChangedHandlerFactory create(PushEventHanlerModule module, Provider<ChatroomsRepository> chatroomsRepositoryProvider) {  
    return new PushEventHanlerModule_ProvideRoomIsFavouriteChangedHandlerFactory(module, chatroomsRepositoryProvider);
  }

  public static RoomIsFavouriteChangedHandler proxyProvideRoomIsFavouriteChangedHandler(PushEventHanlerModule instance, ChatroomsRepository chatroomsRepository) {  
    return Preconditions.checkNotNull(instance.provideRoomIsFavouriteChangedHandler(chatroomsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
