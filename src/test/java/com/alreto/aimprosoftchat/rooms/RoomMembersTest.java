/*
 * Drives the member list of a room opened from the right drawer, mostly as bob on Random (room 5).
 * members signs in and opens the list; act opens a member's action dialog and picks an action;
 * serverAdmins reads room 5's admins. The tests cover search and invite, admin rights, handing
 * over ownership and removal, a notice surviving recreation, and a detached side bar taking an
 * invite without crashing.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The members of a room, opened from the right drawer; bob owns Random, where alice is the other member. */
public class RoomMembersTest extends ScreenTest {

    private RoomMembersActivity members() {
        signIn("bob");
        return randomMembers();
    }

    /** Opens the member actions of the member's row and taps the action. */
    private void act(RoomMembersActivity members, String member, int action) {
        // The lookup finds the member's name view; its row is the nearest ancestor holding the
        // moreAction button, found by climbing parents.
        View row = find(members, member);
        while (row.findViewById(R.id.moreAction) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.moreAction).performClick();
        DialogFragment dialog = app.waitFor(() ->
                (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("rights"));
        // The action is matched by its string text, and find runs only once the dialog's view
        // exists.
        click(app.waitFor(() -> dialog.getView() == null ? null : find(dialog.getView(), members.getString(action))));
    }

    private Set<Long> serverAdmins() {
        return app.server.room(5).getAdmins();
    }

    @Test
    public void membersAreListedFilteredAndInvited() {
        RoomMembersActivity members = members();
        assertTrue(shows(members, "bob"));
        ((TextView) members.findViewById(R.id.username_search)).setText("ali");
        // Typing "ali" must hide bob and keep alice, so the filter runs as the text changes, with
        // no submit.
        app.waitUntil(() -> !shows(members, "bob") && shows(members, "alice"));

        members.findViewById(R.id.invite_members_fab).performClick();
        SelectUserActivity select = app.next();
        tap(select, "carol");
        select.findViewById(R.id.apply_select_users_btn).performClick();
        back(select);
        long carol = app.server.user("carol").getId();
        // Carol joining room 5 on the server is the only check; the list itself is not read.
        app.waitUntil(() -> app.server.room(5).getMembers().contains(carol));
    }

    @Test
    public void aMemberIsMadeAdminAndBackAgain() {
        RoomMembersActivity members = members();
        long alice = app.server.user("alice").getId();
        act(members, "alice", R.string.room_members_appoint_as_a_moderator);
        // Besides the server, the screen is waited on until the "Members" text is gone after the
        // appointment.
        app.waitUntil(() -> serverAdmins().contains(alice) && !shows(members, "Members"));
        act(members, "alice", R.string.room_members_revoke_moderator_rights);
        app.waitUntil(() -> !serverAdmins().contains(alice));
    }

    @Test
    public void theOwnerHandsTheRoomOver() {
        RoomMembersActivity members = members();
        long alice = app.server.user("alice").getId();
        act(members, "alice", R.string.room_members_assign_ownership);
        // The handover is checked only by the server's owner of room 5 turning to alice.
        app.waitUntil(() -> app.server.room(5).getOwner() == alice);
    }

    @Test
    public void aMemberIsRemoved() {
        RoomMembersActivity members = members();
        long alice = app.server.user("alice").getId();
        act(members, "alice", R.string.room_members_remove_from_room);
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(alice) && !shows(members, "alice"));
    }

    @Test
    public void theNoticeOfALostRoomOutlivesARotation() throws Exception {
        signIn("alice");
        openRoom("Design");
        openDrawer(GravityCompat.END);
        tap(chat, chat.getString(R.string.right_drawer_room_members, 2));
        RoomMembersActivity members = app.next();
        // carol's dismiss on room 6 is expected to make alice's open list show the
        // no-longer-available notice.
        app.post("carol", "rooms/6/dismiss", "[1]");
        app.waitFor(() -> members.getSupportFragmentManager().findFragmentByTag("no_longer_available"));
        // After recreation the notice is looked up again by tag in the new screen's fragment
        // manager; its button must still lead to General.
        RoomMembersActivity rotated = recreate(members); // the screen and its dialog are made anew
        DialogFragment dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("no_longer_available");
        click(find(dialog.getDialog().getWindow().getDecorView(), "Go to #General"));
        // bob showing in the list means the screen now lists General's members.
        app.waitUntil(() -> shows(rotated, "bob"));
    }

    @Test
    public void theSideBarWhoseViewIsGoneTakesAnInviteAndCountsItWhenBack() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on the test thread are collected instead of ending the run, so a
        // crash becomes an assertion failure.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a phone: the app ends
        try {
            signIn("alice");
            openRoom("Random");
            FragmentManager fragments = chat.getSupportFragmentManager();
            Fragment sideBar = fragments.findFragmentById(R.id.right_frag_container);
            // Detaching removes the side bar's view while the fragment stays in the manager, the
            // state in which it gets the invite.
            fragments.beginTransaction().detach(sideBar).commitNow(); // its view goes, as on a back stack
            // The invite of user 3 is followed by a message, and that message showing in the chat
            // is what the test waits on.
            app.post("bob", "rooms/5/invite", "[3]");
            app.post("bob", "rooms/5/histories", "{\"message\":\"Welcome, carol\"}");
            app.waitUntil(() -> texts(chat.findViewById(R.id.chatlist)).contains("Welcome, carol"));
            fragments.beginTransaction().attach(sideBar).commitNow();
            openDrawer(GravityCompat.END);
            // Once reattached, the drawer must show the member count as 3, so the invite taken
            // while detached still counts.
            app.waitUntil(() -> shows(chat, chat.getString(R.string.right_drawer_room_members, 3)));
        } finally {
            // The handler is reset in finally so a failure here leaves no collector on the thread
            // for later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list makes a failure print every exception collected.
        assertEquals(Collections.emptyList(), crashes);
    }
}
