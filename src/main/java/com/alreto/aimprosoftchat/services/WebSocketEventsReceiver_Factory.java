/*
 * Builds WebSocketEventsReceiver instances for dependency injection. get and provideInstance
 * resolve the handler factory from the provider on every call, so each call yields a new receiver.
 * newWebSocketEventsReceiver takes a ready factory instead, and create only wraps the provider.
 */
package com.alreto.aimprosoftchat.services;

import com.alreto.aimprosoftchat.services.push.PushEventHandlerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketEventsReceiver_Factory implements Factory<WebSocketEventsReceiver> {

    private final Provider<PushEventHandlerFactory> pushEventHandlerFactoryProvider;

    /**
     * Only stores the provider; the handler factory is not resolved until get is called.
     */
    public WebSocketEventsReceiver_Factory(Provider<PushEventHandlerFactory> pushEventHandlerFactoryProvider) {
        this.pushEventHandlerFactoryProvider = pushEventHandlerFactoryProvider;
    }

    @Override
    public WebSocketEventsReceiver get() {
        return provideInstance(pushEventHandlerFactoryProvider);
    }

    public static WebSocketEventsReceiver provideInstance(Provider<PushEventHandlerFactory> pushEventHandlerFactoryProvider) {
        // Resolves the provider at this point, so each receiver receives whatever handler factory
        // the provider returns on that call.
        return new WebSocketEventsReceiver(pushEventHandlerFactoryProvider.get());
    }

    public static WebSocketEventsReceiver_Factory create(Provider<PushEventHandlerFactory> pushEventHandlerFactoryProvider) {
        return new WebSocketEventsReceiver_Factory(pushEventHandlerFactoryProvider);
    }

    public static WebSocketEventsReceiver newWebSocketEventsReceiver(PushEventHandlerFactory pushEventHandlerFactory) {
        return new WebSocketEventsReceiver(pushEventHandlerFactory);
    }
}
