package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

@Entity(tableName = Database.ReactionsTable.NAME)
data class ReactionEntity(
    @PrimaryKey(autoGenerate = true)
    override val id: Long,

    override val reactionUnicode: String
) : IReactionEntity {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore users; copy always
     * starts empty.
     */
    @Ignore
    override var users: List<IUserEntity> = emptyList()
}
