/*
 * Builds Android notifications from PushNotificationData and registers the channels they post to.
 * createSingleNotification and createGroupNotification both start from createNotificationBuilder,
 * then add their own title, text, style and vibration default. That shared builder sets up the tap
 * action through createStartIntent and createStartPendingIntent, and applies grouping, priority,
 * progress and the user's lights preference. The channel IDs given to the builder are the strings
 * registered in initNotificationChannels, so on API 26 and later that method must run before a
 * built notification is posted, or the system will not show it.
 */
package com.alreto.aimprosoftchat.services.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;

import java.util.Map;

import javax.inject.Inject;

public class NotificationCreator {

    /**
     * Each string is both a channel ID and its user-visible name. Renaming one creates a new
     * channel, and the old one stays on devices that already registered it.
     */
    private static final String CHANNEL_PUSH_SERVICE_NOTIFICATION = "Push service notification";
    private static final String CHANNEL_SINGLE_NAME = "Single notifications";
    private static final String CHANNEL_STACK_NAME = "Stack notifications";

    /**
     * Together with the off time, the light blinks in a six-second cycle of three seconds on and
     * three off. On API 26 and later, the channel's light settings take over from these builder
     * values.
     */
    private final static int NOTIFICATION_LIGHT_ON_MS = 3000;
    private final static int NOTIFICATION_LIGHT_OFF_MS = 3000;

    private final AimChatApplication aimChatApplication;
    private final PreferencesRepository preferencesRepository;

    @Inject
    public NotificationCreator(final AimChatApplication aimChatApplication, final PreferencesRepository preferencesRepository) {
        this.aimChatApplication = aimChatApplication;
        this.preferencesRepository = preferencesRepository;
    }

    private NotificationCompat.Builder createNotificationBuilder(final PushNotificationData pushNotificationData,
                                                                 final String channelName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(aimChatApplication, channelName);
        //Intent
        PushNotificationStartApplicationData pushNotificationStartApplicationData =
                pushNotificationData.getStartApplicationData();
        if (pushNotificationStartApplicationData != null) {
            Intent startIntent = createStartIntent(pushNotificationStartApplicationData);
            if (startIntent != null) {
                // Data and type are set in one call because setData and setType each clear the
                // other; this happens before the intent is wrapped in a PendingIntent.
                if (pushNotificationStartApplicationData.hasDataAndType()) {
                    startIntent.setDataAndType(pushNotificationStartApplicationData.getData(),
                            pushNotificationStartApplicationData.getType());
                }
                builder.setContentIntent(createStartPendingIntent(startIntent, pushNotificationStartApplicationData));
            }
        }
        if (pushNotificationData.getGroup() != null) {
            builder.setGroup(pushNotificationData.getGroup());
        }
        builder.setOngoing(pushNotificationData.isOngoing()).setOnlyAlertOnce(pushNotificationData.isAlertOnce());
        // -1 means "not set" and leaves the builder's default priority in place.
        if (pushNotificationData.getPriority() != -1) {
            builder.setPriority(pushNotificationData.getPriority());
        }
        // A bar appears only when a maximum is given; for example, max 100 with progress 40 and
        // not indeterminate draws a bar at 40%.
        if (pushNotificationData.getProgressMax() != -1) {
            builder.setProgress(pushNotificationData.getProgressMax(),
                                pushNotificationData.getProgress(),
                                pushNotificationData.isProgressIndeterminate());
        }
        // The icon is set in every case, since the platform rejects a notification that has no
        // small icon.
        builder.setSmallIcon(R.drawable.ic_aim_logo_notification);
        // When the flag is false, the builder keeps its default, and the notification stays after
        // it is tapped.
        if (pushNotificationData.isAutoCancel()) {
            builder.setAutoCancel(true);
        }
        if (preferencesRepository.getNotificationsShowLights()) {
            builder.setLights(getLightsColor(), NOTIFICATION_LIGHT_ON_MS, NOTIFICATION_LIGHT_OFF_MS);
        }
        return builder;
    }

    private PendingIntent createStartPendingIntent(final Intent startIntent, final PushNotificationStartApplicationData pushNotificationStartApplicationData) {
        // A non-null action replaces any action already on the intent, including one that
        // createStartIntent took from getActivityName.
        String action = pushNotificationStartApplicationData.getAction();
        if (action != null) {
            startIntent.setAction(action);
        }
        int flags = pushNotificationStartApplicationData.getFlags();
        // -1 keeps the intent's flags as they are; any other value replaces all of them, because
        // setFlags overwrites rather than adds.
        if (flags != -1) {
            startIntent.setFlags(flags);
        }
        Map<String, Long> longMap = pushNotificationStartApplicationData.getLongExtras();
        if (longMap != null) {
            for (String key : pushNotificationStartApplicationData.getLongExtras().keySet()) {
                startIntent.putExtra(key, longMap.get(key));
            }
        }
        // This is the same receiver check as in createStartIntent, so an intent aimed at a
        // receiver is sent as a broadcast and any other intent starts an activity. Extras are not
        // compared when the system decides whether to reuse an existing PendingIntent, so the
        // request code must tell otherwise equal intents apart.
        if (pushNotificationStartApplicationData.getBroadcastReceiver() != null) {
            return PendingIntent.getBroadcast(aimChatApplication,
                    pushNotificationStartApplicationData.getRequestCode(), startIntent,
                    pushNotificationStartApplicationData.getPendingFlags());
        }
        return PendingIntent.getActivity(aimChatApplication, pushNotificationStartApplicationData.getRequestCode(),
                startIntent, pushNotificationStartApplicationData.getPendingFlags());
    }

