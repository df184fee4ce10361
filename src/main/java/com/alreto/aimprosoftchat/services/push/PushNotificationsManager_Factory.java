/*
 * Dagger Factory that constructs a PushNotificationsManager from the application, a
 * NotificationCreator and a NotificationStylesProvider. get goes through provideInstance, which
 * takes one value from each provider per call and passes them to the constructor in that order. As
 * a result, each get returns a new manager. create builds the factory from the three providers,
 * and newPushNotificationsManager skips the providers when the three dependencies are already
 * available.
 */
package com.alreto.aimprosoftchat.services.push;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsManager_Factory implements Factory<PushNotificationsManager> {
  private final Provider<AimChatApplication> applicationProvider;

  private final Provider<NotificationCreator> notificationCreatorProvider;

  private final Provider<NotificationStylesProvider> notificationStylesProvider;

  public PushNotificationsManager_Factory(Provider<AimChatApplication> applicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.notificationStylesProvider = notificationStylesProvider;
  }

  @Override
  public PushNotificationsManager get() {
    return provideInstance(applicationProvider, notificationCreatorProvider, notificationStylesProvider);
  }

  public static PushNotificationsManager provideInstance(
      Provider<AimChatApplication> applicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    // The three providers are read only at this point, so nothing is requested from them until a
    // manager is actually created.
    return new PushNotificationsManager(applicationProvider.get(), notificationCreatorProvider.get(), notificationStylesProvider.get());
  }

  public static PushNotificationsManager_Factory create(
      Provider<AimChatApplication> applicationProvider,
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<NotificationStylesProvider> notificationStylesProvider) {
    return new PushNotificationsManager_Factory(applicationProvider, notificationCreatorProvider, notificationStylesProvider);
  }

  public static PushNotificationsManager newPushNotificationsManager(
      AimChatApplication application, NotificationCreator notificationCreator,
      NotificationStylesProvider notificationStylesProvider) {
    return new PushNotificationsManager(application, notificationCreator, notificationStylesProvider);
  }
}
