package com.alreto.aimprosoftchat.services

import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_ADD_REACTION
import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_EDIT_MESSAGE
import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_NEW_MESSAGE
import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_NEW_ROOM
import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_PIN_ITEM
import com.alreto.aimprosoftchat.services.AimChatEvent.EVENT_USER_CONNECTED

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which missed events are worth replaying depends on how long the app was away: up to 20 minutes
 * all but presence, reactions and read marks; up to 30 minutes a shorter list without edits, pins
 * and stars; after that none.
 */
class MissedEventsTest {

    @Test
    fun theLongerTheGapTheFewerEventsAreReplayed() {
        val now = System.currentTimeMillis()
        val watched = listOf(EVENT_NEW_MESSAGE, EVENT_NEW_ROOM, EVENT_EDIT_MESSAGE, EVENT_PIN_ITEM, EVENT_ADD_REACTION,
            EVENT_USER_CONNECTED)

        val afterTenMinutes = AimChatEvent.getEssentialEvents(now - 10 * 60_000)
        assertEquals(listOf(EVENT_NEW_MESSAGE, EVENT_NEW_ROOM, EVENT_EDIT_MESSAGE, EVENT_PIN_ITEM),
            watched.filter { it in afterTenMinutes })

        val afterTwentyFiveMinutes = AimChatEvent.getEssentialEvents(now - 25 * 60_000)
        assertEquals(listOf(EVENT_NEW_MESSAGE, EVENT_NEW_ROOM), watched.filter { it in afterTwentyFiveMinutes })

        assertTrue(AimChatEvent.getEssentialEvents(now - 31 * 60_000).isEmpty())
    }
}
