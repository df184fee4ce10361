package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ChatState;

/** Creating a room from the browse screen's create button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CreateRoomTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aPrivateRoomWithAPickedMemberIsCreatedAndOpens() {
        ChatActivity chat = app.signIn("alice", "alice123");
        Screens.openDrawer(app, chat, GravityCompat.START);
        Screens.tap(app, chat, chat.getString(R.string.channels_rooms_header));
        BrowseRoomActivity browse = app.next();
        browse.findViewById(R.id.create_room_btn).performClick();
        CreateRoomActivity create = app.next();

        create.findViewById(R.id.apply_create_btn).performClick();
        TextInputLayout nameLayout = create.findViewById(R.id.room_name_input_layout);
        assertEquals(create.getString(R.string.error_field_required), String.valueOf(nameLayout.getError()));
        assertFalse(create.isFinishing());

        create.findViewById(R.id.add_members_btn).performClick();
        SelectUserActivity select = app.next();
        app.waitUntil(() -> Screens.shows(select, "bob"));
        Screens.tap(app, select, "bob");
        select.findViewById(R.id.apply_select_users_btn).performClick();
        Screens.returnResult(create, select);
        assertTrue(Screens.shows(create, "bob"));

        ((TextView) create.findViewById(R.id.create_room_name)).setText("Plans");
        ((TextView) create.findViewById(R.id.create_room_description)).setText("Next quarter");
        create.findViewById(R.id.private_channel).performClick();
        create.findViewById(R.id.apply_create_btn).performClick();
        app.waitUntil(() -> create.isFinishing());
        app.waitUntil(() -> "Plans".contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
        ChatState.Room room = app.server.room(1000);
        assertEquals("Plans", room.getName());
        assertEquals("private", room.getChannelType());
        assertEquals(2, room.getMembers().size());
        assertTrue(room.getMembers().contains(app.server.user("bob").getId()));
    }
}
