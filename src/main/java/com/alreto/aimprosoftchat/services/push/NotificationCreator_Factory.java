/*
 * Supplies NotificationCreator instances to Dagger from two providers. get() goes through
 * provideInstance, which reads the application and the preferences repository from their providers
 * and builds a new NotificationCreator on each call. create wraps the providers in a factory, and
 * newNotificationCreator builds an instance directly from objects the caller already has.
 */
package com.alreto.aimprosoftchat.services.push;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCreator_Factory implements Factory<NotificationCreator> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public NotificationCreator_Factory(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public NotificationCreator get() {
    // Each call builds a fresh instance, and this class keeps no reference to it.
    return provideInstance(aimChatApplicationProvider, preferencesRepositoryProvider);
  }

  public static NotificationCreator provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NotificationCreator(
        aimChatApplicationProvider.get(), preferencesRepositoryProvider.get());
  }

  public static NotificationCreator_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NotificationCreator_Factory(
        aimChatApplicationProvider, preferencesRepositoryProvider);
  }

  public static NotificationCreator newNotificationCreator(
      AimChatApplication aimChatApplication, PreferencesRepository preferencesRepository) {
    return new NotificationCreator(aimChatApplication, preferencesRepository);
  }
}
