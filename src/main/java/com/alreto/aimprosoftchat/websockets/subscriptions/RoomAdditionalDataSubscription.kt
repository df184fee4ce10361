/*
 * Ties a Subscription on the given destination to the AdditionalDataCount type, passing context,
 * destination and eventSaverUtils unchanged to the base class.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions

import android.content.Context
import android.content.Intent
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.utils.EventSaverUtils

class RoomAdditionalDataSubscription(context: Context,
                                     destination: String,
                                     eventSaverUtils: EventSaverUtils) : Subscription<AdditionalDataCount>(context, destination, eventSaverUtils) {

    /**
     * Ignores eventType, so every event on this destination maps to AdditionalDataCount, null
     * included.
     */
    override fun getServiceClass(eventType: String?): Class<AdditionalDataCount> {
        return AdditionalDataCount::class.java
    }

    /**
     * Returns true for every event type and intent, null included, without reading either.
     */
    override fun onMessageResult(eventType: String?, intent: Intent?): Boolean {
        return true
    }
}
