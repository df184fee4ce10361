/*
 * Tests the app's STOMP client against a stub chat server on localhost. start points team "demo"
 * at the server through a system property, gives the component's network provider alice's token
 * and user id 1, and records each local broadcast named after an event. Tests post as bob through
 * REST and poll with awaitMain until a broadcast with a matching parsed payload arrives. Each poll
 * idles the main looper, so work queued on it, such as broadcasts, runs while the test waits. stop
 * disconnects the client, clears the property and stops the server.
 */
package com.alreto.aimprosoftchat.websockets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alreto.aimprosoftchat.AimChatApplication
import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.models.OAuthToken
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider
import com.alreto.aimprosoftchat.mvp.providers.OAuthRetrofitManager
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.events.GetAllEventsExecutor
import com.alreto.aimprosoftchat.services.AimChatEvent
import com.alreto.aimprosoftchat.utils.EventSaverUtils
import com.alreto.aimprosoftchat.utils.HttpUtils
import com.alreto.aimprosoftchat.websockets.clients.WebSocketCallback
import com.alreto.aimprosoftchat.websockets.clients.XHRClient

import io.reactivex.functions.Consumer

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.java_websocket.handshake.ServerHandshake
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

import stubserver.StubChatServer

/**
 * The app's STOMP client (the one the component holds) against the stub chat server, signed in as
 * alice: events reach the app as local broadcasts named after the event, with the payload parsed
 * into the topic's class. Bob acts through the server's REST API as his own app does.
 */
@RunWith(RobolectricTestRunner::class)
class StompEventsTest {

    private lateinit var server: StubChatServer
    private lateinit var app: AimChatApplication
    private lateinit var network: NetworkProvider
    /**
     * Every broadcast received, in order; the receiver adds to it when the main looper is idled.
     */
    private val received = mutableListOf<Intent>()

