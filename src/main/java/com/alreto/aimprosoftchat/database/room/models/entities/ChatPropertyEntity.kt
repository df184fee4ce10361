package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * The key comes from the caller, so saving a new value under an existing id targets the same row.
 */
@Entity(tableName = Database.ChatPropertyTable.NAME)
data class ChatPropertyEntity(
    @PrimaryKey(autoGenerate = false)
    override var id: Long,

    @ColumnInfo(name = Database.ChatPropertyTable.PROPERTY_NAME)
    override val propertyValue: String
) : IChatPropertyEntity
