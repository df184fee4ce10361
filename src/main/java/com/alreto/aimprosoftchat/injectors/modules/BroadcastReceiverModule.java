/*
 * Declares that DownloadFileReceiver and PushNotificationReceiver each get an unscoped injector
 * subcomponent, so the dispatching receiver injector can inject them.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.http.DownloadFileReceiver;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BroadcastReceiverModule {

    @ContributesAndroidInjector
    abstract DownloadFileReceiver contributeDownloadFileReceiver();

    @ContributesAndroidInjector
    abstract PushNotificationReceiver pushNotificationReceiver();
}