    /**
     * Looks for a target in a fixed order: receiver class, then activity name, then activity
     * class; returns null if none is set. The activity name goes through Intent(String), which
     * makes it the intent's action, not a component.
     */
    private Intent createStartIntent(final PushNotificationStartApplicationData pushNotificationStartApplicationData) {
        if (pushNotificationStartApplicationData.getBroadcastReceiver() != null) {
            return new Intent(aimChatApplication, pushNotificationStartApplicationData.getBroadcastReceiver());
        }
        if (pushNotificationStartApplicationData.getActivityName() != null) {
            return new Intent(pushNotificationStartApplicationData.getActivityName());
        }
        if (pushNotificationStartApplicationData.getActivity() != null) {
            return new Intent(aimChatApplication, pushNotificationStartApplicationData.getActivity());
        }
        return null;
    }

    public Notification createSingleNotification(final PushNotificationData pushNotificationData) {
        NotificationCompat.Builder builder = createNotificationBuilder(pushNotificationData, CHANNEL_SINGLE_NAME);
        // TextUtils.isEmpty covers both null and "", so a missing body shows the placeholder
        // string resource.
        String text = TextUtils.isEmpty(pushNotificationData.getText())
                ? aimChatApplication.getString(R.string.notification_empty_text)
                : pushNotificationData.getText();
        builder.setContentTitle(pushNotificationData.getTitle())
               .setContentText(text).setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        Notification notification = builder.build();
        // Vibration is OR-ed into the defaults, so any other default bits already set are kept.
        notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;
        return notification;
    }

    public Notification createGroupNotification(final PushNotificationData pushNotificationData,
                                                final NotificationCompat.Style inboxStyle) {
        NotificationCompat.Builder builder = createNotificationBuilder(pushNotificationData, CHANNEL_STACK_NAME);
        // The title gets a trailing colon, so "General" becomes "General:". The text gets no
        // placeholder here and may be null.
        builder.setContentTitle(String.format("%s:", pushNotificationData.getTitle()))
                .setContentText(pushNotificationData.getText()).setStyle(inboxStyle);
        // As a summary, this notification stands for the others in the group set from the data;
        // the caller supplies the inbox style that lists them.
        builder.setGroupSummary(true);
        Notification notification = builder.build();
        notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;
        return notification;
    }

    @ColorInt
    private int getLightsColor() {
        return ContextCompat.getColor(aimChatApplication, R.color.colorNotificationLight);
    }

    /**
     * Can be called more than once: re-creating an existing channel does not reset settings the
     * user may have changed.
     */
    public void initNotificationChannels() {
        initPushServiceChannel();
        // NotificationChannel exists only from API 26, so channels are made only when hasOreo()
        // returns true.
        if (ApplicationUtils.hasOreo()) {
            NotificationManager notificationManager = (NotificationManager) aimChatApplication.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel singleNotificationChannel = new NotificationChannel(CHANNEL_SINGLE_NAME,
                                                                                        CHANNEL_SINGLE_NAME,
                                                                                        NotificationManager.IMPORTANCE_DEFAULT);
                singleNotificationChannel.enableLights(true);
                singleNotificationChannel.enableVibration(true);
                singleNotificationChannel.setLightColor(Color.YELLOW);
                singleNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(singleNotificationChannel);

                // The stack channel has low importance and no sound, so summaries arrive quietly.
                // Private lock-screen visibility on both channels hides the content on a secure
                // lock screen.
                NotificationChannel stackNotificationChannel = new NotificationChannel(CHANNEL_STACK_NAME,
                                                                                       CHANNEL_STACK_NAME,
                                                                                       NotificationManager.IMPORTANCE_LOW);
                stackNotificationChannel.enableLights(true);
                stackNotificationChannel.enableVibration(true);
                stackNotificationChannel.setLightColor(Color.YELLOW);
                stackNotificationChannel.setSound(null, null);
                stackNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(stackNotificationChannel);
            }
        }
    }

    /**
     * Package-private so it can run on its own. It makes a minimum-importance channel with no
     * lights or vibration, whose content is fully shown on the lock screen.
     */
    void initPushServiceChannel() {
        if (ApplicationUtils.hasOreo()) {
            NotificationManager notificationManager = (NotificationManager) aimChatApplication.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel pushServiceNotificationChannel = new NotificationChannel(CHANNEL_PUSH_SERVICE_NOTIFICATION,
                                                                                             CHANNEL_PUSH_SERVICE_NOTIFICATION,
                                                                                             NotificationManager.IMPORTANCE_MIN);
                pushServiceNotificationChannel.enableLights(false);
                pushServiceNotificationChannel.enableVibration(false);
                pushServiceNotificationChannel.setLockscreenVisibility(
                        Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(pushServiceNotificationChannel);
            }
        }
    }
}
