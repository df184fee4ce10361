/*
 * Receives web-socket event broadcasts and hands each one to a handler. The factory chooses the
 * handler from the whole intent, and the handler gets the Parcelable stored under
 * "messagePayload". Intents with no matching handler are dropped silently.
 */
package com.alreto.aimprosoftchat.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.alreto.aimprosoftchat.services.push.PushEventHandler;
import com.alreto.aimprosoftchat.services.push.PushEventHandlerFactory;

import javax.inject.Inject;

public class WebSocketEventsReceiver extends BroadcastReceiver {

    private final PushEventHandlerFactory pushEventHandlerFactory;

    @Inject
    public WebSocketEventsReceiver(final PushEventHandlerFactory pushEventHandlerFactory) {
        this.pushEventHandlerFactory = pushEventHandlerFactory;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the handler is chosen. It is null when the extra is missing, and the handler
        // still receives it.
        final Parcelable payload = intent.getParcelableExtra("messagePayload");
        final PushEventHandler pushEventHandler = pushEventHandlerFactory.createPushEventHandler(intent);
        if (pushEventHandler != null) {
            pushEventHandler.handleEvent(payload);
        }
    }
}
