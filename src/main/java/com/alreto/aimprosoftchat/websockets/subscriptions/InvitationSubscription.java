/*
 * Binds its destination to the InvitationView type and logs each message it receives, without
 * using the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.InvitationView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class InvitationSubscription extends Subscription<InvitationView> {
    public InvitationSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns InvitationView for any destination; the argument is never read.
     */
    @Override
    protected Class<InvitationView> getServiceClass(String destination) {
        return InvitationView.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent contains.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("InvitationSub", destination);


        return true;
    }
}
