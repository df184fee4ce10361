/*
 * Builds PushNotificationsManager instances for Dagger from three dependencies: the application, a
 * NotificationCreator and a NotificationStylesProvider. get() forwards its stored module and
 * providers to provideInstance, which resolves each provider and hands the values to the proxy
 * method. That method calls NotificationsModule.providePushNotificationManager and refuses a null
 * result. No result is cached here, so every get() resolves all three providers and calls the
 * module again. create() and the constructor are interchangeable ways to build the factory.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.services.push.NotificationCreator;
import com.alreto.aimprosoftchat.services.push.NotificationStylesProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidePushNotificationManagerFactory implements Factory<PushNotificationsManager> {
  private final NotificationsModule module;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<NotificationCreator> notificationCreatorProvider;

  /**
   * Supplies the styles object; unlike the other provider fields, its name drops the Provider
   * suffix after the dependency name.
   */
  private final Provider<NotificationStylesProvider> notificationStylesProvider;

  public NotificationsModule_ProvidePushNotificationManagerFactory(NotificationsModule module,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    this.module = module;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.notificationStylesProvider = notificationStylesProvider;
  }

  @Override
  public PushNotificationsManager get() {
    return provideInstance(module, aimChatApplicationProvider, notificationCreatorProvider, notificationStylesProvider);
  }

  public static PushNotificationsManager provideInstance(
      NotificationsModule module,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    // Java evaluates these arguments left to right, so the application is resolved first, then the
    // creator, then the styles provider. If one provider throws, the later ones are never asked.
    return proxyProvidePushNotificationManager(module, aimChatApplicationProvider.get(), notificationCreatorProvider.get(), notificationStylesProvider.get());
  }

  public static NotificationsModule_ProvidePushNotificationManagerFactory create(
      NotificationsModule module,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    return new NotificationsModule_ProvidePushNotificationManagerFactory(module, aimChatApplicationProvider, notificationCreatorProvider, notificationStylesProvider);
  }

  public static PushNotificationsManager proxyProvidePushNotificationManager(
      NotificationsModule instance,
      AimChatApplication aimChatApplication,
      NotificationCreator notificationCreator,
      NotificationStylesProvider notificationStylesProvider) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePushNotificationManager(aimChatApplication, notificationCreator, notificationStylesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
