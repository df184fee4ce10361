/*
 * Per-room notification settings, holding mobile and desktop activity as Strings plus a mute flag.
 */
package com.alreto.aimprosoftchat.database.models

interface IRoomSettingsEntity : BaseEntity {
    val mobileActivityForNotification: String
    val desktopActivityForNotification: String
    val isMuteRoom: Boolean
}
