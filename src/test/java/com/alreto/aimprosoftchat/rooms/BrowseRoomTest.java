package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Browsing the rooms from the left drawer's Channels header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BrowseRoomTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private BrowseRoomActivity browse(String user, String password) {
        ChatActivity chat = app.signIn(user, password);
        Screens.openDrawer(app, chat, GravityCompat.START);
        Screens.tap(app, chat, chat.getString(R.string.channels_rooms_header));
        return app.next();
    }

    /** The texts of the pager's page: 0 all rooms, 1 joined rooms. */
    private static List<String> page(BrowseRoomActivity browse, int index) {
        ViewPager pager = browse.findViewById(R.id.browse_room_pager);
        return Screens.texts(((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView());
    }

    @Test
    public void allAndJoinedRoomsAreListedAndSearchedByName() {
        BrowseRoomActivity browse = browse("carol", "carol123");
        app.waitUntil(() -> page(browse, 0).contains("Random"));
        assertEquals(Arrays.asList("General", "3 members", "Random", "2 members", "Join", "Design", "2 members", "Joined"),
                page(browse, 0));
        assertEquals(Arrays.asList("General", "3 members", "Design", "2 members", "Joined"), page(browse, 1));

        Screens.search(browse, "ran");
        app.waitUntil(() -> page(browse, 0).equals(Arrays.asList("Random", "2 members", "Join")));
    }

    @Test
    public void aPublicRoomIsJoinedAndLeft() {
        BrowseRoomActivity browse = browse("carol", "carol123");
        long carol = app.server.user("carol").getId();
        Screens.tap(app, browse, "Join");
        app.waitUntil(() -> app.server.room(5).getMembers().contains(carol) && page(browse, 1).contains("Random"));

        Screens.tap(app, browse, "Joined");
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(carol) && !page(browse, 1).contains("Random"));
    }
}
