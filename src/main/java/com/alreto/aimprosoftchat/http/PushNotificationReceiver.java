/*
 * Reacts to a push broadcast by opening the chat screen when rooms are loaded and a current room
 * is set, and the launch screen otherwise. The selected room and message ids from the broadcast
 * are passed on to whichever activity opens.
 */
package com.alreto.aimprosoftchat.http;

import android.content.Context;
import android.content.Intent;

import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.LaunchActivity;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

public class PushNotificationReceiver extends DaggerBroadcastReceiver {

    public static final String PUSH_FILTER = "PUSH_NOTIFICATION";

    @Inject
    ChatroomsRepository chatroomsRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must stay first: DaggerBroadcastReceiver injects chatroomsRepository here, and the next
        // check would otherwise read a null field.
        super.onReceive(context, intent);
        Intent activity;
        if (!chatroomsRepository.getData().isEmpty() && chatroomsRepository.getCurrentRoom() != null) {
            activity = new Intent(context, ChatActivity.class);
        } else {
            activity = new Intent(context, LaunchActivity.class);
        }
        // Required because the activity is started from a receiver context rather than an
        // activity.
        activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Missing ids are forwarded as -1.
        activity.putExtra("selected-room-id", intent.getLongExtra("selected-room-id", -1));
        activity.putExtra("selected-message-id", intent.getLongExtra("selected-message-id", -1));
        context.startActivity(activity);
    }
}
