/*
 * Room row for the DataCount table, holding a room's counts of pinned messages, uploaded files and
 * starred messages, plus author, owner and creation date.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IAdditionalDataEntity
import java.util.Date

@Entity(
    tableName = "DataCount",
)
/**
 * The id, roomId and counters default to zero, while author, owner and created must be given.
 */
data class AdditionalDataCountEntity(
    @PrimaryKey()
    override val id: Long = 0L,

    override val roomId: Long = 0L,
    override val pinnedMessages: Long = 0L,
    override val uploadedFiles: Long = 0L,
    override val starredMessages: Long = 0L,
    override val author: Long,
    override val owner: Long,
    override val created: Date
) : IAdditionalDataEntity
