/*
 * Pairs one reaction entity with a list of user entities, which may be empty.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity

data class ReactionUsersRelation(
    var reactionEntity: ReactionEntity,

    var users: List<UserEntity>
)
