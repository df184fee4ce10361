/*
 * Adapts NotificationsModule.provideNotificationCreator to Dagger's Factory: get() resolves the
 * application and the preferences repository from their providers at call time, passes both to the
 * module method and returns the new NotificationCreator, throwing if the module returned null.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.services.push.NotificationCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationCreatorFactory implements Factory<NotificationCreator> {
    private final NotificationsModule module;

    /**
     * Read on each get(), so the application is looked up only when a creator is requested.
     */
    private final Provider<AimChatApplication> aimChatApplicationProvider;

    /**
     * Also read per call; resolving it may build the preferences repository and its own
     * dependencies on first use.
     */
    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public NotificationsModule_ProvideNotificationCreatorFactory(NotificationsModule module,
            Provider<AimChatApplication> aimChatApplicationProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        this.module = module;
        this.aimChatApplicationProvider = aimChatApplicationProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    @Override
    public NotificationCreator get() {
        return provideInstance(module, aimChatApplicationProvider, preferencesRepositoryProvider);
    }

    public static NotificationCreator provideInstance(NotificationsModule module,
            Provider<AimChatApplication> aimChatApplicationProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        // The application is fetched before the repository because Java evaluates arguments left
        // to right; if fetching the application throws, the repository provider is never called.
        return proxyProvideNotificationCreator(module, aimChatApplicationProvider.get(), preferencesRepositoryProvider.get());
    }

    public static NotificationsModule_ProvideNotificationCreatorFactory create(
            NotificationsModule module, Provider<AimChatApplication> aimChatApplicationProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new NotificationsModule_ProvideNotificationCreatorFactory(module, aimChatApplicationProvider, preferencesRepositoryProvider);
    }

    public static NotificationCreator proxyProvideNotificationCreator(NotificationsModule instance,
            AimChatApplication aimChatApplication, PreferencesRepository preferencesRepository) {
        // No cache here: each call makes a separate NotificationCreator, and a null from the
        // module throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(instance.provideNotificationCreator(aimChatApplication, preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
