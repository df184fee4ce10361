/*
 * Binds its destination to the RoomAdminsView type and logs each message it receives, without
 * using the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.RoomAdminsView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class RoomAdminsSubscription extends Subscription<RoomAdminsView> {

    public RoomAdminsSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns RoomAdminsView for any destination; the argument is never read.
     */
    @Override
    protected Class<RoomAdminsView> getServiceClass(String destination) {
        return RoomAdminsView.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent contains.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("RoomAdminSub", destination);


        return true;
    }
}
