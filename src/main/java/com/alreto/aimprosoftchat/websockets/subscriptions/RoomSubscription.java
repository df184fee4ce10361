/*
 * Binds its destination to the Room type and logs each message it receives, without using the
 * intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class RoomSubscription extends Subscription<Room> {
    public RoomSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns Room for any destination; the argument is never read.
     */
    @Override
    protected Class<Room> getServiceClass(String destination) {
        return Room.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("RoomSub", destination);


        return true;
    }
}
