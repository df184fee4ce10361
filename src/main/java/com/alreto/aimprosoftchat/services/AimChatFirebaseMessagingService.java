/*
 * Receives Firebase Cloud Messaging callbacks for the app, with its collaborators injected when
 * the service is created. An incoming data message is turned into a system notification only while
 * the app is not in the foreground, and tapping it opens LaunchActivity with the room id from the
 * payload. A refreshed token is forwarded to FireBaseInstanceIDHelper and then stored, and the
 * stored value decides between the update and first-subscribe paths on the next refresh.
 */
package com.alreto.aimprosoftchat.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.activities.LaunchActivity;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationStartApplicationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;
import com.alreto.aimprosoftchat.utils.FireBaseInstanceIDHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

public class AimChatFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AimChatFMService";

    @Inject
    PushNotificationsManager pushNotificationsManager;

    @Inject
    ApplicationUtils applicationUtils;

    @Inject
    SharedPreferencesProvider sharedPreferences;

    @Inject
    FireBaseInstanceIDHelper fireBaseIDHelper;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();

    }

    /**
     * While the app is in the foreground, data messages are only logged and produce no
     * notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: " + remoteMessage.getData());
        if (!applicationUtils.isApplicationInForeground()) {
            sendNotification(remoteMessage.getData());
        }
    }

    /**
     * Expects "room-id", "title" and "body" keys. For room-id "42", the notification id and
     * request code are both 42, the extra "selected-room-id" is 42L and the group is "42", so all
     * notifications for one room share the same id and group.
     */
    public void sendNotification(Map<String, String> messageBody) {
        // Long.valueOf throws NumberFormatException when room-id is missing or not numeric, so
        // such a payload produces no notification.
        long selectAndOpenRoomId = Long.valueOf(messageBody.get("room-id"));
        // SINGLE_TOP with CLEAR_TOP reuses an existing LaunchActivity instance instead of stacking
        // a new one. Using the room id as the request code keeps PendingIntents for different
        // rooms distinct, and the (int) cast keeps only the low 32 bits of the id.
        PushNotificationStartApplicationData startApplicationData = new PushNotificationStartApplicationData.Builder()
                .setActivity(LaunchActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putLongExtra("selected-room-id", selectAndOpenRoomId)
                .setRequestCode((int) selectAndOpenRoomId)
                .setPendingFlags(PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_IMMUTABLE)
                .build();

        PushNotificationData pushNotificationData = new PushNotificationData.Builder()
                .setNotificationId((int) selectAndOpenRoomId)
                .setTitle(messageBody.get("title"))
                .setText(messageBody.get("body"))
                .setGroup(messageBody.get("room-id"))
                .enableAutoRemove()
                // high priority
                .setPriority(1)
                .setStartApplicationData(startApplicationData)
                .build();

        pushNotificationsManager.notify(pushNotificationData, true);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    /**
     * A stored token means this device was already registered, so subscriptions are moved to the
     * new token; without one, the token is sent for a first subscription.
     */
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Log.e(TAG, "Refreshed token");
        String registeredToken = sharedPreferences.getFirebasePushToken();
        if (registeredToken != null) {
            fireBaseIDHelper.updateSubscriptions(newToken);
        } else {
            fireBaseIDHelper.sendTokenToSubscribe(newToken);
        }

        // Saving happens after the null check. Saving first would make the check always see a
        // token and send every refresh down the update path.
        sharedPreferences.saveFirebasePushToken(newToken);

    }


}
