/*
 * Supplies a RoomOwnerChangedEventHandler to the injection graph by passing a
 * SaveAdditionalDataCountUseCase, fetched from its provider on each request, to the module's
 * provideRoomOwnerChangedEventHandler. Control runs from get() to provideInstance to the static
 * proxy, which calls the module and checks the result.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RoomOwnerChangedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideRoomOwnerChangedEventHandlerFactory implements Factory<RoomOwnerChangedEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<SaveAdditionalDataCountUseCase> useCaseProvider;

  /**
   * Arguments are stored without null checks, so a null module or provider only fails when get()
   * runs.
   */
  public PushEventHanlerModule_ProvideRoomOwnerChangedEventHandlerFactory(PushEventHanlerModule module, Provider<SaveAdditionalDataCountUseCase> useCaseProvider) {  
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RoomOwnerChangedEventHandler get() {  
    return provideInstance(module, useCaseProvider);
  }

  public static RoomOwnerChangedEventHandler provideInstance(PushEventHanlerModule module, Provider<SaveAdditionalDataCountUseCase> useCaseProvider) {  
    return proxyProvideRoomOwnerChangedEventHandler(module, useCaseProvider.get());
  }

  public static PushEventHanlerModule_ProvideRoomOwnerChangedEventHandlerFactory create(PushEventHanlerModule module, Provider<SaveAdditionalDataCountUseCase> useCaseProvider) {  
    return new PushEventHanlerModule_ProvideRoomOwnerChangedEventHandlerFactory(module, useCaseProvider);
  }

  public static RoomOwnerChangedEventHandler proxyProvideRoomOwnerChangedEventHandler(PushEventHanlerModule instance, SaveAdditionalDataCountUseCase useCase) {  
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so null never reaches the code that injects the handler.
    return Preconditions.checkNotNull(instance.provideRoomOwnerChangedEventHandler(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
