package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A room's settings, opened from the right drawer of the room shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoomSettingsTest {

    private AppDriver app;
    private ChatActivity chat;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in, opens the room from the left drawer and its settings from the right drawer. */
    private RoomSettingsActivity settings(String user, String room) {
        chat = app.signIn(user, user + "123");
        Screens.openDrawer(app, chat, GravityCompat.START);
        Screens.tap(app, chat, room);
        app.waitUntil(() -> room.contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
        Screens.openDrawer(app, chat, GravityCompat.END);
        Screens.tap(app, chat, chat.getString(R.string.action_settings_room));
        return app.next();
    }

    @Test
    public void muteAndMentionsOnlyAreSavedToTheServer() throws Exception {
        RoomSettingsActivity settings = settings("bob", "Random");
        ((CompoundButton) settings.findViewById(R.id.mute_switch)).setChecked(true);
        ((RadioButton) settings.findViewById(R.id.mentionChoice)).setChecked(true);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        app.waitUntil(settings::isFinishing);

        String saved = Screens.serverGet(app, "bob", "users/notificationSettings/getMobile");
        assertTrue(saved, saved.contains("{\"roomId\":5,\"muteRoom\":true,"));
        assertTrue(saved, saved.contains("\"mobileActivityForNotification\":\"MENTION\""));
    }

    @Test
    public void aMemberLeavesTheRoom() {
        RoomSettingsActivity settings = settings("alice", "Random");
        Screens.tap(app, settings, settings.getString(R.string.lbl_leave_room_view));
        long alice = app.server.user("alice").getId();
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(alice) && settings.isFinishing());
    }

    @Test
    public void theOwnerDeletesTheRoomAfterConfirming() {
        RoomSettingsActivity settings = settings("bob", "Random");
        Screens.tap(app, settings, settings.getString(R.string.delete_room));
        DialogFragment dialog = app.waitFor(() -> (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("deleteRoom"));
        app.waitUntil(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.accept).performClick();
        app.waitUntil(() -> app.server.room(5) == null);
    }
}
