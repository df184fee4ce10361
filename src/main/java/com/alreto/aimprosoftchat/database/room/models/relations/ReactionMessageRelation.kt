package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

/**
 * Keeps the join row beside its reaction and user, so messageId stays reachable.
 */
data class ReactionMessageRelation(

    @Embedded
    var crossReference: UserMessageReactionCrossReference,

    @Relation(parentColumn = "reactionId", entityColumn = "id")
    var reaction: ReactionEntity,

    @Relation(parentColumn = "userId", entityColumn = "id")
    var user: UserEntity

)
