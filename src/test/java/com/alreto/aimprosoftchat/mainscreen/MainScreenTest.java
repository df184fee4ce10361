/*
 * Drives the signed-in main screen through its views and checks each result both on screen and in
 * the stub server's rooms, messages and event log. Every test begins in signIn with alice in
 * General and its welcome message shown. The helpers share one approach: find walks the view tree
 * for shown texts, and tap or roomMenu climb from a found text to the nearest ancestor that
 * handles the gesture. Menus and dialogs are reached by fragment tag, and screens started from the
 * chat are read back from the recorded intents. Conditions go to app.waitUntil and app.waitFor
 * instead of being checked once, because the app answers asynchronously.
 */
package com.alreto.aimprosoftchat.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;
import com.alreto.aimprosoftchat.rooms.ScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's jobs, each from the start after alice signs in against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainScreenTest {

    /**
     * Started fresh for each test in signIn and stopped in stop.
     */
    private AppDriver app;
    /**
     * Reassigned whenever a new chat activity replaces the old one (app.next after a push,
     * ScreenTest.recreate), which is why helpers look it up each time rather than keeping views.
     */
    private ChatActivity chat;

    @Before
    public void signIn() throws Exception {
        app = AppDriver.start();
        chat = app.signIn("alice", "alice123");
        app.waitUntil(() -> texts().contains("Welcome to the demo team chat!"));
    }

    @After
    public void stop() {
        app.stop();
    }

    private List<String> texts() {
        return AppDriver.visibleTexts(chat);
    }

    /** The texts shown inside the view with the id. */
    private List<String> textsIn(int containerId) {
        List<String> texts = new ArrayList<>();
        // With a null text find never matches, so it walks the whole subtree and collects every
        // shown text in depth-first order.
        find(chat.findViewById(containerId), null, texts);
        return texts;
    }

    /** The shown view starting with the text inside the root (each shown text goes to the list, if one is given). */
    private static TextView find(View view, String text, List<String> texts) {
        // Hidden or empty text views are neither matched nor listed, so a collapsed section or
        // blank label does not appear in the results.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            // This is a prefix match, so a shown text with something appended after the searched
            // text still counts.
            if (text != null && ((TextView) view).getText().toString().startsWith(text)) {
                return (TextView) view;
            }
            if (texts != null) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        // The loop condition doubles as the ViewGroup check, so a leaf ends the walk; the first
        // match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, texts);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text inside the root, once shown: the nearest view around it that handles taps. */
    private void tap(View root, String text) {
        View view = app.waitFor(() -> find(root, text, null));
        // The found text view is often not the tap target, so parents are climbed until one has a
        // click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private void openDrawer(int gravity) {
        ((DrawerLayout) chat.findViewById(R.id.drawer_layout)).openDrawer(gravity, false);
    }

    /** Opens the room from the room list and waits for one of its messages. */
    private void openRoom(String room, String message) {
        openDrawer(GravityCompat.START);
        tap(chat.findViewById(R.id.roomslist), room);
        // The title and a message are both checked, so the room's content, not only its name, is
        // on screen.
        app.waitUntil(() -> room.contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText())
                && texts().contains(message));
    }

    /** Long-presses the room in the room list and picks the option of its context menu. */
    private void roomMenu(String room, String option) {
        View view = app.waitFor(() -> find(chat.findViewById(R.id.roomslist), room, null));
        // Like tap, but climbs to the view that takes long presses, which opens the room's context
        // menu.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        android.widget.ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Clicks each entry whose label equals the option, through the list view's shadow.
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i).toString())) {
                shadowOf(options).performItemClick(i);
            }
        }
    }

    /** The dialog the fragment with the tag shows, if it is there. */
    private View dialog(String tag) {
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(tag);
        // Null both when the fragment is absent and when it has not yet created its dialog, so a
        // waitFor on this keeps asking until the window exists.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Long-taps the message until its menu opens (a second tap within a second is dropped), taps the action shown;
     * returns the actions the menu shows.
     */
    private List<String> messageMenu(String message, int action) {
        View text = app.waitFor(() -> find(chat.findViewById(R.id.chatlist), message, null));
        // The long press is repeated inside waitFor until the fragment tagged "long_tap_dialog"
        // has a window, because a press too soon after the last one is dropped.
        View menu = app.waitFor(() -> text.performLongClick() ? dialog("long_tap_dialog") : null);
        List<String> shown = new ArrayList<>();
        // The labels are collected before the tap, while the menu is still shown.
        find(menu, null, shown);
        // The action is tapped by the label of the view with the given id, so tap's climb to a
        // clickable ancestor applies here too.
        tap(menu, ((TextView) menu.findViewById(action)).getText().toString());
        return shown;
    }

    private boolean serverEvent(String type, String jsonPart) {
        // Only events from user 1, alice, count; an empty jsonPart matches any event of that type.
        return app.server.events().stream().anyMatch(e -> e.getType().equals(type) && e.getUserId() == 1
                && e.getJson().contains(jsonPart));
    }

    private stubserver.ChatState.Message serverMessage(long roomId, String text) {
        // First message in the room with exactly this text, or null when there is none.
        return app.server.messages(roomId).stream().filter(m -> text.equals(m.getText())).findFirst().orElse(null);
    }

    /** Taps the view (if any) until the screen it starts is started (a second tap within a second is dropped). */
    private String started(View view) {
        return app.waitFor(() -> {
            if (view != null) {
                view.performClick();
            }
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Skips intents with no component and keeps reading until one names a screen.
            while (started != null && started.getComponent() == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Everything up to the last dot is stripped, and a message_type extra is appended; for
            // example a class ending in RightDrawerHistoryItemsActivity with "pinned" gives
            // "RightDrawerHistoryItemsActivity pinned".
            return started == null ? null : started.getComponent().getClassName().replaceAll(".*\\.", "")
                    + (started.hasExtra("message_type") ? " " + started.getStringExtra("message_type") : "");
        });
    }

    private TextView input() {
        return chat.findViewById(R.id.message_bar_input);
    }

    private void send(String text) {
        input().setText(text);
        chat.findViewById(R.id.message_bar_send).performClick();
    }

    /** Scrolls the chat by the distance (negative: towards older messages) until the text shows. */
    private void scrollUntil(int distance, String text) {
        RecyclerView list = chat.findViewById(R.id.chatlist);
        app.waitUntil(() -> {
            // Scrolls once per check, so the list keeps moving until the text appears.
            list.scrollBy(0, distance);
            return texts().contains(text);
        });
    }

    @Test
    public void theLeftDrawerListsFiltersOpensAndManagesTheRooms() {
        openDrawer(GravityCompat.START);
        // Expected order: an Unread section holding Design with its count of 1, then Channels,
        // then Direct messages.
        app.waitUntil(() -> textsIn(R.id.roomslist).equals(Arrays.asList("Unread", "Design", "1",
                "Channels", "General", "Random", "Direct messages", "bob", "dave")));
        ((TextView) chat.findViewById(R.id.search_field)).setText("ran");
        app.waitUntil(() -> textsIn(R.id.roomslist).equals(Arrays.asList("Channels", "Random")));
        ((TextView) chat.findViewById(R.id.search_field)).setText("");
        // Also waits for the search progress to hide, so the next step does not act while a search
        // is still running.
        app.waitUntil(() -> textsIn(R.id.roomslist).contains("bob") && !chat.findViewById(R.id.left_drawer_search_progress).isShown());
        openRoom("Random", "Lunch at noon?");
        // Marking Design as read empties the Unread section, so its heading disappears.
        roomMenu("Design", "Mark as read");
        app.waitUntil(() -> !textsIn(R.id.roomslist).contains("Unread"));
        roomMenu("bob", "Hide direct");
        roomMenu("Random", "Unsubscribe");
        // After hiding bob and unsubscribing from Random, alice (id 1) is gone from the server's
        // room 5 and the list is left with only Design, General and dave.
        app.waitUntil(() -> !app.server.room(5).getMembers().contains(1L)
                && textsIn(R.id.roomslist).equals(Arrays.asList("Channels", "Design", "General", "Direct messages", "dave")));
    }

    @Test
    public void theRoomFilterFiltersTheSameTextAgainAfterAClear() {
        openDrawer(GravityCompat.START);
        TextView search = chat.findViewById(R.id.search_field);
        // Upper-case "RAN" is expected to find Random, so the filter ignores case.
        search.setText("RAN");
        app.waitUntil(() -> textsIn(R.id.roomslist).equals(Arrays.asList("Channels", "Random")));
        search.setText("");
        app.waitUntil(() -> textsIn(R.id.roomslist).contains("bob") && !chat.findViewById(R.id.left_drawer_search_progress).isShown());
        // The same text typed again after the clear must filter again, not be treated as
        // unchanged.
        search.setText("RAN");
        app.waitUntil(() -> textsIn(R.id.roomslist).equals(Arrays.asList("Channels", "Random")));
    }

    @Test
    public void theChatPagesAndJumpsThroughTheHistoryAndSendsWithMentions() {
        // A negative distance pages towards older history until the oldest daily note is loaded.
        scrollUntil(-3000, "Daily note #1");
        Intent push = new Intent("PUSH_NOTIFICATION").putExtra("selected-room-id", 4L)
                .putExtra("selected-message-id", serverMessage(4, "Daily note #5").getId());
        // The push names room 4 and the server id of "Daily note #5"; handling it starts a new
        // chat screen, which app.next picks up.
        new PushNotificationReceiver().onReceive(chat, push);
        chat = app.next();
        // Note #5 shown without the newest welcome message means the chat jumped into the middle
        // of the history.
        app.waitUntil(() -> texts().contains("Daily note #5") && !texts().contains("Welcome to the demo team chat!"));
        scrollUntil(3000, "Welcome to the demo team chat!");
        openKeyboard();
        // "@b" offers bob in the mention list and "#Ra" offers Random; picking each completes the
        // text in the input.
        input().setText("@b");
        tap(chat.findViewById(R.id.mention_user_container), "bob");
        input().append(" see #Ra");
        tap(chat.findViewById(R.id.mention_room_container), "Random");
        chat.findViewById(R.id.message_bar_send).performClick();
        // The server copy keeps the double space and trailing space left by the two picks, while
        // the shown text is expected without the trailing space.
        app.waitUntil(() -> serverMessage(4, "@bob  see #Random ") != null && texts().contains("@bob  see #Random"));
    }

    /** The on-screen keyboard opens: the window's visible part shrinks to half the screen. */
    private void openKeyboard() {
        android.view.Display display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
        // Halves the display height and lays the window out again, so the chat works in the
        // smaller space.
        shadowOf(display).setHeight(display.getHeight() / 2);
        chat.getWindow().getDecorView().requestLayout();
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        int before = app.server.messages(4).size();
        send("   ");
        send("Hello");
        app.waitUntil(() -> serverMessage(4, "Hello") != null);
        // Exactly one more message means the whitespace-only send did not reach the server.
        assertEquals(before + 1, app.server.messages(4).size());
    }

    @Test
    public void theMessageMenuActsOnAMessage() {
        openKeyboard();
        send("Hello from the app");
        // The menu of alice's own message lists Edit and Delete.
        assertEquals(Arrays.asList("Add reaction", "Copy text", "Edit", "Share", "Pin", "Star", "Delete"),
                messageMenu("Hello from the app", R.id.editView));
        // Edit copies the message text into the input; sending then changes the server's message
        // to "Hello, edited".
        app.waitUntil(() -> "Hello from the app".contentEquals(input().getText()));
        send("Hello, edited");
        app.waitUntil(() -> serverMessage(4, "Hello, edited") != null && find(chat.findViewById(R.id.chatlist), "Hello, edited", null) != null);
        messageMenu("Hello, edited", R.id.starView);
        messageMenu("Hello, edited", R.id.pinView);
        messageMenu("Hello, edited", R.id.copyView);
        // Star and pin are both checked on the server: alice (1) in starredBy and as pinnedBy.
        app.waitUntil(() -> serverMessage(4, "Hello, edited").getStarredBy().contains(1L)
                && serverMessage(4, "Hello, edited").getPinnedBy() == 1);
        assertEquals("Hello, edited", ((android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        messageMenu("Hello, edited", R.id.reactionView);
        RecyclerView smiles = app.waitFor(() -> dialog("reactionPopup")).findViewById(R.id.smile_grid);
        // Picks the grid's second child once it exists and handles taps.
        app.waitFor(() -> smiles.getChildCount() > 1 && smiles.getChildAt(1).hasOnClickListeners() ? smiles.getChildAt(1) : null).performClick();
        // The reaction key is read from the server, then its chip in the chat is tapped, which is
        // expected to remove the reaction again.
        String reaction = app.waitFor(() -> serverMessage(4, "Hello, edited").getReactions().keySet().stream().findFirst().orElse(null));
        tap(chat.findViewById(R.id.chatlist), reaction);
        app.waitUntil(() -> serverMessage(4, "Hello, edited").getReactions().isEmpty());
        // Compared with alice's own message, this menu has no Edit or Delete and adds Mark as
        // unread.
        assertEquals(Arrays.asList("Add reaction", "Copy text", "Share", "Pin", "Star", "Mark as unread"),
                messageMenu("Release notes are at https://example.com/releases", R.id.markView));
        app.waitUntil(() -> serverEvent("mark-as-unread", ""));
        messageMenu("Hello, edited", R.id.shareView);
        // Passing null only reads the intents already started, here by the Share action.
        assertEquals("ShareMessagesActivity", started(null));
        messageMenu("Hello, edited", R.id.deleteView);
        // Delete asks for confirmation; the positive button is pressed once the alert is showing.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) : null).performClick();
        app.waitUntil(() -> serverMessage(4, "Hello, edited") == null && find(chat.findViewById(R.id.chatlist), "Hello, edited", null) == null);
    }

    @Test
    public void aMessageSentAfterAnEmptiedEditIsCancelledIsANewMessage() {
        openKeyboard();
        send("Hello from the app");
        messageMenu("Hello from the app", R.id.editView);
        app.waitUntil(() -> "Hello from the app".contentEquals(input().getText()));
        // The input is emptied before edit mode is cancelled, which is the case this test covers.
        input().setText("");
        chat.findViewById(R.id.btn_cancel_edit_mode).performClick();
        send("Another hello");
        app.waitUntil(() -> serverMessage(4, "Another hello") != null);
        // The first message still exists exactly once, so "Another hello" was sent as a new
        // message instead of replacing it.
        assertEquals(1, app.server.messages(4).stream().filter(m -> "Hello from the app".equals(m.getText())).count());
    }

    /** Whether the message's row shows it failed (its status icon, dimmed) or delivered (neither). */
    private boolean undelivered(String message, boolean failed) {
        View row = find(chat.findViewById(R.id.chatlist), message, null);
        // Climbs from the text to the row that contains the pending-status view.
        while (row != null && row.findViewById(R.id.pending_status) == null) {
            row = (View) row.getParent();
        }
        // A failed row needs the status icon shown and alpha below 1; a delivered row needs
        // neither.
        return row != null && row.findViewById(R.id.pending_status).isShown() == failed && row.getAlpha() < 1 == failed;
    }

    /** The device reports its network lost or back. */
    private void network(android.net.NetworkInfo info) {
        shadowOf((android.net.ConnectivityManager) chat.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // Sets the shadow's active network (null for none) and broadcasts the connectivity change
        // the app listens for.
        chat.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test // the app's 30-second window for sending reads the clock, here Robolectric's
    @Config(instrumentedPackages = "com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository")
    public void aMessageThatFailedIsResentFromItsMenu() throws Exception {
        app.server.setReachable(false); // the network goes down: the app's connections fail
        send("Are you there?");
        long sent = System.currentTimeMillis();
        // This wait runs on the real clock, not the shadowed one.
        app.waitUntil(() -> System.currentTimeMillis() - sent > 2500); // the app's retry 2 s later finds no connection
        // 31 s moves Robolectric's clock past the app's 30-second sending window.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(31));
        network(null);
        // The message is only marked failed after both the clock jump and the lost network.
        app.waitUntil(() -> undelivered("Are you there?", true));
        app.server.setReachable(true);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // as a device names it
        network(wifi);
        // A failed message's menu offers only these two actions; Resend is expected to deliver it
        // and clear both failure marks.
        assertEquals(Arrays.asList("Resend", "Delete unsent message"), messageMenu("Are you there?", R.id.resend_pending_view));
        app.waitUntil(() -> serverMessage(4, "Are you there?") != null && undelivered("Are you there?", false));
    }

    @Test
    public void aDraftStaysWithItsRoom() {
        input().setText("half a thought");
        openRoom("Random", "Lunch at noon?");
        // The draft typed in General is not carried into Random.
        assertEquals("", input().getText().toString());
        openRoom("General", "Welcome to the demo team chat!");
        // Coming back to General restores its draft.
        assertEquals("half a thought", input().getText().toString());
    }

    @Test
    public void theRightDrawerTheUserMenuAndTheBell() {
        messageMenu("Welcome to the demo team chat!", R.id.starView);
        chat.findViewById(R.id.title_button).performClick();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // Each pass idles the main looper by 16 ms and draws the window onto a 1×1 bitmap, until
        // the drawer's content is listed.
        app.waitUntil(() -> { // the drawer slides in frame after frame
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            chat.getWindow().getDecorView().draw(canvas);
            return textsIn(R.id.right_frag_container).contains("Everyone in the team");
        });
        chat.findViewById(R.id.favorite_room).performClick();
        chat.findViewById(R.id.mute_room).performClick();
        // Favouriting and muting the room send starred-room and a settings update with muteRoom
        // true.
        app.waitUntil(() -> serverEvent("starred-room", "") && serverEvent("update-notification-settings", "\"muteRoom\":true"));
        assertEquals("RoomMembersActivity", started(chat.findViewById(R.id.room_members_text)));
        assertEquals("RoomSettingsActivity", started(chat.findViewById(R.id.settings_text)));
        // One screen class serves the pinned, starred and uploaded lists, told apart by the
        // message_type extra.
        assertEquals("RightDrawerHistoryItemsActivity pinned", started(chat.findViewById(R.id.pinned_items_text)));
        assertEquals("RightDrawerHistoryItemsActivity starred", started(chat.findViewById(R.id.starred_items_text)));
        assertEquals("RightDrawerHistoryItemsActivity uploaded", started(chat.findViewById(R.id.uploaded_items_text)));
        openDrawer(GravityCompat.START);
        roomMenu("General", "Remove from favourites");
        // Removing General from favourites empties the Favourites section, so its heading
        // disappears.
        app.waitUntil(() -> serverEvent("unstarred-room", "") && !textsIn(R.id.roomslist).contains("Favourites"));
        chat.findViewById(R.id.notification_button).performClick();
        // Choosing "1 hour" in the bell's dialog sends a settings update with muteAll true.
        tap(app.waitFor(() -> dialog("mute_options")), "1 hour");
        app.waitUntil(() -> serverEvent("update-notification-settings", "\"muteAll\":true"));
        chat.findViewById(R.id.team_name).performClick();
        tap(app.waitFor(() -> dialog("general_left_bar")), "Chat settings");
        assertEquals("SettingsActivity", started(null));
        chat.findViewById(R.id.team_name).performClick();
        tap(app.waitFor(() -> dialog("general_left_bar")), "Profile");
        assertEquals("EditProfileActivity", started(null));
        leave("Sign out", 1);
    }

    /** Leaves through the user menu; the sign-in screen then shows the page of the given index. */
    private void leave(String option, int loginPage) {
        // The team name is tapped until the user menu dialog is present, since a tap can be
        // dropped.
        app.waitFor(() -> {
            chat.findViewById(R.id.team_name).performClick();
            return dialog("general_left_bar");
        });
        tap(dialog("general_left_bar"), option);
        android.app.Activity login = app.next();
        // Leaving finishes the chat, takes alice offline on the server and shows the requested
        // page of the sign-in flipper.
        app.waitUntil(() -> chat.isFinishing() && !app.server.isOnline(1)
                && ((android.widget.ViewFlipper) login.findViewById(R.id.login_flipper)).getDisplayedChild() == loginPage);
    }

    @Test
    public void joiningAnotherTeamSignsOutToTheTeamPage() {
        // Unlike Sign out, which lands on page 1, this option lands on page 0.
        leave("Join another Team", 0);
    }

    @Test
    public void typingTheJoinButtonADismissalAndAnInvitation() throws Exception {
        // No userId is sent, yet bob is expected to be named.
        app.post("bob", "rooms/userIsTyping", "{\"roomId\":4}");
        app.waitUntil(() -> texts().contains("@bob is typing…"));
        openDrawer(GravityCompat.START);
        roomMenu("Random", "Unsubscribe");
        app.post("bob", "rooms/4/histories", "{\"message\":\"see #Random\"}");
        TextView mention = app.waitFor(() -> find(chat.findViewById(R.id.chatlist), "see #Random", null));
        ((android.text.Spanned) mention.getText()).getSpans(4, 5, android.text.style.ClickableSpan.class)[0].onClick(mention); // a tap on #Random
        // Alice left Random just before, so opening it through the link shows the Join button.
        app.waitUntil(() -> chat.findViewById(R.id.joinButton).isShown());
        chat.findViewById(R.id.joinButton).performClick();
        // Joining adds alice (1) to room 5 on the server and hides the button.
        app.waitUntil(() -> app.server.room(5).getMembers().contains(1L) && !chat.findViewById(R.id.joinButton).isShown());
        openRoom("Design", "Which palette do we take?");
        app.post("carol", "rooms/6/dismiss", "[1]");
        // Being dismissed from Design, the open room, shows the "no_longer_available" dialog; the
        // invitation then shows the "invitation" dialog.
        app.waitUntil(() -> dialog("no_longer_available") != null);
        app.post("carol", "rooms/6/invite", "[1]");
        app.waitUntil(() -> dialog("invitation") != null);
    }

    @Test
    public void anInvitationStaysShownWhenTheScreenIsMadeAnew() throws Exception {
        app.post("carol", "rooms/6/dismiss", "[1]");
        // The invite is sent only after the server has removed alice from room 6.
        app.waitUntil(() -> !app.server.room(6).getMembers().contains(1L));
        app.post("carol", "rooms/6/invite", "[1]");
        app.waitUntil(() -> dialog("invitation") != null);
        // as on a rotation: the screen saves its state and a new one shows it again
        chat = ScreenTest.recreate(chat);
        // The recreated screen must show the invitation again from its saved state.
        app.waitUntil(() -> dialog("invitation") != null);
    }

    @Test
    public void withoutSubscriptionReceiptsTheMainScreenReconnectsOverXhr() throws Exception {
        // With receipts off and every connection dropped, the app's reconnect gets no confirmation
        // for its subscriptions.
        app.server.setReceiptsEnabled(false);
        app.server.dropConnections();
        com.alreto.aimprosoftchat.mvp.providers.NetworkProvider network = ((com.alreto.aimprosoftchat.AimChatApplication)
                RuntimeEnvironment.getApplication()).getAppComponent().getNetworkProvider();
        openRoom("Random", "Lunch at noon?"); // the app's next call to the server finds the connection down
        // First the client reconnects over its current transport; the next wait expects it to be
        // active again over XHR.
        app.waitUntil(() -> network.getWebsocketClient().isActive());
        // no receipts come for its subscriptions: after a while the client tells the app to switch
        app.waitUntil(() -> "XHR".equals(network.getWebsocketClient().getTypeConnectedClient()) && network.getWebsocketClient().isActive());
        app.post("bob", "rooms/5/histories", "{\"message\":\"over xhr\"}");
        // A message posted in Random afterwards arrives over the XHR connection.
        app.waitUntil(() -> texts().contains("over xhr"));
    }
}
