package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

/**
 * Groups users under one reaction; users is a non-null list.
 */
data class ReactionUsersRelation(
    @Embedded
    var reactionEntity: ReactionEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(UserMessageReactionCrossReference::class, parentColumn = "reactionId", entityColumn = "userId")
    )
    var users: List<UserEntity>
)
