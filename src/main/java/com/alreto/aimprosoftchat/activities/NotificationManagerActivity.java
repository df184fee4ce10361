/*
 * Forwards the message and room ids from its launching intent to another screen and then closes
 * itself. The target is ChatActivity when the network provider's websocket check passes and
 * LaunchActivity otherwise.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.android.DaggerActivity;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;

public class NotificationManagerActivity extends DaggerActivity {
    @Inject
    ChatroomsRepository chatroomsRepository;
    @Inject
    NetworkProvider networkProvider;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on create. When the intent has no extras, nothing is
        // started and the activity is not finished.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String messageIdString = getIntent().getStringExtra("messageId");
            String roomIdString = getIntent().getStringExtra("room-id");
            // A missing or non-numeric id becomes -1. For example, "42" gives 42, and an intent
            // with no "messageId" extra gives -1.
            long messageId = NumberUtils.isParsable(messageIdString) ? Long.parseLong(messageIdString) : -1L;
            long roomId = NumberUtils.isParsable(roomIdString) ? Long.parseLong(roomIdString) : -1L;
            if (!networkProvider.checkWebsocketStatus()) {
                setUpIntentAndStartActivity(roomId, messageId, LaunchActivity.class);
            } else {
                setUpIntentAndStartActivity(roomId, messageId, ChatActivity.class);
            }
        }
    }

    private void setUpIntentAndStartActivity(long selectedRoomId, long selectedMessageId, Class cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The ids go out as long extras under the "selected-" keys, not under the string keys read
        // in onResume, so the receiving activity must use those keys and read longs.
        intent.putExtra("selected-room-id", selectedRoomId);
        intent.putExtra("selected-message-id", selectedMessageId);
        startActivity(intent);
        // finish removes this activity, so it does not stay behind the screen it just started.
        finish();
    }
}
