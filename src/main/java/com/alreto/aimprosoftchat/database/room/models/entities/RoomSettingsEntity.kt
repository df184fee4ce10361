package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * All fields are read-only constructor properties, so every one counts toward equals and hashCode.
 */
@Entity(tableName = Database.RoomSettingsTable.NAME)
data class RoomSettingsEntity(
    @PrimaryKey
    override val id: Long,
    @ColumnInfo(name = Database.RoomSettingsTable.IS_MUTED)
    override val isMuteRoom: Boolean,
    override val desktopActivityForNotification: String,
    override val mobileActivityForNotification: String
) : IRoomSettingsEntity
