/*
 * Base for screens used after login: it subscribes the injected websocket event receiver to every
 * AimChatEvent name on the in-process broadcast bus for the lifetime of the activity.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.WebSocketEventsReceiver;

import javax.inject.Inject;

public abstract class AuthorizedActivity extends BaseUserActivity {

    @Inject
    WebSocketEventsReceiver webSocketEventsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected in the superclass onCreate chain, so webSocketEventsReceiver is
        // already set when it is registered below.
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();

        for (AimChatEvent event: AimChatEvent.values()) {
            intentFilter.addAction(event.getName());
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
                webSocketEventsReceiver, intentFilter
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must mirror the registration in onCreate; otherwise the bus keeps a reference to the
        // receiver after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                webSocketEventsReceiver
        );
    }
}
