/*
 * Checks what the app stores and lists for alice's rooms after a sign-in against the stub server.
 * Unlike the other tests it drives AppDriver itself: setup signs in, opens the app's Room database
 * and waits for the left drawer to list Channels. Tests read room rows through room and compare
 * them with the drawer's Unread section. The database must be closed before the driver stops.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.database.models.IRoomEntity;
import com.alreto.aimprosoftchat.database.room.ApplicationDatabase;
import com.alreto.aimprosoftchat.database.room.helpers.RoomsHelper;
import com.alreto.aimprosoftchat.injectors.modules.singletons.RoomDatabaseModule;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Alice's rooms after she signs in against the stub server: the room list with her personal room info,
 * as the app stores it and shows it in the room list, and the unread counters that others' messages raise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoomListTest {

    /**
     * Started fresh per test in signIn and stopped in stop.
     */
    private AppDriver app;
    private ChatActivity chat;
    private ApplicationDatabase database;

    @Before
    public void signIn() throws Exception {
        app = AppDriver.start();
        chat = app.signIn("alice", "alice123");
        // A second handle on the app's database is opened through the same module, so the test
        // reads the rows the app wrote.
        database = new RoomDatabaseModule().provideRoomDatabase(RuntimeEnvironment.getApplication());
        DrawerLayout drawer = chat.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so the wait below depends only on the list
        // loading.
        drawer.openDrawer(GravityCompat.START, false);
        app.waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START) && texts().contains("Channels"));
    }

    @After
    public void stop() {
        database.close();
        app.stop();
    }

    @Test
    public void roomsAreStoredAndListedWithAlicesPersonalInfo() {
        // Room 6 must exist and count one unread message; the wait is needed because room rows
        // arrive after sign-in.
        app.waitUntil(() -> room(6) != null && room(6).getUnreadMessages() == 1);
        // The oldest-unread marker is expected to equal the id of room 6's last message, its only
        // unread one.
        assertEquals(app.server.messages(6).get(app.server.messages(6).size() - 1).getId(), room(6).getOldestUnreadMessages());
        assertEquals(List.of(0L, 0L, 0L, 0L), List.of(room(4).getUnreadMessages(), room(5).getUnreadMessages(),
                room(7).getUnreadMessages(), room(8).getUnreadMessages()));
        // The Unread section lists a room's name then its count; only Design appears with 1.
        assertEquals(List.of("Design", "1"), unreadSection());
    }

    @Test
    public void othersMessagesInAnotherRoomRaiseItsUnreadCountersButAlicesOwnDoNot() throws Exception {
        // alice's own message is posted first and must not count, so room 5 ends up with bob's two
        // messages unread.
        app.post("alice", "rooms/5/histories", "{\"message\":\"from my laptop\",\"messageUID\":\"a1\"}");
        app.post("bob", "rooms/5/histories", "{\"message\":\"hi @alice\",\"messageUID\":\"b1\"}");
        // The id is taken right after bob's first message, the one mentioning alice, to compare
        // with the oldest-unread marker.
        long mention = app.server.messages(5).get(app.server.messages(5).size() - 1).getId();
        app.post("bob", "rooms/5/histories", "{\"message\":\"plain\",\"messageUID\":\"b2\"}");

        app.waitUntil(() -> unreadSection().equals(List.of("Design", "1", "Random", "2")));
        // Two unread in total, one of them with a mention: the "@alice" message counts in both
        // counters, the plain one only in the first.
        app.waitUntil(() -> room(5).getUnreadMessages() == 2 && room(5).getUnreadMessagesWithMentions() == 1);
        // The marker points at the first unread message from others, not at alice's earlier one
        // nor at the later plain message.
        assertEquals(mention, room(5).getOldestUnreadMessages());
    }

    private List<String> texts() {
        return AppDriver.visibleTexts(chat);
    }

    /** The room list's "Unread" section. */
    private List<String> unreadSection() {
        // Read once so both indexOf calls see the same list.
        List<String> texts = texts();
        // The slice between the "Unread" and "Channels" headers; if "Unread" is absent, indexOf
        // gives -1 and the slice starts at index 0.
        return texts.subList(texts.indexOf("Unread") + 1, texts.indexOf("Channels"));
    }

    private IRoomEntity room(long id) {
        // The query is run on the io scheduler and blocked on, so each call reads the rows as they
        // are now; a missing id gives null.
        return new RoomsHelper(database.roomDao()).getItemsSynchronous().subscribeOn(Schedulers.io()).blockingGet()
                .stream().filter(room -> room.getId() == id).findFirst().orElse(null);
    }
}
