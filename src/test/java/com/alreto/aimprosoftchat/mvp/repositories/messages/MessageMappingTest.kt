/*
 * Checks that a room's history, fetched from the stub chat server as bob and parsed with plain
 * Gson, maps through MessageWithPersonalDataMapper and then MessageNetworkMapper into app messages
 * that carry bob's personal flags. A system property set before each test and cleared after points
 * the server setting at the stub, and the get helper performs the whole token-then-request
 * exchange synchronously.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages

import com.alreto.aimprosoftchat.mvp.models.HistoryWithPersonalDataResponse
import com.alreto.aimprosoftchat.mvp.providers.OAuthRetrofitManager
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageNetworkMapper
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageWithPersonalDataMapper
import com.alreto.aimprosoftchat.utils.HttpUtils
import com.google.gson.Gson

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import stubserver.StubChatServer

/**
 * A room's history as the server sends it, mapped to the app's messages with the user's personal
 * flags.
 */
@RunWith(RobolectricTestRunner::class)
class MessageMappingTest {

    private lateinit var server: StubChatServer

    @Before
    fun start() {
        server = StubChatServer().start()
        // Maps the demo server to the stub's local port, so the demo URL built in get reaches the
        // stub.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "demo=http://localhost:${server.port}")
    }

    @After
    fun stop() {
        // Cleared so no later test inherits the stub's address.
        System.clearProperty(HttpUtils.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun historyIsMappedWithPersonalFlags() {
        val history = get("bob", "bob123", "rooms/4/historyViewsAndPersonalInfo?messageQuantity=50",
            HistoryWithPersonalDataResponse::class.java)
        // Personal data is merged first; EntityListMapper then maps each network message to an app
        // message.
        val messages = EntityListMapper(MessageNetworkMapper()).mapFrom(MessageWithPersonalDataMapper.map(history))

        val welcome = messages.single { it.message == "Welcome to the demo team chat!" }
        // The welcome message is starred and pinned, pinned by user 1.
        assertEquals(listOf(true, true, 1L), listOf(welcome.isStarred, welcome.isPinned, welcome.pinnedBy))
        // One reaction, given by users 2 and 3.
        assertEquals(listOf("👍" to listOf(2L, 3L)), welcome.reactions.map { it.reactionUnicode to it.usersId })
        // The message starting "@bob" counts as a mention because bob is the reader.
        assertTrue(messages.single { it.message.startsWith("@bob") }.isUserMentioned)
        assertEquals("agenda.txt", messages.single { it.hasFile() }.fileName)
        assertEquals("https://example.com/releases", messages.single { it.messageLinks.isNotEmpty() }.messageLinks.single().url)
    }

    /**
     * A REST call as the app makes it: the server found through the server setting, a password
     * token from the OAuth endpoint and that token in the Authorization header; the body parsed by
     * plain Gson.
     */
    private fun <T> get(username: String, password: String, path: String, type: Class<T>): T {
        val base = HttpUtils.toServerUrl("https://demo.teamchat.example/")
        val oAuth = OAuthRetrofitManager(OkHttpClient.Builder(), null, base).apply { updateBaseUrl(base) }
        val token = oAuth.api.authToken("password", username, password,
            StubChatServer.DEFAULT_CLIENT_ID, StubChatServer.DEFAULT_CLIENT_SECRET).blockingFirst()
        val request = Request.Builder().url(base + "api/" + path).header("Authorization", token.accessTokenWithType).build()
        // use closes the response; a missing body throws.
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body()!!.string(), type) }
    }
}
