/*
 * Exposes the AimChatApplication instance under the Application type, so dependents asking for
 * Application receive that same object.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import android.app.Application;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class AppModule {

    @Binds
    @Singleton
    abstract Application provideApp(AimChatApplication application);
}
