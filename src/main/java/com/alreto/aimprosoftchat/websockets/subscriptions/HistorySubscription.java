/*
 * Binds its destination to the MessageEntity type and logs each message it receives, without using
 * the intent.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

public class HistorySubscription extends Subscription<MessageEntity> {

    public HistorySubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    /**
     * Returns MessageEntity for any destination; the argument is never read.
     */
    @Override
    protected Class<MessageEntity> getServiceClass(String destination) {
        return MessageEntity.class;
    }

    /**
     * Logs the destination at error priority and returns true for every message, whatever the
     * intent holds.
     */
    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("HistorySub", destination);

        return true;
    }
}
