package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.UserStatusListView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

/**
 * Every message on this subscription is parsed as UserStatusListView, whatever the destination.
 */
public class UserStatusSubscription extends Subscription<UserStatusListView> {

    public UserStatusSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    @Override
    protected Class<UserStatusListView> getServiceClass(String eventType) {
        return UserStatusListView.class;
    }

    @Override
    protected boolean onMessageResult(String eventType, Intent intent) {
        // Logs the event name and returns true for every message.
        Log.e("UserStatusSub", eventType);

        return true;
    }
}
