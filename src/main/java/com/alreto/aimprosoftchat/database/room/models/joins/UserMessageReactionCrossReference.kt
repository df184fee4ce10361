package com.alreto.aimprosoftchat.database.room.models.joins

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * Ties one user's reaction to one message; every id defaults to 0.
 */
@Entity(tableName = Database.UserMessageReactionCrossReferenceTable.NAME)
data class UserMessageReactionCrossReference @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0,
    var reactionId: Long = 0,
    var messageId: Long = 0,
    var userId: Long = 0,
) : BaseEntity
