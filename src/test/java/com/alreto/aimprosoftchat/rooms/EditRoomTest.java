package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditRoomActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;

import org.junit.Test;

/** Editing a room from its settings. */
public class EditRoomTest extends ScreenTest {

    @Test
    public void theOwnerRenamesTheRoomAndMakesItPrivate() {
        signIn("bob");
        openRoom("Random");
        openDrawer(GravityCompat.END);
        tap(chat, chat.getString(R.string.action_settings_room));
        RoomSettingsActivity settings = app.next();
        tap(settings, settings.getString(R.string.lbl_edit_room));
        EditRoomActivity edit = app.next();
        ((TextView) edit.findViewById(R.id.edit_room_name)).setText("Lunch");
        ((TextView) edit.findViewById(R.id.edit_room_description)).setText("Where to eat");
        edit.findViewById(R.id.private_channel).performClick();
        edit.findViewById(R.id.apply_edit_btn).performClick();
        app.waitUntil(() -> "private".equals(app.server.room(5).getChannelType()));
        edit.onBackPressed();
        back(edit);
        settings.onBackPressed();
        back(settings);
        app.waitUntil(() -> "Lunch".contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
        assertEquals("Lunch", app.server.room(5).getName());
        assertTrue(texts(chat.findViewById(R.id.right_frag_container)).contains("Where to eat"));
    }
}
