/*
 * Supplies the notification helpers: one NotificationCreator built from the application and
 * preferences repository, and one PushNotificationsManager that combines the application, that
 * creator and a NotificationStylesProvider.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.services.push.NotificationCreator;
import com.alreto.aimprosoftchat.services.push.NotificationStylesProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NotificationsModule {

    @Singleton
    @Provides
    NotificationCreator provideNotificationCreator(final AimChatApplication aimChatApplication,
                                                   final PreferencesRepository preferencesRepository) {

        return new NotificationCreator(aimChatApplication, preferencesRepository);
    }

    /**
     * Receives the singleton NotificationCreator, so the manager and any other injection site
     * share one creator.
     */
    @Singleton
    @Provides
    PushNotificationsManager providePushNotificationManager(final AimChatApplication aimChatApplication,
                                                            final NotificationCreator notificationCreator,
                                                            final NotificationStylesProvider notificationStylesProvider) {

        return new PushNotificationsManager(aimChatApplication, notificationCreator, notificationStylesProvider);
    }

    /**
     * Unscoped: each request gets a new NotificationStylesProvider, though the singleton manager
     * keeps the one it received when first built.
     */
    @Provides
    NotificationStylesProvider provideNotificationStylesProvider(final AimChatApplication aimChatApplication) {

        return new NotificationStylesProvider(aimChatApplication);
    }
}
