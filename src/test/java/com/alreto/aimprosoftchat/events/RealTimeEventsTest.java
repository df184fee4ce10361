package com.alreto.aimprosoftchat.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepositoryImpl;

import com.google.gson.JsonParser;

import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubChatServer;

/**
 * Alice is signed in with General open; other users act through the stub server, and what they do reaches
 * alice's local database and her open screen over the app's STOMP connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RealTimeEventsTest {

    private AppDriver app;
    private ChatActivity chat;
    private boolean bobConnected;

    @Before
    public void signIn() throws Exception {
        app = AppDriver.start();
        chat = app.signIn("alice", "alice123");
        app.waitUntil(() -> shows("Welcome to the demo team chat!"));
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aNewMessageIsStoredAndShown() throws Exception {
        long id = bobSays("hello alice");
        assertEquals("hello alice", stored(id).getMessage());
    }

    @Test
    public void anEditAndADeleteReachTheStoredMessageAndTheChat() throws Exception {
        long id = bobSays("hello alice");
        app.post("bob", "rooms/4/histories/edit", "{\"index\":" + id + ",\"message\":\"hello again\"}");
        app.waitUntil(() -> shows("hello again (edited)"));
        assertEquals("hello again", stored(id).getMessage());

        app.post("bob", "rooms/4/histories/delete", "{\"id\":" + id + "}");
        app.waitUntil(() -> !shows("hello again (edited)"));
        assertEquals(null, stored(id));
    }

    @Test
    public void aReactionIsStoredWithItsUser() throws Exception {
        long id = bobSays("react to this");
        app.post("carol", "reactions/toggle", "{\"historyId\":" + id + ",\"reactionUnicode\":\"\uD83D\uDC4D\"}");
        app.waitUntil(() -> !stored(id).getReactions().isEmpty());
        assertEquals(List.of(3L), stored(id).getReactions().get(0).getUsersId());
        app.waitUntil(() -> AppDriver.visibleTexts(chat).containsAll(List.of("react to this", "\uD83D\uDC4D", "1")));
    }

    @Test
    public void aPinAndAStarFromAlicesOtherDeviceAreStored() throws Exception {
        long id = bobSays("pin this");
        app.post("bob", "rooms/4/message/pin", "{\"id\":" + id + "}");
        app.waitUntil(() -> stored(id).isPinned());
        assertEquals(2L, stored(id).getPinnedBy());
        app.post("alice", "histories/4/add/starred", "{\"id\":" + id + "}");
        app.waitUntil(() -> stored(id).isStarred());
        app.waitUntil(() -> shows("Pinned and starred"));
    }

    @Test
    public void aNewRoomAndAnInvitationAppearInTheRoomList() throws Exception {
        app.post("bob", "rooms", "{\"name\":\"Ops\",\"members\":[1,2],\"channelType\":\"public\",\"description\":\"\"}");
        app.post("carol", "rooms", "{\"name\":\"Hiring\",\"members\":[3],\"channelType\":\"public\",\"description\":\"\"}");
        String hiring = app.server.events().stream().filter(e -> e.getType().equals("new-room") && e.getUserId() == 3)
                .reduce((first, last) -> last).get().getJson();
        app.post("carol", "rooms/" + JsonParser.parseString(hiring).getAsJsonObject().get("id") + "/invite", "[1]");
        openRoomList();
        app.waitUntil(() -> shows("Ops") && shows("Hiring"));
    }

    @Test
    public void aRenamedUserIsStoredAndShownUnderTheNewNameOnly() throws Exception {
        app.post("bob", "users/change/username", "{\"username\":\"bobby\"}");
        app.waitUntil(() -> "bobby".equals(storedUser(2).getUsername()));
        openRoomList();
        app.waitUntil(() -> shows("bobby") && !shows("bob"));
    }

    @Test
    public void aUserGoingOnlineAndOfflineIsStoredAndCounted() throws Exception {
        bobsStomp("CONNECT\naccept-version:1.1\n\n\u0000");
        app.waitUntil(() -> storedUser(2).isOnline() && shows("2 online"));
        bobsStomp("DISCONNECT\n\n\u0000");
        app.waitUntil(() -> !storedUser(2).isOnline() && shows("1 online"));
    }

    @Test
    public void aUserTypingIsShownInTheOpenChat() throws Exception {
        app.post("bob", "rooms/userIsTyping", "{\"roomId\":4,\"userId\":2}");
        app.waitUntil(() -> shows("@bob is typing…"));
    }

    /** Bob's message in General, once alice sees it; returns its id. */
    private long bobSays(String text) throws Exception {
        app.post("bob", "rooms/4/histories", "{\"message\":\"" + text + "\",\"messageUID\":\"" + text + "\"}");
        app.waitUntil(() -> shows(text));
        List<stubserver.ChatState.Message> messages = app.server.messages(4);
        return messages.get(messages.size() - 1).getId();
    }

    /** A STOMP frame of bob's own app over the XHR transport, its session opened on the first one. */
    private void bobsStomp(String frame) throws Exception {
        String session = "http://localhost:" + app.server.getPort() + "/stomp/0/bob/";
        if (!bobConnected) {
            String token = JsonParser.parseString(http("http://localhost:" + app.server.getPort() + "/oauth/token",
                    new FormBody.Builder().add("grant_type", "password").add("username", "bob").add("password", "bob123")
                            .add("client_id", StubChatServer.DEFAULT_CLIENT_ID)
                            .add("client_secret", StubChatServer.DEFAULT_CLIENT_SECRET).build()))
                    .getAsJsonObject().get("access_token").getAsString();
            http(session + "xhr?access_token=" + token, RequestBody.create(null, ""));
            bobConnected = true;
        }
        http(session + "xhr_send", RequestBody.create(null, frame));
    }

    private static String http(String url, RequestBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    private boolean shows(String text) {
        return AppDriver.visibleTexts(chat).contains(text);
    }

    private void openRoomList() {
        DrawerLayout drawer = chat.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        app.waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START));
    }

    private static IAimAppComponent component() {
        return ((AimChatApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** The message as the app's database holds it, or null. */
    private MessageEntity stored(long id) {
        return get(new MessagesRepositoryImpl(component()).getLocalMessage(id));
    }

    private UserEntity storedUser(long id) {
        return get(new UsersRepositoryImpl(component()).requestById(id, CommonRepositoryRequestFlow.LOCAL));
    }

    /** The result of a read that may answer on the main thread, which runs meanwhile. */
    private <T> T get(Maybe<T> read) {
        TestObserver<T> result = read.test();
        app.waitUntil(result::isTerminated);
        result.assertNoErrors();
        return result.values().isEmpty() ? null : result.values().get(0);
    }
}
