/*
 * Tests the room settings screen against the stub server. Each test signs in, opens a room from
 * the left drawer and reaches its settings through the right drawer. Results are checked where
 * they land: muting and hiding through the REST answers read with the user's own token, leaving
 * and deleting in the stub server's room state. Muting and hiding also wait for the settings
 * screen to finish before reading the server.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A room's settings, opened from the right drawer of the room shown. */
public class RoomSettingsTest extends ScreenTest {

    /**
     * The shared path to the screen. The settings entry is clicked only once it is enabled, and
     * app.next() then returns the screen that click starts.
     */
    private RoomSettingsActivity settings(String user, String room) {
        signIn(user);
        openRoom(room);
        openDrawer(GravityCompat.END);
        app.waitUntil(() -> chat.findViewById(R.id.settings_text).isEnabled());
        chat.findViewById(R.id.settings_text).performClick();
        return app.next();
    }

    @Test
    public void muteAndMentionsOnlyAreSavedToTheServer() throws Exception {
        RoomSettingsActivity settings = settings("bob", "Random");
        ((CompoundButton) settings.findViewById(R.id.mute_switch)).setChecked(true);
        ((RadioButton) settings.findViewById(R.id.mentionChoice)).setChecked(true);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        // Waiting for the screen to finish puts the server read after the save the apply button
        // sent.
        app.waitUntil(settings::isFinishing);

        // The settings are read back through the REST API, so the check covers what reached the
        // server, not what the screen shows. The whole response is the assertion message, so a
        // failure shows it.
        String saved = serverGet("bob", "users/notificationSettings/getMobile");
        assertTrue(saved, saved.contains("{\"roomId\":5,\"muteRoom\":true,"));
        assertTrue(saved, saved.contains("\"mobileActivityForNotification\":\"MENTION\""));
    }

    @Test
    public void aMemberLeavesTheRoom() {
        RoomSettingsActivity settings = settings("alice", "Random");
        // The leave option is found by its label, and tap climbs from that text to the nearest
        // ancestor with a click listener.
        tap(settings, settings.getString(R.string.lbl_leave_room_view));
        long alice = app.server.user("alice").getId();
        // Membership on the stub server and the screen's closing are polled as one condition.
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(alice) && settings.isFinishing());
    }

    @Test
    public void theOwnerDeletesTheRoomAfterConfirming() {
        RoomSettingsActivity settings = settings("bob", "Random");
        tap(settings, settings.getString(R.string.delete_room));
        // The confirmation dialog is found by its fragment tag. It is waited for first, then its
        // view, because the fragment has no view until it is created.
        DialogFragment dialog = app.waitFor(() ->
                (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("deleteRoom"));
        app.waitUntil(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.accept).performClick();
        app.waitUntil(() -> app.server.room(5) == null);
    }

    @Test
    public void aDirectChatIsHidden() throws Exception {
        // Here the room name is the other user's name, which opens the direct chat.
        RoomSettingsActivity settings = settings("alice", "bob");
        settings.findViewById(R.id.unsubscribe_option).performClick();
        app.waitUntil(settings::isFinishing);
        // Every room in the list must be hidden exactly when its id is 7, so another room hidden
        // along with it fails the test as well.
        for (JsonElement room : new JsonParser().parse(serverGet("alice", "rooms/personalInfo")).getAsJsonArray()) {
            assertEquals(room.getAsJsonObject().get("roomId").getAsLong() == 7,
                    room.getAsJsonObject().get("hidden").getAsBoolean());
        }
    }
}
