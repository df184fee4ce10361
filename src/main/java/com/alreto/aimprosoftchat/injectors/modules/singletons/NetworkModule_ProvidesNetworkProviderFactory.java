/*
 * Builds the NetworkProvider for Dagger: it holds a provider for each of the eight dependencies
 * the module method needs, and get() resolves them all in parameter order, then calls
 * NetworkModule.providesNetworkProvider with the values and rejects a null result. Nothing is
 * resolved when the factory is created, so the base URL is read from preferences, the client id
 * drawn and the HTTP builder configured only when a NetworkProvider is requested.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesNetworkProviderFactory implements Factory<NetworkProvider> {
    /**
     * Module instance whose providesNetworkProvider method does the actual construction.
     */
    private final NetworkModule module;

    /**
     * Provides the "baseUrl"-qualified String; read once per get(), so each NetworkProvider keeps
     * the address current at its construction.
     */
    private final Provider<String> baseUrlProvider;

    /**
     * Provides the "baseUrl"-qualified client id, boxed as Long because Provider needs a reference
     * type.
     */
    private final Provider<Long> clientIdProvider;

    private final Provider<SocketEventsClient> stompProvider;

    /**
     * Cookie manager given to NetworkProvider; the HTTP builder from builderProvider already
     * carries a cookie jar over the same singleton CookieManager binding.
     */
    private final Provider<CookieManager> cookiesProvider;

    private final Provider<OkHttpClient.Builder> builderProvider;

    private final Provider<SharedPreferencesProvider> prefsProvider;

    private final Provider<ConnectivityManagerUtils> connectivityManagerProvider;

    private final Provider<AimChatApplication> aimChatApplicationProvider;

    /**
     * Only stores the providers; all dependency work waits until get().
     */
    public NetworkModule_ProvidesNetworkProviderFactory(
            NetworkModule module,
            Provider<String> baseUrlProvider,
            Provider<Long> clientIdProvider,
            Provider<SocketEventsClient> stompProvider,
            Provider<CookieManager> cookiesProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<SharedPreferencesProvider> prefsProvider,
            Provider<ConnectivityManagerUtils> connectivityManagerProvider,
            Provider<AimChatApplication> aimChatApplicationProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientIdProvider = clientIdProvider;
        this.stompProvider = stompProvider;
        this.cookiesProvider = cookiesProvider;
        this.builderProvider = builderProvider;
        this.prefsProvider = prefsProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.aimChatApplicationProvider = aimChatApplicationProvider;
    }

    @Override
    public NetworkProvider get() {
        // Passes its stored providers to provideInstance; the result is not cached here, so every
        // call builds a new NetworkProvider.
        return provideInstance(
                module,
                baseUrlProvider,
                clientIdProvider,
                stompProvider,
                cookiesProvider,
                builderProvider,
                prefsProvider,
                connectivityManagerProvider,
                aimChatApplicationProvider);
    }

    public static NetworkProvider provideInstance(
            NetworkModule module,
            Provider<String> baseUrlProvider,
            Provider<Long> clientIdProvider,
            Provider<SocketEventsClient> stompProvider,
            Provider<CookieManager> cookiesProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<SharedPreferencesProvider> prefsProvider,
            Provider<ConnectivityManagerUtils> connectivityManagerProvider,
            Provider<AimChatApplication> aimChatApplicationProvider) {
        // Dependencies are resolved left to right in the order listed; a provider that throws
        // stops construction before later ones are touched, so for example a failing cookie
        // manager means the HTTP builder is never configured.
        return proxyProvidesNetworkProvider(
                module,
                baseUrlProvider.get(),
                clientIdProvider.get(),
                stompProvider.get(),
                cookiesProvider.get(),
                builderProvider.get(),
                prefsProvider.get(),
                connectivityManagerProvider.get(),
                aimChatApplicationProvider.get());
    }

    public static NetworkModule_ProvidesNetworkProviderFactory create(
            NetworkModule module,
            Provider<String> baseUrlProvider,
            Provider<Long> clientIdProvider,
            Provider<SocketEventsClient> stompProvider,
            Provider<CookieManager> cookiesProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<SharedPreferencesProvider> prefsProvider,
            Provider<ConnectivityManagerUtils> connectivityManagerProvider,
            Provider<AimChatApplication> aimChatApplicationProvider) {
        return new NetworkModule_ProvidesNetworkProviderFactory(
                module,
                baseUrlProvider,
                clientIdProvider,
                stompProvider,
                cookiesProvider,
                builderProvider,
                prefsProvider,
                connectivityManagerProvider,
                aimChatApplicationProvider);
    }

    public static NetworkProvider proxyProvidesNetworkProvider(
            NetworkModule instance,
            String baseUrl,
            long clientId,
            SocketEventsClient stomp,
            CookieManager cookies,
            OkHttpClient.Builder builder,
            SharedPreferencesProvider prefs,
            ConnectivityManagerUtils connectivityManager,
            AimChatApplication aimChatApplication) {
        // Wraps the module call so a null NetworkProvider fails here with the quoted message
        // instead of reaching injection sites.
        return Preconditions.checkNotNull(instance.providesNetworkProvider(baseUrl, clientId, stomp, cookies, builder, prefs, connectivityManager, aimChatApplication), "Cannot return null from a non-@Nullable @Provides method");
    }
}
