/*
 * Drives the message screens end to end under Robolectric. Each test starts the app against the
 * stub chat server, signs in as alice and taps through search, message detail, reactions,
 * forwarding and the room's item lists, then checks both what the screens show and what the server
 * now holds. The helpers wrap the repeated gestures: find walks the view tree for a view of a type
 * and text, click and chip climb from it to the parent that takes taps, open repeats a tap until a
 * real screen start is queued, and tag, submit and assertFound drive the search screen. Messages a
 * test sends land in room 4, so last(4) reads the one just sent.
 */
package com.alreto.aimprosoftchat.messages;

import static com.alreto.aimprosoftchat.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.SearchActivity;
import com.alreto.aimprosoftchat.adapters.ChatMessageAdapter;
import com.alreto.aimprosoftchat.adapters.SimpleSectionedRecyclerViewAdapter;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ChatState;

/** The message screens, each job from the app's start against the stub server, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    /**
     * alice's user id on the stub server, compared against the starred, pinned and reaction user
     * ids the server records.
     */
    private static final long ALICE = 1;
    /**
     * Matched with equals against list rows, so it must equal the welcome message's text exactly.
     */
    private static final String WELCOME = "Welcome to the demo team chat!";

    private AppDriver app;
    /**
     * The signed-in chat screen; the helpers that send, open details or find chips all search its
     * views.
     */
    private Activity chat;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.start();
        chat = app.signIn("alice", "alice123");
        // Waiting for a file name of the room's history means the chat has loaded before any test
        // taps.
        app.waitUntil(() -> visibleTexts(chat).contains("agenda.txt"));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void searchFindsMessagesAndFilesAndOpensTheFoundMessageInItsRoom() {
        SearchActivity search = openSearch();
        // The results tab picked before each submit decides whether file names or message texts
        // are listed.
        search.findViewById(R.id.files_btn).performClick();
        assertFound(search, "agenda", "agenda.txt");
        search.findViewById(R.id.messages_btn).performClick();
        assertFound(search, "noon", "Lunch at noon?");
        // Tapping a found message must close search and switch the chat to the message's room,
        // Random, where the message then shows.
        click(search, "Lunch at noon?");
        app.waitUntil(() -> search.isFinishing() && visibleTexts(chat).contains("Random"));
        assertTrue(visibleTexts(chat).contains("Lunch at noon?"));
    }

    @Test
    public void searchFiltersNarrowTheResults() {
        SearchActivity search = openSearch();
        // The query "?" alone matches these four messages; each filter below must cut this set.
        assertFound(search, "?", "@bob could you review the new icons?", "Lunch at noon?", "Which palette do we take?",
                "Hi Alice, got a minute?");
        // Tag 0 alone leaves one of the four; the second click unchecks it, so tag 1 is then tried
        // alone.
        tag(search, 0).performClick();
        assertFound(search, "?", "Which palette do we take?");
        tag(search, 0).performClick();
        tag(search, 1).performClick();
        assertFound(search, "?", "@bob could you review the new icons?");
        tag(search, 1).performClick();

        // Tag 3 opens a user picker; after choosing bob and going back the user filter stays set,
        // leaving two results.
        Activity users = open(tag(search, 3));
        app.waitUntil(() -> visibleTexts(users).contains("bob"));
        click(users, "bob");
        users.findViewById(R.id.apply_select_users_btn).performClick();
        app.back(users);
        assertFound(search, "?", "Lunch at noon?", "Hi Alice, got a minute?");

        // The room filter joins the user filter still set, so the two together leave one message.
        Activity rooms = open(tag(search, 2));
        app.waitUntil(() -> visibleTexts(rooms).contains("Random"));
        click(rooms, "Random");
        app.back(rooms);
        assertFound(search, "?", "Lunch at noon?");

        // Built from the device clock, so the dates below are relative to the day the test runs.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Tag 5 set to tomorrow empties the result, while tag 4 set to tomorrow below keeps it.
        pickDate(search, 5, tomorrow);
        assertFound(search, "?");
        // The checkbox unchecks tag 5, so only tag 4's date applies next.
        tag(search, 5).findViewById(R.id.criteria_cb).performClick();
        pickDate(search, 4, tomorrow);
        assertFound(search, "?", "Lunch at noon?");
    }

    @Test
    public void anEmptyQueryIsNotSentUnlessAFilterIsChecked() {
        SearchActivity search = openSearch();
        assertFound(search, "noon", "Lunch at noon?");
        // With no filter checked an empty query is not sent: the progress view stays GONE.
        submit(search, "");
        assertEquals(View.GONE, search.findViewById(R.id.search_progress).getVisibility());
        tag(search, 0).performClick();
        // With tag 0 checked the same empty query is sent and lists 35 results.
        submit(search, "");
        app.waitUntil(() -> results(search).equals("Results: 35")
                && visibleTexts(search).contains("Hello Dave, welcome! Ask here if you need anything."));
    }

    @Test
    public void messageDetailStarsPinsCopiesReactsEditsAndDeletes() {
        Activity detail = openDetail("Draft plan");
        // The checks below poll this object's getters, so they read its state as the server
        // changes it.
        ChatState.Message message = last(4);
        menu(detail, R.id.action_star);
        app.waitUntil(() -> message.getStarredBy().contains(ALICE));
        menu(detail, R.id.action_pin);
        // The pin must reach both the server record and the detail's label, which then names both
        // the pin and the star.
        app.waitUntil(() -> message.getPinnedBy() == ALICE && visibleTexts(detail).contains("Pinned by you and starred"));
        menu(detail, R.id.action_copy);
        assertEquals("Draft plan", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        menu(detail, R.id.action_add_reaction);
        // react returns whichever emoji it picked, so the check needs no fixed emoji.
        String smile = react(detail);
        app.waitUntil(() -> message.getReactions().containsKey(smile) && visibleTexts(detail).contains(smile));

        menu(detail, R.id.action_edit);
        TextView input = detail.findViewById(R.id.message_bar_input);
        // Edit puts the message text back in the message bar and shows its edit button.
        app.waitUntil(() -> input.isShown() && "Draft plan".contentEquals(input.getText())
                && detail.findViewById(R.id.message_bar_edit).isShown());
        input.setText("Final plan");
        detail.findViewById(R.id.message_bar_edit).performClick();
        app.waitUntil(() -> "Final plan".equals(message.getText()) && visibleTexts(detail).contains("Final plan"));
        menu(detail, R.id.action_delete);
        // Delete asks first; only the positive button of the latest dialog deletes, after which
        // the detail closes and room 4 no longer holds the message.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil(() -> detail.isFinishing() && !app.server.messages(4).contains(message));
    }

    @Test
    public void reactionsShowWhoReactedAndTakeOnesOwn() throws Exception {
        Activity detail = openDetail("Vote here");
        ChatState.Message message = last(4);
        // bob reacts through the REST endpoint, so the detail must pick the reaction up from the
        // server.
        app.post("bob", "reactions/add", "{\"historyId\":" + message.getId() + ",\"reactionUnicode\":\"\uD83D\uDC4D\"}");
        app.waitUntil(() -> visibleTexts(detail).contains("\uD83D\uDC4D"));
        View chip = find(detail.getWindow().getDecorView(), TextView.class, "\uD83D\uDC4D");
        // The emoji's TextView sits inside the chip; climbing parents reaches the view that takes
        // long taps.
        while (!chip.isLongClickable()) {
            chip = (View) chip.getParent();
        }
        chip.performLongClick();
        // The long tap opens the screen listing who reacted.
        Activity reactions = app.next();
        app.waitUntil(() -> visibleTexts(reactions).contains("bob"));
        reactions.findViewById(R.id.add_reaction_btn).performClick();
        String smile = react(reactions);
        app.waitUntil(() -> message.getReactions().containsKey(smile)
                && visibleTexts(reactions).containsAll(Arrays.asList(smile, "bob")));
        // Selecting alice's own emoji shows her as "alice (you)"; removing it leaves bob's
        // reaction listed.
        click(reactions, smile);
        app.waitUntil(() -> visibleTexts(reactions).contains("alice (you)"));
        reactions.findViewById(R.id.removeReaction).performClick();
        app.waitUntil(() -> !message.getReactions().containsKey(smile) && !visibleTexts(reactions).contains(smile)
                && visibleTexts(reactions).contains("bob"));
    }

    @Test
    public void roomListsPinnedStarredAndUploadedItemsAndOpensOne() throws Exception {
        // alice stars two messages through the REST API, so the starred list must count exactly
        // these two.
        for (ChatState.Message message : app.server.messages(4)) {
            if (message.getText().equals(WELCOME) || "agenda.txt".equals(message.getFileName())) {
                app.post("alice", "histories/4/add/starred", "{\"id\":" + message.getId() + "}");
            }
        }
        Activity starred = open(chat.findViewById(R.id.starred_items_text));
        app.waitUntil(() -> visibleTexts(starred).containsAll(Arrays.asList("Starred items (2)", WELCOME, "agenda.txt")));
        starred.onBackPressed();
        app.back(starred);
        Activity uploaded = open(chat.findViewById(R.id.uploaded_items_text));
        // Only agenda.txt was uploaded by alice, listed under "BY ME".
        app.waitUntil(() -> visibleTexts(uploaded).containsAll(Arrays.asList("Uploaded files (1)", "BY ME", "agenda.txt")));
        uploaded.onBackPressed();
        app.back(uploaded);
        Activity pinned = open(chat.findViewById(R.id.pinned_items_text));
        // The pinned list holds the welcome message and no files.
        app.waitUntil(() -> visibleTexts(pinned).containsAll(Arrays.asList("Pinned items (1)", WELCOME, "No pinned files")));
        // Tapping a pinned item closes the list and the chat then shows the message.
        click(pinned, WELCOME);
        app.waitUntil(pinned::isFinishing);
        app.back(pinned);
        app.waitUntil(() -> visibleTexts(chat).contains(WELCOME));
    }

    @Test
    public void forwardsAMessageToARoomAndToAUserWithAComment() {
        Activity detail = openDetail("Draft plan");
        ChatState.Message original = last(4);
        // Forwarded to Random, which is room 5: the comment becomes the new message's text and its
        // shared id points at the original.
        forward(detail, "Random", "see this");
        app.waitUntil(() -> "see this".equals(last(5).getText())
                && visibleTexts(chat).containsAll(Arrays.asList("Random", "see this", "Draft plan")));
        assertEquals(original.getId(), last(5).getSharedMessageId());
        ChatState.Message forwarded = last(5);
        // The forwarded message is forwarded on from the chat, now showing Random, to dave, whose
        // direct chat is room 8.
        forward(detailOf("see this"), "dave", "fyi");
        app.waitUntil(() -> "fyi".equals(last(8).getText())
                && visibleTexts(chat).containsAll(Arrays.asList("dave", "fyi", "see this")));
        assertEquals(forwarded.getId(), last(8).getSharedMessageId());
    }

    @Test
    public void forwardsAMessageToAUserWithNoDirectChatYet() {
        Activity detail = openDetail("Draft plan");
        // A message id; the check below looks up the room numbered one past it.
        long original = last(4).getId();
        forward(detail, "carol", "fyi");
        // the direct chat with carol is made for it, the server giving the room the next id
        app.waitUntil(() -> app.server.messages(original + 1).stream().anyMatch(m -> "fyi".equals(m.getText()))
                && visibleTexts(chat).containsAll(Arrays.asList("carol", "fyi", "Draft plan")));
    }

    @Test
    public void ownReactionsJoinTheChipsOfOthersFromTheChatAndTheReactionsScreen() throws Exception {
        String grin = "\uD83D\uDE00";
        String party = "\uD83C\uDF89";
        ((TextView) chat.findViewById(R.id.message_bar_input)).setText("Vote here");
        chat.findViewById(R.id.message_bar_send).performClick();
        app.waitUntil(() -> "Vote here".equals(last(4).getText()));
        ChatState.Message message = last(4);
        app.post("bob", "reactions/add", "{\"historyId\":" + message.getId() + ",\"reactionUnicode\":\"" + grin + "\"}");
        // Tapping bob's chip adds alice's reaction to the same emoji: the chip must read the emoji
        // followed by 2, and the frequency check makes sure no second chip was made.
        chip(grin).performClick();
        app.waitUntil(() -> message.getReactions().get(grin).contains(ALICE)
                && Collections.indexOfSubList(visibleTexts(chat), Arrays.asList(grin, "2")) >= 0);
        assertEquals(1, Collections.frequency(visibleTexts(chat), grin));

        // The second emoji is joined from the reactions screen instead of the chat.
        app.post("bob", "reactions/add", "{\"historyId\":" + message.getId() + ",\"reactionUnicode\":\"" + party + "\"}");
        chip(party).performLongClick();
        Activity reactions = app.next();
        View tab = app.waitFor(() -> find(reactions.getWindow().getDecorView(), TextView.class, party));
        while (!tab.isLongClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performLongClick(); // a long tap on a reaction adds one's own
        app.waitUntil(() -> message.getReactions().get(party).contains(ALICE));
        reactions.onBackPressed();
        app.back(reactions);
        // Back in the chat the second emoji's chip also shows 2 and appears once.
        app.waitUntil(() -> Collections.indexOfSubList(visibleTexts(chat), Arrays.asList(party, "2")) >= 0);
        assertEquals(1, Collections.frequency(visibleTexts(chat), party));
    }

    @Test
    public void aPageThatOverlapsTheShownMessagesIsNotShownTwice() {
        ChatMessageAdapter adapter = messages();
        int shown = adapter.getDataSetSize();
        // The first three shown messages fed again as a page; the copy keeps the page apart from
        // the list the adapter compares it with and may change.
        adapter.displayMessagesPage(new ArrayList<>(adapter.getDataSet().subList(0, 3)));
        // An unchanged size shows the overlapping messages were dropped rather than added again.
        assertEquals(shown, adapter.getDataSetSize());
    }

    private ChatMessageAdapter messages() {
        // The chat list's adapter wraps the message adapter with sections; getBaseAdapter unwraps
        // it.
        return (ChatMessageAdapter) ((SimpleSectionedRecyclerViewAdapter) ((RecyclerView) chat.findViewById(R.id.chatlist))
                .getAdapter()).getBaseAdapter();
    }

    /** The reaction chip of the chat that shows the emoji, once shown. */
    private View chip(String emoji) {
        View chip = app.waitFor(() -> find(chat.findViewById(R.id.chatlist), TextView.class, emoji));
        // Climbs from the emoji's TextView to the chip view that takes long taps.
        while (!chip.isLongClickable()) {
            chip = (View) chip.getParent();
        }
        return chip;
    }

    /** The main screen's search action opens the search screen. */
    private SearchActivity openSearch() {
        // Asserting the result makes a missing search action fail here rather than at app.next().
        assertTrue(shadowOf(chat).clickMenuItem(R.id.action_search));
        return app.next();
    }

    /** Sends the message in the open room (General) and opens its detail from the chat. */
    private Activity openDetail(String text) {
        ((TextView) chat.findViewById(R.id.message_bar_input)).setText(text);
        chat.findViewById(R.id.message_bar_send).performClick();
        // Waits for both the chat row and the server's record, so last(4) in the caller is this
        // message.
        app.waitUntil(() -> visibleTexts(chat).contains(text) && text.equals(last(4).getText()));
        return detailOf(text);
    }

    private Activity detailOf(String text) {
        // Taps the message's row in the chat; the detail must show the text before it is returned.
        click(chat, text);
        Activity detail = app.next();
        app.waitUntil(() -> visibleTexts(detail).contains(text));
        return detail;
    }

    private ChatState.Message last(long room) {
        // Throws on an empty room, as get(-1) has no element.
        List<ChatState.Message> messages = app.server.messages(room);
        return messages.get(messages.size() - 1);
    }

    /** The toolbar's menu item, as the user taps it. */
    private static void menu(Activity activity, int id) {
        // Takes the first Toolbar in the window; asserting visibility fails if the action is
        // hidden for this message.
        Menu menu = find(activity.getWindow().getDecorView(), Toolbar.class).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        // Runs the item's handler as a tap would.
        menu.performIdentifierAction(id, 0);
    }

    /** Picks the first smile (after the first group's title) of the reaction popup shown; returns it. */
    private String react(Activity activity) {
        app.waitUntil(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reactionPopup") != null);
        Dialog popup = ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("reactionPopup")).getDialog();
        RecyclerView smiles = popup.findViewById(R.id.smile_grid);
        app.waitUntil(() -> smiles.getChildCount() > 0);
        View smile = smiles.getChildAt(0);
        // The grid's first child is the group's title, which has no click listener, so the loop
        // walks to the first child that has one.
        for (int i = 0; !smile.hasOnClickListeners(); i++) {
            smile = smiles.getChildAt(i);
        }
        // The emoji is read before the click, while the popup is still shown.
        String unicode = ((TextView) smile.findViewById(R.id.emoji_icon)).getText().toString();
        smile.performClick();
        return unicode;
    }

    /** Forwards the detail's message to the room or user found by name, with the comment; the chat then shows it. */
    private void forward(Activity detail, String to, String comment) {
        menu(detail, R.id.action_share);
        Activity share = app.next();
        // Waits for the list's adapter before typing, so the search text is not typed into an
        // empty screen.
        app.waitUntil(() -> ((RecyclerView) share.findViewById(R.id.users_and_rooms_list)).getAdapter() != null);
        ((TextView) share.findViewById(R.id.room_name_search)).setText(to.substring(0, 3));
        app.waitUntil(() -> visibleTexts(share).contains(to));
        click(share, to);
        ((TextView) share.findViewById(R.id.msg_text)).setText(comment);
        share.findViewById(R.id.apply_select_room_btn).performClick();
        // Sending closes the share screen; waiting for that keeps the caller's checks on the chat.
        app.waitUntil(share::isFinishing);
        app.back(share);
    }

    /** The filter panel's tag, the panel opened first if a search closed it. */
    private View tag(SearchActivity search, int index) {
        ExpandableRelativeLayout panel = search.findViewById(R.id.search_expandable);
        // A submitted search collapses the panel, so it is reopened first.
        if (!panel.isExpanded()) {
            search.findViewById(R.id.filters_btn).performClick();
        }
        // Tags are the children of search_tags in their shown order, so the index picks one.
        View tag = ((ViewGroup) search.findViewById(R.id.search_tags)).getChildAt(index).findViewById(R.id.filter_item);
        // Waiting for a laid-out height keeps the click off a tag whose panel is still expanding.
        app.waitUntil(() -> tag.isShown() && tag.getHeight() > 0);
        return tag;
    }

    private static void submit(SearchActivity search, String query) {
        // The first EditText inside the search view.
        EditText field = find(search.findViewById(R.id.message_search), EditText.class);
        field.setText(query);
        // Acts as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Picks the day in the date tag's picker. */
    private void pickDate(SearchActivity search, int tag, LocalDate day) {
        tag(search, tag).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil(() -> !picker.isShowing());
    }

    /** Submits the query with the checked filters; the messages (or files) page then lists the expected. */
    private void assertFound(SearchActivity search, String query, String... expected) {
        submit(search, query);
        List<String> found = Arrays.asList(expected);
        // Both the texts and the count must match, so an extra result fails; with nothing expected
        // it waits for "Results: 0".
        app.waitUntil(() -> visibleTexts(search).containsAll(found)
                && results(search).equals("Results: " + expected.length));
    }

    private static String results(SearchActivity search) {
        return ((TextView) search.findViewById(R.id.search_results_descr)).getText().toString();
    }

    /**
     * A tap within a second of the screen's last accepted one is dropped (SingleEvent): taps until a screen of the
     * app starts (the system's permission prompt left unanswered).
     */
    private <T extends Activity> T open(View button) {
        ShadowApplication device = shadowOf(RuntimeEnvironment.getApplication());
        app.waitUntil(() -> {
            // Queued start intents with no component are not screens of the app and are dropped.
            while (device.peekNextStartedActivity() != null && device.peekNextStartedActivity().getComponent() == null) {
                device.getNextStartedActivity();
            }
            // Taps only when nothing is queued, so a tap dropped within the second is retried on a
            // later poll.
            if (device.peekNextStartedActivity() == null) {
                button.performClick();
            }
            return device.peekNextStartedActivity() != null && device.peekNextStartedActivity().getComponent() != null;
        });
        return app.next();
    }

    /** Clicks the row that shows the text. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        // Climbs from the TextView to the nearest parent with a click listener; a text not shown
        // makes find return null and this throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static <T extends View> T find(View view, Class<T> type, String... text) {
        // Only text[0] is compared, and a text given assumes the type is a TextView.
        if (type.isInstance(view) && (text.length == 0 || ((TextView) view).getText().toString().equals(text[0]))) {
            return type.cast(view);
        }
        // Depth first in child order, returning the first match; null when none matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
