/*
 * Binds its destination to the SubscribeView type and logs each message it receives, without using
 * the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class SubscribesSubscription extends Subscription<SubscribeView> {

    public SubscribesSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns SubscribeView for any destination; the argument is never read.
     */
    @Override
    protected Class<SubscribeView> getServiceClass(String destination) {
        return SubscribeView.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("SubscribeSub", destination);

        return true;
    }

}
