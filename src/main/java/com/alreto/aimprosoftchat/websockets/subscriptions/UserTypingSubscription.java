package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.TypingEvent;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

/**
 * Every message on this subscription is parsed as TypingEvent, whatever the destination.
 */
public class UserTypingSubscription extends Subscription<TypingEvent> {

    public UserTypingSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    @Override
    protected Class<TypingEvent> getServiceClass(String eventType) {
        return TypingEvent.class;
    }

    @Override
    protected boolean onMessageResult(String eventType, Intent intent) {
        // Logs the event name and returns true for every message.
        Log.e("UserTypingSub", eventType);

        return true;
    }
}
