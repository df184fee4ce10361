/*
 * Binds its destination to the PreferenceView type and logs each message it receives, without
 * using the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.PreferenceView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class LDAPStateSubscription extends Subscription<PreferenceView> {

    public LDAPStateSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns PreferenceView for any destination; the argument is never read.
     */
    @Override
    protected Class<PreferenceView> getServiceClass(String destination) {
        return PreferenceView.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("LDAPSub", destination);


        return true;
    }

}
