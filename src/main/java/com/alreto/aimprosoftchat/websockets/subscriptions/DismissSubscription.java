/*
 * Binds its destination to the DismissView type and logs each message it receives, without using
 * the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class DismissSubscription extends Subscription<DismissView> {

    public DismissSubscription(final Context context, String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns DismissView for any destination; the argument is not read.
     */
    @Override
    protected Class<DismissView> getServiceClass(String destination) {
        return DismissView.class;
    }

    /**
     * Logs the destination at error priority and returns true whatever the intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("DismissSub", destination);

        return true;
    }
}
