/*
 * Runs the app's use cases and executors against a live stub chat server, with the application's
 * own network provider signed in as bob before each test. Paging, sending with a per-message uid
 * and matching its websocket echo, and the token carried by each call are checked against what the
 * server stores. Rx results are collected through two TestObserver extensions that pump the main
 * looper until a value or an error arrives or ten seconds pass.
 */
package com.alreto.aimprosoftchat.mvp.usecases

import android.os.Looper

import com.alreto.aimprosoftchat.AimChatApplication
import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepositoryImpl
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.PageRequestMode
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageParams
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessagesPageUseCase
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesUseCaseProvider
import com.alreto.aimprosoftchat.utils.HttpUtils
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.observers.TestObserver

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
 * The use cases against the stub chat server, signed in as bob, with the app's own network provider
 * and repositories.
 */
@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    private lateinit var server: StubChatServer
    private lateinit var app: AimChatApplication
    private lateinit var network: NetworkProvider

    @Before
    fun signIn() {
        server = StubChatServer().start()
        System.setProperty(HttpUtils.SERVER_PROPERTY, "demo=http://localhost:${server.port}")
        System.setProperty("aimchat.oauth.clientId", StubChatServer.DEFAULT_CLIENT_ID)
        // The OAuth client settings come from these properties, set before any executor asks for a
        // token.
        System.setProperty("aimchat.oauth.clientSecret", StubChatServer.DEFAULT_CLIENT_SECRET)
        app = RuntimeEnvironment.getApplication() as AimChatApplication
        network = app.appComponent.networkProvider
        // The demo URL resolves to the stub through the server property set above.
        network.setBaseUrl(HttpUtils.toServerUrl("https://demo.teamchat.example/"))
        // The token is fetched synchronously and installed before any test runs a call.
        network.setAuthToken(GetAuthTokenExecutor(app).apply {
            setGrantType("password")
            setUsername("bob")
            setPassword("bob123")
        }.observable.test().result())
    }

    @After
    fun stop() {
        // Cleared so no later test inherits them.
        listOf(HttpUtils.SERVER_PROPERTY, "aimchat.oauth.clientId", "aimchat.oauth.clientSecret").forEach(System::clearProperty)
        server.stop()
    }

    @Test
    fun historyIsPagedBothWaysFromAnAnchorThatIsLeftOut() {
        val repository = MessagesRepositoryImpl(app.appComponent).apply { init(2, 4) }
        val pages = GetMessagesPageUseCase(MessagesUseCaseProvider(repository, null, null, null, null, null))
        val all = server.messages(4).map { it.id }

        // INIT returns the newest 50 ids in ascending order, forming a full page.
        val newest = pages.execute(GetMessagesPageParams(PageRequestMode.INIT, null, false)).test().result()
        assertEquals(all.takeLast(50), newest.messages.map { it.id })
        assertTrue(newest.isFull)

        val anchor = newest.messages.first().id
        // OLDER leaves out the anchor: with anchor 60, the page holds the up to 50 ids below 60.
        val older = pages.execute(GetMessagesPageParams(PageRequestMode.OLDER, anchor, true)).test().result()
        assertEquals(all.filter { it < anchor }.takeLast(50), older.messages.map { it.id })

        val newer = pages.execute(GetMessagesPageParams(PageRequestMode.NEWER, older.messages.first().id, true)).test().result()
        // NEWER from the older page's first id likewise leaves it out and takes the next 50 above
        // it.
        assertEquals(all.filter { it > older.messages.first().id }.take(50), newer.messages.map { it.id })
    }

    @Test
    fun aSentMessageIsMatchedToItsEchoByItsUid() {
        // Sending neither reads nor writes the stored drafts, so the drafts store and its mapper are left out.
        val drafts = DraftsRepository(null, SharedPreferencesProvider(app), network, null)
        val sentTime = System.currentTimeMillis()
        // The uid comes from the sent time and is what the echo is matched by.
        val message = MessageEntity(4, sentTime, "Sent with its uid", null).apply { hash = app.getMessageUid(sentTime) }
        SendMessageExecutor(app, drafts).apply {
            setRoomId(4)
            setMessage(message)
        }.observable.test().result()

        assertEquals("Sent with its uid", server.messages(4).last().text)
        // After sending, the message stays outgoing until its echo is matched.
        assertEquals(listOf(message), drafts.getOutgoingMessages(4))
        // The echo the websocket brings, parsed as the history subscription parses it.
        val echo = Gson().fromJson(server.events().last { it.type == "new-message" && it.userId == 2L }.json,
            MessageEntity::class.java)
        assertEquals(message, drafts.getPendingMessage(echo))
        // Marking it delivered clears the room's outgoing messages.
        drafts.updatePendingMessageToDelivered(echo)
        assertTrue(drafts.getOutgoingMessages(4).isEmpty())
    }

    @Test
    fun eachCallCarriesTheTokenHeldThenAndWithoutOneTheRefusalStands() {
        // Switching the held token switches identity: the next call answers as carol.
        network.setAuthToken(GetAuthTokenExecutor(app).apply {
            setGrantType("password")
            setUsername("carol")
            setPassword("carol123")
        }.observable.test().result())
        assertEquals("carol", AuthorizationExecutor(app).observable.test().result().username)

        // With no token the call is refused with 401, and the error reaches the observer.
        network.setAuthToken(null)
        val refused = AuthorizationExecutor(app).observable.test().done()
        refused.assertError { it is HttpException && it.code() == 401 }
    }

    /** Results arrive on the main thread, whose queue this test thread runs. */
    private fun <T> TestObserver<T>.result(): T {
        done().assertNoErrors()
        // Throws if the deadline passed with no value.
        return values().first()
    }

    private fun <T> TestObserver<T>.done(): TestObserver<T> {
        // Ten seconds; on timeout done returns anyway, leaving the caller's assertions to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (valueCount() == 0 && errorCount() == 0 && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, where results are delivered; the 5 ms
            // sleep spaces the polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return this
    }
}
