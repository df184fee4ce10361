/*
 * Data class pairing a room's mute flag with desktop and mobile notification settings, both held
 * as strings.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity

data class RoomSettingsEntity(
    override val id: Long,
    override val isMuteRoom: Boolean,
    override val desktopActivityForNotification: String,
    override val mobileActivityForNotification: String
) : IRoomSettingsEntity
