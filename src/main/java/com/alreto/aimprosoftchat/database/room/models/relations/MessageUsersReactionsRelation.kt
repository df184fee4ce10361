/*
 * Bundles one message with its reaction records, its link entities and a shared message that may
 * be null.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity

data class MessageUsersReactionsRelation(
    var messageEntity: MessageEntity,

    var reactions: List<ReactionMessageRelation>,

    var links: List<MessageLinkEntity>,

    var sharedMessage: MessageEntity?
)
