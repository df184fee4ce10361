/*
 * Binds its destination to the ReactionView type and logs each message it receives, without using
 * the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class ReactionSubscription extends Subscription<ReactionView> {

    public ReactionSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns ReactionView for any destination; the argument is never read.
     */
    @Override
    protected Class<ReactionView> getServiceClass(String destination) {
        return ReactionView.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("ReactionSub", destination);


        return true;
    }

}
