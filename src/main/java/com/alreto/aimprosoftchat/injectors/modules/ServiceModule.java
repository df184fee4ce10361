/*
 * Declares three services for injection. Each annotated abstract method tells Dagger to set up a
 * subcomponent and a factory entry keyed by the returned service's class, the same structure
 * ServiceModule_ContibuteAimChatFirebaseMessagingService spells out for the messaging service.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.services.AimChatFirebaseMessagingService;
import com.alreto.aimprosoftchat.services.DownloadFileService;
import com.alreto.aimprosoftchat.services.UploadFileService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract UploadFileService contributeUploadFileService();
    @ContributesAndroidInjector
    abstract AimChatFirebaseMessagingService contibuteAimChatFirebaseMessagingService();
    @ContributesAndroidInjector
    abstract DownloadFileService contributeDownloadFileService();
}
