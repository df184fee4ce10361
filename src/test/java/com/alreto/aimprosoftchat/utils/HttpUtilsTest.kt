package com.alreto.aimprosoftchat.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server setting replaces scheme, host and port of the app's server URLs, and only when set.
 */
@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {

    @After
    fun clear() {
        System.clearProperty(HttpUtils.SERVER_PROPERTY)
    }

    @Test
    fun serverUrlsFollowTheSetting() {
        val urls = listOf("https://demo.teamchat.example/api/", "wss://demo.chatservice.example/stomp/websocket/?a=1",
            "demo.chat-host.example")
        assertEquals(urls, urls.map { HttpUtils.toServerUrl(it) })

        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:8123")
        assertEquals(listOf("http://127.0.0.1:8123/api/", "ws://127.0.0.1:8123/stomp/websocket/?a=1", "127.0.0.1:8123"),
            urls.map { HttpUtils.toServerUrl(it) })
    }
}
