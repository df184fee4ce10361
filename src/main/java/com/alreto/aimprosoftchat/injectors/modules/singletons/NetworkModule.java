/*
 * Wires the network layer: one NetworkProvider is built from the base URL, a random client id, the
 * websocket client, cookie manager, shared HTTP builder, preferences, connectivity helper and
 * application; that same object is also handed out as the NetworkConnectionStateProvider, and the
 * RetrofitManager it holds becomes its own binding.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.usecases.RestoreWebsocketConnection;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;

import dagger.Provides;

import java.net.CookieManager;
import java.util.Random;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class NetworkModule {

    public NetworkModule() {
    }

    @Singleton
    @Provides
    NetworkProvider providesNetworkProvider(@Named("baseUrl") final String baseUrl,
                                            @Named("baseUrl") final long clientId,
                                            final SocketEventsClient stomp,
                                            final CookieManager cookies,
                                            final OkHttpClient.Builder builder,
                                            final SharedPreferencesProvider prefs,
                                            final ConnectivityManagerUtils connectivityManager,
                                            final AimChatApplication aimChatApplication) {

        // A new RestoreWebsocketConnection is made for the provider here rather than taken from
        // the graph.
        return new NetworkProvider(baseUrl, clientId, stomp, cookies,
                builder, prefs, connectivityManager,
                new RestoreWebsocketConnection(aimChatApplication), aimChatApplication);
    }

    @Singleton
    @Provides
    RetrofitManager provideRetrofitManager(final NetworkProvider networkProvider) {
        // Scoped, so the RetrofitManager read from the provider on first request is handed out
        // from then on.
        return networkProvider.getRetrofitManager();
    }

    /**
     * Unscoped: each injection rereads the "teamUrl" preference, while the singleton
     * NetworkProvider keeps the address it got when first built.
     */
    @Provides
    @Named("baseUrl")
    String providesBaseUrl(SharedPreferencesProvider prefs) {
        return HttpUtils.toServerUrl("https://" + prefs.getPreferences().getString("teamUrl", null) + ".teamchat.example/");
    }

    /**
     * One random id per process, so NetworkProvider and the websocket client send the same id.
     */
    @Singleton
    @Provides
    @Named("baseUrl")
    long providesClientId() {
        return new Random().nextLong();
    }

    @Singleton
    @Provides
    NetworkConnectionStateProvider provideNetworkConnectionStateProvider(final NetworkProvider networkProvider) {
        // Returns the same object, so connection-state users and network callers share one
        // instance.
        return networkProvider;
    }
}
