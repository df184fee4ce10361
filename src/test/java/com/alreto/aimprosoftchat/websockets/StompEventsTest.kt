package com.alreto.aimprosoftchat.websockets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alreto.aimprosoftchat.AimChatApplication
import com.alreto.aimprosoftchat.mvp.models.InvitationView
import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.models.OAuthToken
import com.alreto.aimprosoftchat.mvp.models.ReactionView
import com.alreto.aimprosoftchat.mvp.models.Room
import com.alreto.aimprosoftchat.mvp.models.TypingEvent
import com.alreto.aimprosoftchat.mvp.models.UserStatusListView
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider
import com.alreto.aimprosoftchat.mvp.providers.OAuthRetrofitManager
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.events.GetAllEventsExecutor
import com.alreto.aimprosoftchat.services.AimChatEvent
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils
import com.alreto.aimprosoftchat.utils.EventSaverUtils
import com.alreto.aimprosoftchat.utils.HttpUtils
import com.google.gson.JsonParser

import io.reactivex.functions.Consumer

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubserver.StubChatServer

/**
 * The app's STOMP client (the one the component holds) against the stub chat server, signed in as
 * alice: other users' actions reach the app as local broadcasts named after the event, with the
 * payload parsed into the topic's class. Bob acts through the server's REST API as his own app does.
 */
@RunWith(RobolectricTestRunner::class)
class StompEventsTest {

    private lateinit var server: StubChatServer
    private lateinit var app: AimChatApplication
    private lateinit var network: NetworkProvider
    private val received = mutableListOf<Intent>()