    @Before
    fun start() {
        server = StubChatServer().start()
        // Maps the team name to the stub server's URL for HttpUtils. It is cleared in stop, so
        // later tests do not see it.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "demo=http://localhost:${server.port}")
        app = RuntimeEnvironment.getApplication() as AimChatApplication
        SharedPreferencesProvider(app).saveTeamUrl("demo")
        network = app.appComponent.networkProvider
        network.setAuthToken(token("alice"))
        network.setUserId(1L)
        // One filter with every event's name, so any event that is broadcast gets recorded.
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
    fun eventsMissedWhileTheServerDroppedTheConnectionAreReplayed() {
        // blockingFirst waits for the connection's result, and true means the client connected.
        assertTrue(network.connectToStomp().blockingFirst())
        call("bob", "rooms/5/histories", """{"message":"before"}""")
        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "before" }
        // Read after the first message's broadcast arrives, so it marks the last event the app
        // saw.
        val lastEventTime = SharedPreferencesProvider(app).lastEventTime

        server.dropConnections()
        // Waits until the client reports itself inactive, so bob's next message is posted while
        // the app is disconnected.
        awaitMain { !network.websocketClient.isActive }
        call("bob", "rooms/5/histories", """{"message":"missed"}""")

        // What the app does on reconnecting: connect again, then replay the events since the last one.
        assertTrue(network.connectToStomp().blockingFirst())
        // The replay is built with a subscriptions factory whose event saver writes to the same
        // preferences the app reads.
        val replay = GetAllEventsExecutor(app, SubscriptionsFactory(app, EventSaverUtils(app, SharedPreferencesProvider(app))), network)
        // One millisecond past the last event seen, so the replay starts just after it.
        replay.setDate(lastEventTime + 1)
        var newest = 0L
        // The success consumer stores the Long it gets in newest, and any error is rethrown.
        // Polling until newest is above zero waits for the replay's result before the missed
        // message's broadcast is looked for.
        replay.execute(Consumer<Long> { newest = it }, Consumer<Throwable> { throw it })
        awaitMain { newest > 0 }
        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "missed" }
        // The client is still active after the reconnect and the replay.
        assertTrue(network.websocketClient.isActive)
    }

    @Test
    fun aMessageWhoseTextNamesAStompCommandReachesTheApp() {
        assertTrue(network.connectToStomp().blockingFirst())
        // The message text starts with a STOMP command's name, yet it must still arrive as an
        // ordinary new-message payload.
        call("bob", "rooms/5/histories", """{"message":"CONNECTED again"}""")

        payload<MessageEntity>(AimChatEvent.EVENT_NEW_MESSAGE) { it.message == "CONNECTED again" }
    }

    @Test
    fun theClientsRecordsReachItsLogFile() {
        assertTrue(network.connectToStomp().blockingFirst())
        // The client's log directory under external storage for this package; some file in it must
        // hold SocketEventsClient's connecting record at level ERROR.
        val logs = File(Environment.getExternalStorageDirectory(), "Android/data/${app.packageName}/Files/Logs")
        assertTrue(logs.listFiles().orEmpty().any { it.readText().contains("ERROR/: ${SocketEventsClient::class.java.name}:  Connecting") })
    }

    @Test
    fun aFrameOtherThanSubscribeGoesOutOverTheXhrTransport() {
        // A copy-on-write list, so the polling loop can read frames while the callback adds them.
        val frames = java.util.concurrent.CopyOnWriteArrayList<String>()
        val xhr = XHRClient(token("alice"), HttpUtils.toServerUrl("https://demo.chatservice.example/stomp/"), "demo", "d")
        xhr.setCallback(object : WebSocketCallback {
            // A CONNECT frame goes out as soon as the transport opens, and a frame starting with
            // CONNECTED shows the exchange worked.
            override fun onOpen(handshake: ServerHandshake?) = xhr.send(Command.getRawCommand(Command.CONNECT, null))
            override fun onMessage(message: String) { frames.add(message) }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        })
        xhr.connect()
        awaitMain { frames.any { it.startsWith("CONNECTED") } }

        // A DISCONNECT frame with a receipt header; a reply carrying receipt-id 77 shows that a
        // frame other than SUBSCRIBE went out over XHR and was answered.
        xhr.send(Command.getRawCommand(Command.DISCONNECT, null, "receipt", "77"))
        awaitMain { frames.any { "receipt-id:77" in it } }
        xhr.close(1000, "")
    }

    /** Waits up to 15 s for a broadcast of the event whose payload matches. */
    private fun <T : Parcelable> payload(event: AimChatEvent, matches: (T) -> Boolean) =
        awaitMain { received.any { it.action == event.getName() && matches(it.getParcelableExtra("messagePayload")!!) } }

    /**
     * Checks the condition every 50 ms for up to 15 s, idling the main looper each round. On
     * timeout the assertion fails and lists the actions received so far.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out; received ${received.map { it.action }}", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Gets a token with the password grant through the app's own OAuth Retrofit manager and the
     * stub server's default client. The password follows the stub's pattern of the name plus a
     * suffix.
     */
    private fun token(username: String): OAuthToken {
        val base = HttpUtils.toServerUrl("https://demo.teamchat.example/")
        val oAuth = OAuthRetrofitManager(OkHttpClient.Builder(), null, base).apply { updateBaseUrl(base) }
        return oAuth.api.authToken("password", username, "${username}123",
            StubChatServer.DEFAULT_CLIENT_ID, StubChatServer.DEFAULT_CLIENT_SECRET).blockingFirst()
    }

    /** A POST of a user's own app to the REST API. */
    private fun call(username: String, path: String, json: String) {
        // Each call fetches a fresh token for the user and sends it as the Authorization header.
        val request = Request.Builder().url(HttpUtils.toServerUrl("https://demo.teamchat.example/api/") + path)
            .header("Authorization", token(username).accessTokenWithType)
            .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
        // A status other than success fails the test with the path and the status code.
        OkHttpClient().newCall(request).execute().use { assertTrue("$path: ${it.code()}", it.isSuccessful) }
    }
}
