/*
 * Adapts CookieManagerModule.provideCookieManager to Dagger's Factory interface: get() pulls the
 * Application from its provider at call time, passes it to the module method and returns the
 * result, refusing null.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

public final class CookieManagerModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
    private final CookieManagerModule module;

    private final Provider<Application> appProvider;

    public CookieManagerModule_ProvideCookieManagerFactory(CookieManagerModule module,
            Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public CookieManager get() {
        return provideInstance(module, appProvider);
    }

    /**
     * Holds no cache: each call reads the provider again and, through the module, builds a new
     * cookie manager, so reuse depends on whoever wraps this factory.
     */
    public static CookieManager provideInstance(CookieManagerModule module,
            Provider<Application> appProvider) {
        return proxyProvideCookieManager(module, appProvider.get());
    }

    public static CookieManagerModule_ProvideCookieManagerFactory create(
            CookieManagerModule module, Provider<Application> appProvider) {
        return new CookieManagerModule_ProvideCookieManagerFactory(module, appProvider);
    }

    public static CookieManager proxyProvideCookieManager(CookieManagerModule instance,
            Application app) {
        // A null result from the module throws NullPointerException with the quoted message
        // instead of reaching an injection site.
        return Preconditions.checkNotNull(instance.provideCookieManager(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
