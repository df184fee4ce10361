/*
 * Covers bob, Random's owner, editing the room through chat, right drawer, settings and edit
 * screen. editRandom walks that path and keeps the settings screen in a field so the tests can
 * back out through it. The first test saves name, description and privacy and checks server and
 * chat. The second uses a name the server refuses and checks that the form can be sent again.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditRoomActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Editing a room from its settings. */
public class EditRoomTest extends ScreenTest {

    /**
     * Set by editRandom; the rename test needs it to leave settings after leaving the edit screen.
     */
    private RoomSettingsActivity settings;

    /** Bob, the owner of Random, opens its edit screen from the room's settings. */
    private EditRoomActivity editRandom() {
        signIn("bob");
        openRoom("Random");
        openDrawer(GravityCompat.END);
        tap(chat, chat.getString(R.string.action_settings_room));
        settings = app.next();
        tap(settings, settings.getString(R.string.lbl_edit_room));
        return app.next();
    }

    @Test
    public void theOwnerRenamesTheRoomAndMakesItPrivate() {
        EditRoomActivity edit = editRandom();
        ((TextView) edit.findViewById(R.id.edit_room_name)).setText("Lunch");
        ((TextView) edit.findViewById(R.id.edit_room_description)).setText("Where to eat");
        edit.findViewById(R.id.private_channel).performClick();
        edit.findViewById(R.id.apply_edit_btn).performClick();
        // The wait is on the server's room 5 turning private, the sign that the save went through
        // before any screen is closed.
        app.waitUntil(() -> "private".equals(app.server.room(5).getChannelType()));
        // Both screens above the chat are backed out of, edit first, then settings, so the chat is
        // on top before its toolbar is read.
        edit.onBackPressed();
        back(edit);
        settings.onBackPressed();
        back(settings);
        app.waitUntil(() -> "Lunch".contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
        assertEquals("Lunch", app.server.room(5).getName());
        // The new description is looked for in the right drawer's container, which shows the
        // room's details.
        assertTrue(texts(chat.findViewById(R.id.right_frag_container)).contains("Where to eat"));
    }

    @Test
    public void aRenameTheServerRefusesCanBeTriedAgain() {
        EditRoomActivity edit = editRandom();
        // Design is a private room that bob does not see: only the server finds the name taken
        ((TextView) edit.findViewById(R.id.edit_room_name)).setText("Design");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        // A refused rename is reported only through the generic "something wrong" toast, which the
        // test waits for.
        app.waitUntil(() -> edit.getString(R.string.something_wrong_message).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the apply button must be enabled again, or the user could not try once
        // more.
        assertTrue(edit.findViewById(R.id.apply_edit_btn).isEnabled());
        assertEquals("Random", app.server.room(5).getName());
    }
}
