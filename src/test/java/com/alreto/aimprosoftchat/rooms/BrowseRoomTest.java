/*
 * Drives the room browser that the Channels header in the left drawer opens, signed in as carol.
 * browse signs in, opens the drawer, taps the header and takes the BrowseRoomActivity that the tap
 * started. page reads one pager page as a flat list of texts. The tests check those lists and the
 * stub server's room 5 membership, waiting on each because the lists load asynchronously.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Browsing the rooms from the left drawer's Channels header. */
public class BrowseRoomTest extends ScreenTest {

    /**
     * Every test here enters the screen this way, so a change to how the drawer header is reached
     * only needs updating here.
     */
    private BrowseRoomActivity browse(String user) {
        signIn(user);
        openDrawer(GravityCompat.START);
        tap(chat, chat.getString(R.string.channels_rooms_header));
        return app.next();
    }

    /** The texts of the pager's page: 0 all rooms, 1 joined rooms. */
    private static List<String> page(BrowseRoomActivity browse, int index) {
        // The pager is asked for the fragment at the index through its adapter rather than for the
        // visible page, so either page can be read without swiping to it.
        ViewPager pager = browse.findViewById(R.id.browse_room_pager);
        return texts(((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView());
    }

    @Test
    public void allAndJoinedRoomsAreListedAndSearchedByName() {
        BrowseRoomActivity browse = browse("carol");
        // The first assertion waits on "Random" alone, as the last row to fill in, before
        // comparing the whole list.
        app.waitUntil(() -> page(browse, 0).contains("Random"));
        // Each room gives its name, its member count and a Join or Joined label; General has no
        // label, so carol's membership shows only on the joined page.
        assertEquals(Arrays.asList("General", "3 members", "Random", "2 members", "Join", "Design", "2 members", "Joined"),
                page(browse, 0));
        assertEquals(Arrays.asList("General", "3 members", "Design", "2 members", "Joined"), page(browse, 1));

        search(browse, "ran");
        // The lowercase query "ran" still matches "Random" and drops both rooms whose names lack
        // it, including the button-less General.
        app.waitUntil(() -> page(browse, 0).equals(Arrays.asList("Random", "2 members", "Join")));
    }

    @Test
    public void aPublicRoomIsJoinedAndLeft() {
        BrowseRoomActivity browse = browse("carol");
        // The server keeps members as user ids, so carol's id is looked up once to check room 5,
        // which is Random.
        long carol = app.server.user("carol").getId();
        tap(browse, "Join");
        // Both sides must agree: the server's member set and the joined page, which only lists
        // "Random" once the app has taken in the join.
        app.waitUntil(() -> app.server.room(5).getMembers().contains(carol) && page(browse, 1).contains("Random"));

        // The join turned Random's label into "Joined", and tapping that label is the leave action
        // the following wait checks on server and page.
        tap(browse, "Joined");
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(carol) && !page(browse, 1).contains("Random"));
    }
}
