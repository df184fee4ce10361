/*
 * Has alice start a direct chat with carol from the left drawer's Direct header and checks that
 * the chat opens on it and that the server holds a direct room whose members are exactly the two
 * users.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.SelectDirectRoomActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

/** Starting a direct chat from the left drawer's Direct header. */
public class DirectRoomTest extends ScreenTest {

    @Test
    public void aDirectChatWithAPickedUserIsCreatedAndOpens() {
        signIn("alice");
        openDrawer(GravityCompat.START);
        tap(chat, chat.getString(R.string.direct_rooms_header));
        SelectDirectRoomActivity select = app.next();
        tap(select, "carol");
        back(select);
        // The direct chat shows the partner's name in direct_name, not in the toolbar title the
        // other room tests read.
        app.waitUntil(() -> "carol".contentEquals(((TextView) chat.findViewById(R.id.direct_name)).getText()));
        assertEquals("direct", app.server.room(1000).getChannelType());
        // Comparing whole sets means any extra or missing member fails the test, and the order of
        // ids does not matter.
        assertEquals(new HashSet<>(Arrays.asList(app.server.user("alice").getId(), app.server.user("carol").getId())),
                app.server.room(1000).getMembers());
    }
}
