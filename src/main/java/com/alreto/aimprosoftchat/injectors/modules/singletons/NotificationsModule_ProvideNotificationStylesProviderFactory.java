/*
 * Supplies NotificationStylesProvider objects to Dagger by delegating to
 * NotificationsModule.provideNotificationStylesProvider. get() goes through provideInstance, which
 * pulls the current AimChatApplication from its provider. It then goes through the proxy method,
 * which calls the module and rejects a null result. The factory holds only the module and the
 * provider and stores no built object, so each get() asks the module again.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.services.push.NotificationStylesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationStylesProviderFactory implements Factory<NotificationStylesProvider> {
  private final NotificationsModule module;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public NotificationsModule_ProvideNotificationStylesProviderFactory(NotificationsModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    this.module = module;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public NotificationStylesProvider get() {
    return provideInstance(module, aimChatApplicationProvider);
  }

  public static NotificationStylesProvider provideInstance(NotificationsModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    // The application provider is resolved on every call, not once when the factory is
    // constructed.
    return proxyProvideNotificationStylesProvider(module, aimChatApplicationProvider.get());
  }

  public static NotificationsModule_ProvideNotificationStylesProviderFactory create(NotificationsModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    return new NotificationsModule_ProvideNotificationStylesProviderFactory(module, aimChatApplicationProvider);
  }

  public static NotificationStylesProvider proxyProvideNotificationStylesProvider(NotificationsModule instance, AimChatApplication aimChatApplication) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideNotificationStylesProvider(aimChatApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
