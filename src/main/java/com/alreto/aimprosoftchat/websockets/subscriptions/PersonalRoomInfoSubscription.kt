/*
 * Ties a Subscription on the given destination to the PersonalRoomInfo type, passing context,
 * destination and eventSaverUtils unchanged to the base class.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions

import android.content.Context
import android.content.Intent
import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo
import com.alreto.aimprosoftchat.utils.EventSaverUtils

class PersonalRoomInfoSubscription(context: Context,
                                   destination: String,
                                   eventSaverUtils: EventSaverUtils) : Subscription<PersonalRoomInfo>(context, destination, eventSaverUtils) {

    /**
     * Ignores eventType, so every event on this destination maps to PersonalRoomInfo.
     */
    override fun getServiceClass(eventType: String?): Class<PersonalRoomInfo> {
        return PersonalRoomInfo::class.java
    }

    /**
     * Returns true for every event type and intent, null included, without reading either.
     */
    override fun onMessageResult(eventType: String?, intent: Intent?): Boolean {
        return true
    }
}
