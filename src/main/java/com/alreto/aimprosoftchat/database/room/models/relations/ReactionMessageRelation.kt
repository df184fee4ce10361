/*
 * Holds one user-message-reaction record together with a reaction entity and a user entity, so all
 * three travel as one value.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

data class ReactionMessageRelation(

    var crossReference: UserMessageReactionCrossReference,

    var reaction: ReactionEntity,

    var user: UserEntity

)
