/*
 * Room row for the Draft table, holding the draft text written in a room.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IDraftEntity

/**
 * Because autoGenerate is true, inserting with an id of 0 lets Room assign a new one.
 */
@Entity(tableName = "Draft")
data class DraftEntity(
    @PrimaryKey(autoGenerate = true)
    override val id: Long,

    override val roomId: Long,
    override val draft: String
) : IDraftEntity
