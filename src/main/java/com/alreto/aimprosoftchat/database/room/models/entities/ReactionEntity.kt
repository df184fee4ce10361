/*
 * Reaction id and unicode text as an IReactionEntity data class.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity

data class ReactionEntity(
    override val id: Long,

    override val reactionUnicode: String
) : IReactionEntity {
    /**
     * Body property, so equals, hashCode and copy ignore it; copies start empty.
     */
    override var users: List<IUserEntity> = emptyList()
}
