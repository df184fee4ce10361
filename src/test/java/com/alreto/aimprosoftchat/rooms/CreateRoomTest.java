/*
 * Walks alice through creating a private room from the browse screen. The test first presses
 * create with no name to see the required-field error, then picks bob in the user selector. It
 * then fills name and description, switches to private and presses create again. It ends when the
 * chat's toolbar shows the new room, then checks the server's record.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import stubserver.ChatState;

/** Creating a room from the browse screen's create button. */
public class CreateRoomTest extends ScreenTest {

    /**
     * The room is checked on the server under id 1000, the id this test expects the stub server to
     * give the first room created in it.
     */
    @Test
    public void aPrivateRoomWithAPickedMemberIsCreatedAndOpens() {
        signIn("alice");
        openDrawer(GravityCompat.START);
        tap(chat, chat.getString(R.string.channels_rooms_header));
        BrowseRoomActivity browse = app.next();
        browse.findViewById(R.id.create_room_btn).performClick();
        CreateRoomActivity create = app.next();

        // Pressing create with an empty name must set an error on the name's layout and keep the
        // screen open; isFinishing stays false because nothing was sent.
        create.findViewById(R.id.apply_create_btn).performClick();
        TextInputLayout nameLayout = create.findViewById(R.id.room_name_input_layout);
        assertEquals(create.getString(R.string.error_field_required), String.valueOf(nameLayout.getError()));
        assertFalse(create.isFinishing());

        // Members are added through a separate SelectUserActivity; after its apply button and
        // back, the create screen must list bob before the form is filled.
        create.findViewById(R.id.add_members_btn).performClick();
        SelectUserActivity select = app.next();
        tap(select, "bob");
        select.findViewById(R.id.apply_select_users_btn).performClick();
        back(select);
        assertTrue(shows(create, "bob"));

        ((TextView) create.findViewById(R.id.create_room_name)).setText("Plans");
        ((TextView) create.findViewById(R.id.create_room_description)).setText("Next quarter");
        // The private_channel control is clicked rather than set, so the test goes through
        // whatever listener the screen attaches to it.
        create.findViewById(R.id.private_channel).performClick();
        create.findViewById(R.id.apply_create_btn).performClick();
        // After create, control returns to the chat, and waiting on its toolbar title proves the
        // new room was opened, not just saved.
        back(create);
        app.waitUntil(() -> "Plans".contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
        ChatState.Room room = app.server.room(1000);
        assertEquals("Plans", room.getName());
        assertEquals("private", room.getChannelType());
        // Exactly two members are expected, one of them bob, so the picked user is added once,
        // next to one other member.
        assertEquals(2, room.getMembers().size());
        assertTrue(room.getMembers().contains(app.server.user("bob").getId()));
    }
}
