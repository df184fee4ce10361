package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;

/**
 * Every message on this subscription (new, renamed, locked or changed users) is parsed as UserEntity,
 * whatever the destination.
 */
public class UserSubscription extends Subscription<UserEntity> {

    public UserSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    @Override
    protected Class<UserEntity> getServiceClass(String eventType) {
        return UserEntity.class;
    }

    @Override
    protected boolean onMessageResult(String eventType, Intent intent) {
        // Logs the event name and returns true for every message.
        Log.e("UserSub", eventType);

        return true;
    }
}
