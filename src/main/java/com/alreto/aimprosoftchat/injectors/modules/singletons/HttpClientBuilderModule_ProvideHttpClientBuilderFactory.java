/*
 * Adapts HttpClientBuilderModule.provideHttpClientBuilder to Dagger's Factory: get() resolves the
 * CookieManager from its provider, passes it to the module method and returns the configured
 * builder, throwing if the module returned null.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientBuilderModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final HttpClientBuilderModule module;

    /**
     * Resolved only inside get(), not when the factory is created, so no cookie manager is needed
     * until a builder is requested.
     */
    private final Provider<CookieManager> cookieManagerProvider;

    public HttpClientBuilderModule_ProvideHttpClientBuilderFactory(
            HttpClientBuilderModule module, Provider<CookieManager> cookieManagerProvider) {
        this.module = module;
        this.cookieManagerProvider = cookieManagerProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideInstance(module, cookieManagerProvider);
    }

    public static OkHttpClient.Builder provideInstance(HttpClientBuilderModule module,
            Provider<CookieManager> cookieManagerProvider) {
        // Nothing is cached here, so each call yields a separate builder object; sharing one
        // builder rests on the scope applied to this binding.
        return proxyProvideHttpClientBuilder(module, cookieManagerProvider.get());
    }

    public static HttpClientBuilderModule_ProvideHttpClientBuilderFactory create(
            HttpClientBuilderModule module, Provider<CookieManager> cookieManagerProvider) {
        return new HttpClientBuilderModule_ProvideHttpClientBuilderFactory(module, cookieManagerProvider);
    }

    public static OkHttpClient.Builder proxyProvideHttpClientBuilder(HttpClientBuilderModule instance,
            CookieManager cookieManager) {
        return Preconditions.checkNotNull(instance.provideHttpClientBuilder(cookieManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
