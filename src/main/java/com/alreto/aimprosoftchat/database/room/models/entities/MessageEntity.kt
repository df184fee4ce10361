package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IMessageEntity
import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.database.room.schema.Database
import java.util.Date

/**
 * messageType is a constructor var, so changing it changes equals and hashCode of an instance held
 * in a hashed collection.
 */
@Entity(tableName = Database.MessagesTable.NAME)
data class MessageEntity(
    @PrimaryKey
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
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copy starts with
     * null here.
     */
    @Ignore
    override var sharedMessage: IMessageEntity? = null

    /**
     * Also outside the constructor: a copy starts with an empty list, and entities differing only
     * here compare equal.
     */
    @Ignore
    override var messageLinks: List<IMessageLinkEntity> = emptyList()

    @Ignore
    override var reactions: List<IReactionEntity> = emptyList()
}
