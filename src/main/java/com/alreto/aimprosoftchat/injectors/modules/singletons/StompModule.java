/*
 * Binds SocketEventsClient to a StompEventsClient built from the application, the preferences
 * provider, the subscriptions factory, the connectivity helper and a long id. Because of
 * @Singleton, one component shares a single client.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;
import com.alreto.aimprosoftchat.websockets.StompEventsClient;
import com.alreto.aimprosoftchat.websockets.SubscriptionsFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class StompModule {

    @Provides
    @Singleton
    SocketEventsClient provideStompClient(Application app,
                                          SharedPreferencesProvider preferencesProvider,
                                          @Named("baseUrl") long clientId,
                                          SubscriptionsFactory subscriptionsFactory,
                                          ConnectivityManagerUtils connectivityManagerUtils) {
        // The cast requires the bound Application to be an AimChatApplication. Any other subclass
        // throws ClassCastException when the client is first provided.
        return new StompEventsClient((AimChatApplication) app, preferencesProvider, subscriptionsFactory, connectivityManagerUtils, clientId);
    }
}
