/*
 * Dagger members injector that fills AimChatFirebaseMessagingService's four @Inject fields from
 * Provider instances. injectMembers asks each provider once per call, in a fixed order, and hands
 * the result to a static setter that writes the package-visible field directly. Those fields must
 * therefore stay non-private and in this package for the setters to compile.
 */
package com.alreto.aimprosoftchat.services;

import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;
import com.alreto.aimprosoftchat.utils.FireBaseInstanceIDHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AimChatFirebaseMessagingService_MembersInjector implements MembersInjector<AimChatFirebaseMessagingService> {

    /**
     * One provider per injected field. Each is held for the injector's lifetime, and get() is
     * called afresh on every injectMembers call.
     */
    private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;
    private final Provider<ApplicationUtils> applicationUtilsProvider;
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;
    private final Provider<FireBaseInstanceIDHelper> fireBaseIDHelperProvider;

    public AimChatFirebaseMessagingService_MembersInjector(Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<FireBaseInstanceIDHelper> fireBaseIDHelperProvider){
        this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
        this.applicationUtilsProvider = applicationUtilsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.fireBaseIDHelperProvider  = fireBaseIDHelperProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; it adds no caching, so each
     * call returns a new injector.
     */
    public static MembersInjector<AimChatFirebaseMessagingService> create(Provider<PushNotificationsManager> pushNotificationsManagerProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<FireBaseInstanceIDHelper> fireBaseIDHelperProvider) {
        return new AimChatFirebaseMessagingService_MembersInjector(pushNotificationsManagerProvider, applicationUtilsProvider, sharedPreferencesProvider, fireBaseIDHelperProvider);
    }


    /**
     * Resolves each dependency in declaration order. If a provider throws, the fields after it
     * stay unset on the instance.
     */
    @Override
    public void injectMembers(AimChatFirebaseMessagingService instance) {
        injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
        injectApplicationUtils(instance, applicationUtilsProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectFireBaseIDHelper(instance, fireBaseIDHelperProvider.get());
    }

    /**
     * The static setters let an instance be injected without a MembersInjector. They perform no
     * null check, so they assign whatever value they are given.
     */
    public static void injectPushNotificationsManager(AimChatFirebaseMessagingService instance, PushNotificationsManager manager) {
        instance.pushNotificationsManager = manager;
    }

    public static void injectApplicationUtils(AimChatFirebaseMessagingService instance, ApplicationUtils utils) {
        instance.applicationUtils = utils;
    }

    public static void injectSharedPreferences(AimChatFirebaseMessagingService instance, SharedPreferencesProvider preferences) {
        instance.sharedPreferences = preferences;
    }

    public static void injectFireBaseIDHelper(AimChatFirebaseMessagingService instance, FireBaseInstanceIDHelper idHelper) {
        instance.fireBaseIDHelper = idHelper;
    }
}
