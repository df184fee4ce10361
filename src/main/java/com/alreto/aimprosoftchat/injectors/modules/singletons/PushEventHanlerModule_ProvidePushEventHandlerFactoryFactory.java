/*
 * Supplies the PushEventHandlerFactory for injection. get resolves the application provider and
 * passes the application to the module's providePushEventHandlerFactory, rejecting a null result.
 * Nothing is cached here, so each get call asks the module again.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.services.push.PushEventHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvidePushEventHandlerFactoryFactory implements Factory<PushEventHandlerFactory> {
  private final PushEventHanlerModule module;

  /**
   * Resolved only inside get, so the application object need not exist yet when this factory is
   * created.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public PushEventHanlerModule_ProvidePushEventHandlerFactoryFactory(
      PushEventHanlerModule module,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.module = module;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public PushEventHandlerFactory get() {
    return provideInstance(module, aimChatApplicationProvider);
  }

  public static PushEventHandlerFactory provideInstance(PushEventHanlerModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    return proxyProvidePushEventHandlerFactory(module, aimChatApplicationProvider.get());
  }

  /**
   * Only stores the module and the provider; no dependency is resolved until get.
   */
  public static PushEventHanlerModule_ProvidePushEventHandlerFactoryFactory create(PushEventHanlerModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    return new PushEventHanlerModule_ProvidePushEventHandlerFactoryFactory(module, aimChatApplicationProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static PushEventHandlerFactory proxyProvidePushEventHandlerFactory(PushEventHanlerModule instance, AimChatApplication aimChatApplication) {
    return Preconditions.checkNotNull(instance.providePushEventHandlerFactory(aimChatApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
