package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

/**
 * Only sharedMessage may be null; reactions and links are non-null lists.
 */
data class MessageUsersReactionsRelation(
    @Embedded
    var messageEntity: MessageEntity,

    @Relation(entity = UserMessageReactionCrossReference::class, parentColumn = "id", entityColumn = "messageId")
    var reactions: List<ReactionMessageRelation>,

    @Relation(parentColumn = "id", entityColumn = "messageId")
    var links: List<MessageLinkEntity>,

    @Relation(parentColumn = "sharedMessageId", entityColumn = "id")
    var sharedMessage: MessageEntity?
)
