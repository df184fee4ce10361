/*
 * Supplies one app-wide CookieManager per component: a PersistentCookieManager over a
 * PersistentCookieStore built from the Application, with a policy that accepts cookies from every
 * server.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.http.PersistentCookieManager;
import com.alreto.aimprosoftchat.http.PersistentCookieStore;

import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;

import javax.inject.Singleton;

@dagger.Module
public class CookieManagerModule {

    @Singleton
    @Provides
    CookieManager provideCookieManager(final Application app) {
        return new PersistentCookieManager(new PersistentCookieStore(app), CookiePolicy.ACCEPT_ALL);
    }
}
