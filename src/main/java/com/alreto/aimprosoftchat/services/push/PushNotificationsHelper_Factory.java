/*
 * Dagger Factory that creates a PushNotificationsHelper from a manager provider and a
 * resource-utils provider. get delegates to provideInstance, which calls each provider at that
 * moment and constructs a new helper from the results, so every get returns a fresh instance.
 * create wraps the two providers in a factory. newPushNotificationsHelper builds a helper directly
 * when both dependencies are already at hand.
 */
package com.alreto.aimprosoftchat.services.push;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsHelper_Factory implements Factory<PushNotificationsHelper> {
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public PushNotificationsHelper_Factory(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public PushNotificationsHelper get() {
    return provideInstance(pushNotificationsManagerProvider, resourceUtilsProvider);
  }

  /**
   * The arguments follow the helper constructor's order: the manager first, then the resource
   * utilities.
   */
  public static PushNotificationsHelper provideInstance(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // Providers are read here rather than in the factory constructor, so no dependency is
    // requested until a helper is actually needed.
    return new PushNotificationsHelper(pushNotificationsManagerProvider.get(), resourceUtilsProvider.get());
  }

  public static PushNotificationsHelper_Factory create(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new PushNotificationsHelper_Factory(pushNotificationsManagerProvider, resourceUtilsProvider);
  }

  public static PushNotificationsHelper newPushNotificationsHelper(
      PushNotificationsManager pushNotificationsManager, ResourceUtils resourceUtils) {
    return new PushNotificationsHelper(pushNotificationsManager, resourceUtils);
  }
}