    @Before
    fun start() {
        server = StubChatServer().start()
        System.setProperty(HttpUtils.SERVER_PROPERTY, "demo=http://localhost:${server.port}")
        app = RuntimeEnvironment.getApplication() as AimChatApplication
        SharedPreferencesProvider(app).saveTeamUrl("demo")
        network = app.appComponent.networkProvider
        network.setAuthToken(token("alice"))
        network.setUserId(1L)
        val filter = IntentFilter().apply { AimChatEvent.values().forEach { addAction(it.getName()) } }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, filter)
    }

    @After
    fun stop() {
        network.websocketClient.disconnect()
        System.clearProperty(HttpUtils.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun anotherUsersMessageEventsArrive() {
        assertTrue(network.connectToStomp().blockingFirst())
        val id = JsonParser.parseString(call("bob", "rooms/5/histories", """{"message":"hello alice"}""")).asJsonObject["id"].asLong
        assertEquals("hello alice", payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE).message)

        call("bob", "rooms/5/histories/edit", """{"index":$id,"message":"hello again"}""")
        assertEquals("hello again", payload<MessageEntity>(AimChatEvent.EVENT_EDIT_MESSAGE).message)
        call("bob", "reactions/toggle", """{"historyId":$id,"reactionUnicode":"👍"}""")
        assertEquals(listOf(2L), payload<ReactionView>(AimChatEvent.EVENT_ADD_REACTION).usersId)
        call("bob", "rooms/5/message/pin", """{"id":$id}""")
        assertEquals(2L, payload<MessageEntity>(AimChatEvent.EVENT_PIN_ITEM).pinnedBy)
        call("alice", "histories/5/add/starred", """{"id":$id}""")
        assertTrue(payload<MessageEntity>(AimChatEvent.EVENT_STARRED_MESSAGE).isStarred)
        call("bob", "rooms/5/histories/delete", """{"id":$id}""")
        assertEquals(id, payload<MessageEntity>(AimChatEvent.EVENT_DELETE_MESSAGE).id)
    }

    @Test
    fun anotherUsersRoomAndUserEventsArrive() {
        assertTrue(network.connectToStomp().blockingFirst())
        call("bob", "rooms", """{"name":"Ops","members":[1,2],"channelType":"public","description":""}""")
        assertEquals("Ops", payload<Room>(AimChatEvent.EVENT_NEW_ROOM).name)
        call("bob", "rooms/5/invite", "[3]")
        assertEquals(listOf(3L), payload<InvitationView>(AimChatEvent.EVENT_INVITE).members)
        call("bob", "rooms/userIsTyping", """{"roomId":5,"userId":2}""")
        assertEquals(2L, payload<TypingEvent>(AimChatEvent.EVENT_SOMEONE_TYPING_MESSAGE).userId)
        call("bob", "users/change/username", """{"username":"bobby"}""")
        assertEquals(listOf("bob", "bobby"), payload<UserEntity>(AimChatEvent.EVENT_USERNAME_CHANGED).let { listOf(it.oldUserName, it.username) })

        val bob = StompEventsClient(app, SharedPreferencesProvider(app),
            SubscriptionsFactory(app, EventSaverUtils(app, SharedPreferencesProvider(app))), ConnectivityManagerUtils(app), 7L)
        assertTrue(bob.connectStomp(token("bobby"), 2L).blockingFirst())
        payload<UserStatusListView>(AimChatEvent.EVENT_USER_STATUS_LIST) { list -> list.statusViews.any { it.userId == 2L && it.isOnline } }
        bob.disconnect()
        payload<UserStatusListView>(AimChatEvent.EVENT_USER_STATUS_LIST) { list -> list.statusViews.any { it.userId == 2L && !it.isOnline } }
    }

    @Test
    fun eventsMissedWhileTheServerDroppedTheConnectionAreReplayed() {
        assertTrue(network.connectToStomp().blockingFirst())
        call("bob", "rooms/5/histories", """{"message":"before"}""")
        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "before" }
        val lastEventTime = SharedPreferencesProvider(app).lastEventTime

        server.dropConnections()
        awaitMain { !network.websocketClient.isActive }
        call("bob", "rooms/5/histories", """{"message":"missed"}""")

        // What the app does on reconnecting: connect again, then replay the events since the last one.
        assertTrue(network.connectToStomp().blockingFirst())
        val replay = GetAllEventsExecutor(app, SubscriptionsFactory(app, EventSaverUtils(app, SharedPreferencesProvider(app))), network)
        replay.setDate(lastEventTime + 1)
        var newest = 0L
        replay.execute(Consumer<Long> { newest = it }, Consumer<Throwable> { throw it })
        awaitMain { newest > 0 }
        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "missed" }
        assertTrue(network.websocketClient.isActive)
    }

    @Test
    fun withoutReceiptsTheClientSwitchesToXhrAndStillGetsEvents() {
        server.setReceiptsEnabled(false)
        assertTrue(network.connectToStomp().blockingFirst())
        broadcast(AimChatEvent.ACTION_SWITCH_FROM_WS_TO_XHR)

        // What the app does on that broadcast: connect again, now over XHR.
        assertTrue(network.connectToStomp().blockingFirst())
        assertEquals("XHR", network.websocketClient.typeConnectedClient)
        call("bob", "rooms/5/histories", """{"message":"over xhr"}""")
        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "over xhr" }
    }

    /** The first broadcast of the event that matches, waiting up to 15 s for it. */
    private fun broadcast(event: AimChatEvent, matches: (Intent) -> Boolean = { true }): Intent {
        var found: Intent? = null
        awaitMain {
            found = received.firstOrNull { it.action == event.getName() && matches(it) }
            found != null
        }
        return found!!
    }

    private fun <T : Parcelable> payload(event: AimChatEvent, matches: (T) -> Boolean = { true }): T =
        broadcast(event) { matches(it.getParcelableExtra("messagePayload")!!) }.getParcelableExtra("messagePayload")!!

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out; received ${received.map { it.action }}", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun token(username: String): OAuthToken {
        val base = HttpUtils.toServerUrl("https://demo.teamchat.example/")
        val oAuth = OAuthRetrofitManager(OkHttpClient.Builder(), null, base).apply { updateBaseUrl(base) }
        val password = if (username == "bobby") "bob123" else "${username}123"
        return oAuth.api.authToken("password", username, password,
            StubChatServer.DEFAULT_CLIENT_ID, StubChatServer.DEFAULT_CLIENT_SECRET).blockingFirst()
    }

    /** A POST of a user's own app to the REST API; returns the response body. */
    private fun call(username: String, path: String, json: String): String {
        val request = Request.Builder().url(HttpUtils.toServerUrl("https://demo.teamchat.example/api/") + path)
            .header("Authorization", token(username).accessTokenWithType)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
        return OkHttpClient().newCall(request).execute().use {
            assertTrue("$path: ${it.code()}", it.isSuccessful)
            it.body()!!.string()
        }
    }
}
