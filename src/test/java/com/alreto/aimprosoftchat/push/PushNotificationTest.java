/*
 * Checks push handling by feeding FCM's intents straight into AimChatFirebaseMessagingService
 * through handleIntent and reading back the notifications recorded by Robolectric's
 * NotificationManager shadow and the push subscriptions the stub server stored. Each test starts
 * the app with AppDriver; most sign in and some press home first, since whether a notification
 * shows depends on the app being in front. Tapping a notification is done by sending its content
 * intent and taking the screens that start.
 */
package com.alreto.aimprosoftchat.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.DeviceApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.services.AimChatFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Firebase Cloud Messaging's part is played here: the intents FCM hands the app's messaging service (a
 * data message, a new registration token) are given to it as FCM would.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Fresh per test, so no notification or subscription carries over.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aDataMessageIsShownGroupedByItsRoomOnlyWhileTheAppIsNotInFront() {
        app.signIn("alice", "alice123");
        fcmMessage("5", "Random", "bob: hi");
        // While the app is in front the data message shows nothing.
        assertTrue(notifications().isEmpty());

        app.pressHome();
        fcmMessage("5", "Random", "bob: hi");

        List<Notification> shown = notifications();
        // Two notifications: the message itself, titled with the room, and a second titled
        // "Random:"; both are grouped under the room id.
        assertEquals(2, shown.size());
        assertEquals("Random", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bob: hi", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Random:", shown.get(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5", shown.get(0).getGroup());
        assertEquals("5", shown.get(1).getGroup());
    }

    @Test
    public void aDataMessageThatStartsTheAppWithNoScreenIsShown() {
        // FCM starts the app's process for the message: the app has no task running
        fcmMessage("5", "Random", "bob: hi");

        assertEquals("bob: hi", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void tappingTheNotificationOpensItsRoom() throws Exception {
        app.signIn("alice", "alice123");
        app.pressHome();
        fcmMessage("5", "Random", "bob: hi");

        // Sending the content intent starts two screens; the second is the chat.
        notifications().get(0).contentIntent.send();
        app.next();
        ChatActivity chat = app.next();

        waitForRoom(chat, "Random");
    }

    @Test
    public void aNotificationOfAMessageInAnotherRoomOpensThatRoomThroughTheReceiver() throws Exception {
        app.signIn("alice", "alice123");
        // bob posts to room 5 while alice is signed in, so the app makes this notification itself
        // from the server's message.
        app.post("bob", "rooms/5/histories", "{\"message\":\"lunch?\",\"messageUID\":\"b1\"}");
        app.waitUntil(() -> !notifications().isEmpty());
        assertEquals("bob: lunch?", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        notifications().get(0).contentIntent.send();
        ChatActivity chat = app.next();
        waitForRoom(chat, "Random");
    }

    @Test
    public void eachRoomsNotificationStaysAndOpensItsOwnRoom() throws Exception {
        app.signIn("alice", "alice123");
        app.pressHome();
        fcmMessage("5", "Random", "bob: hi");
        fcmMessage("6", "Design", "carol: look");

        List<String> titles = notifications().stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE))
                .collect(java.util.stream.Collectors.toList());
        // The second room's notification must not replace the first.
        assertTrue(titles.toString(), titles.containsAll(List.of("Random", "Design")));
        // Picked by title, so the order of the notifications does not matter.
        notifications().get(titles.indexOf("Design")).contentIntent.send();
        app.next();
        waitForRoom(app.next(), "Design");
    }

    @Test
    public void theLaunchersRoomExtraFromASystemNotificationOpensTheRoom() {
        app.signIn("alice", "alice123");

        // The room id travels as a string extra on the launcher intent.
        app.show(AppDriver.launcherIntent().putExtra("room-id", "5"));
        ChatActivity chat = app.next();
        waitForRoom(chat, "Random");
    }

    @Test
    public void signingInSubscribesTheTokenFcmGaveAndSigningOutDropsIt() {
        // FCM hands the app its token before anyone signs in: there is no one to subscribe it for yet
        fcmToken("token-1");
        ChatActivity main = app.signIn("alice", "alice123");

        app.waitUntil(() -> subscription() != null);
        // The subscription holds alice's user id, the device type and the token FCM gave before
        // sign-in.
        assertEquals(Map.of("userId", "1", "deviceType", "ANDROID", "pushToken", "token-1"), subscription());

        app.signOut(main);
        // Signing out removes the device's subscription from the server.
        assertTrue(app.server.pushSubscriptions().isEmpty());
    }

    @Test
    public void aRefreshedTokenReplacesTheSubscribedOne() {
        app.signIn("alice", "alice123");
        fcmToken("token-1");
        app.waitUntil(() -> subscription() != null);

        fcmToken("token-2");
        // The same device entry must come to hold the new token.
        app.waitUntil(() -> {
            Map<String, String> subscription = subscription();
            return subscription != null && "token-2".equals(subscription.get("pushToken"));
        });
    }

    private void waitForRoom(ChatActivity chat, String name) {
        // contentEquals, as the title is a CharSequence.
        app.waitUntil(() -> name.contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
    }

    private Map<String, String> subscription() {
        // Subscriptions are keyed by the device's id.
        return app.server.pushSubscriptions().get(DeviceApplication.ANDROID_ID);
    }

    private void fcmMessage(String roomId, String title, String body) {
        // A fresh message id for each call keeps two identical messages apart.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", String.valueOf(System.nanoTime()))
                .putExtra("title", title).putExtra("body", body);
        // A null room leaves the extra out.
        if (roomId != null) {
            message.putExtra("room-id", roomId);
        }
        service().handleIntent(message);
    }

    private void fcmToken(String token) {
        service().handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    private static AimChatFirebaseMessagingService service() {
        // A new service instance is created for each intent.
        return Robolectric.buildService(AimChatFirebaseMessagingService.class).create().get();
    }

    private static List<Notification> notifications() {
        // Every notification the app has posted and not cancelled.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
