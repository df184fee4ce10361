package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.UserListView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

/**
 * Every message on this subscription is parsed as UserListView, whatever the destination.
 */
public class SyncLDAPSubscription extends Subscription<UserListView> {

    public SyncLDAPSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    @Override
    protected Class<UserListView> getServiceClass(String eventType) {
        return UserListView.class;
    }

    @Override
    protected boolean onMessageResult(String eventType, Intent intent) {
        // Logs the event name and returns true for every message.
        Log.e("SyncLDAPSub", eventType);

        return true;
    }
}
