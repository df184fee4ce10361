/*
 * Room row for the chat_properties table, storing one string value under a numeric id.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity

/**
 * Because autoGenerate is false, the caller must supply each id.
 */
@Entity(tableName = "chat_properties")
data class ChatPropertyEntity(
    @PrimaryKey(autoGenerate = false)
    override var id: Long,

    override val propertyValue: String
) : IChatPropertyEntity
