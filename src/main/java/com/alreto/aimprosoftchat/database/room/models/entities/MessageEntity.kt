/*
 * Holds one chat message as an immutable data class implementing IMessageEntity, with its linked
 * shared message, links and reactions attached afterwards as mutable fields.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IMessageEntity
import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.models.IReactionEntity
import java.util.Date

/**
 * Generated equals, hashCode, toString and copy use only the constructor properties, so two
 * messages differing only in reactions or links compare equal; messageType is a var, so changing
 * it alters hashCode.
 */
data class MessageEntity(
    override val id: Long,
    override val created: Date,
    override val updated: Date,
    override val fileId: Long,
    override val fileName: String,
    override val type: String,
    override val fileSize: Long,
    override val hash: String,
    override val message: String,
    override val rating: Long,
    override val version: Long,
    override val sender: Long,
    override val updatedBy: Long,
    override val roomId: Long,
    override val channelType: Long,
    override val isStarred: Boolean,
    override val isSystem: Boolean,
    override val isPinned: Boolean,
    override val pinnedBy: Long,
    override val pinnedDate: Date,
    override val directRoomOpponent: Long,
    override var messageType: String,
    override val stickerId: Long,
    override val sharedMessageId: Long,
    override val userMentioned: Boolean,
    override val containsShared: Boolean,
    override val audioDuration: Long,
    override val deliveryStatus: String,
    override val isPending: Boolean
) : IMessageEntity {

    /**
     * Starts null and is set after construction; copy() does not carry it over.
     */
    override var sharedMessage: IMessageEntity? = null

    /**
     * Defaults to an empty list rather than null, and copy() resets it.
     */
    override var messageLinks: List<IMessageLinkEntity> = emptyList()

    override var reactions: List<IReactionEntity> = emptyList()
}
