package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.http.DownloadFileReceiver;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;

import dagger.Module;

/**
 * The receiver subcomponents are declared in
 * BroadcastReceiverModule_ContributeDownloadFileReceiver and
 * BroadcastReceiverModule_PushNotificationReceiver.
 */
@Module
public abstract class BroadcastReceiverModule {

    abstract DownloadFileReceiver contributeDownloadFileReceiver();

    abstract PushNotificationReceiver pushNotificationReceiver();
}
