/*
 * Translates chat messages in both directions between the stored IMessageEntity form and the
 * MessageEntity model used above the repository. Each link is handed to MessageLinkMapper and each
 * reaction to ReactionsMapper. Timestamps are epoch milliseconds in the model and Date objects in
 * storage, and counters switch between Long and Int. The channel type is stored as an enum
 * ordinal. A shared message is converted by calling the same method on it, so a chain of shared
 * messages is mapped to its full depth.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers

import com.alreto.aimprosoftchat.database.models.IMessageEntity
import com.alreto.aimprosoftchat.mvp.models.ChannelType
import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper
import com.alreto.aimprosoftchat.mvp.repositories.reactions.ReactionsMapper
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity as RoomMessageEntity

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

class MessageMapper @Inject constructor(
    private val messageLinkMapper: MessageLinkMapper,
    private val reactionsMapper: ReactionsMapper
) : EntityMapper<MessageEntity, IMessageEntity> {

    override fun mapFrom(model: IMessageEntity): MessageEntity = MessageEntity().apply {
        id = model.id
        // Date.time yields milliseconds since the epoch, and mapTo rebuilds each Date from that
        // same number.
        created = model.created.time
        updated = model.updated.time
        fileId = model.fileId
        fileName = model.fileName
        type = model.type
        fileSize = model.fileSize
        hash = model.hash
        message = model.message
        // toInt narrows the stored Long. Values outside the Int range wrap instead of failing.
        rating = model.rating.toInt()
        version = model.version.toInt()
        sender = model.sender
        updatedBy = model.updatedBy
        roomId = model.roomId
        // The stored number is used as an index into ChannelType.values(). A number outside 0
        // until the enum size throws ArrayIndexOutOfBoundsException. mapTo writes the ordinal
        // back, so a stored value keeps its meaning only while the enum order stays the same.
        channelType = ChannelType.values()[model.channelType.toInt()].value
        isStarred = model.isStarred
        isSystem = model.isSystem
        isPinned = model.isPinned
        pinnedBy = model.pinnedBy
        pinnedDate = model.pinnedDate.time
        directOpponent = model.directRoomOpponent
        messageType = model.messageType
        stickerId = model.stickerId
        isUserMentioned = model.userMentioned
        audioDuration = model.audioDuration.toInt()
        deliveryStatus = model.deliveryStatus
        isPending = model.isPending
        // The links are wrapped in a new ArrayList, so the model owns a separate mutable list.
        messageLinks = ArrayList(model.messageLinks.map { messageLinkMapper.mapFrom(it) })
        // Each reaction is stamped with this message's id and roomId. Both are assigned earlier in
        // this block, so this line must stay below them.
        reactions = ArrayList(model.reactions.map { reactionsMapper.mapFrom(it).also { viewModel ->
            viewModel.historyId = this.id
            viewModel.roomId = this.roomId
        } })
        // The recursion stops at the first shared message that has no sharedMessage of its own.
        sharedMessage = model.sharedMessage?.let { mapFrom(it) }
        setContainsShared(model.containsShared)
    }

    /**
     * A shared message is recorded twice: its id goes into sharedMessageId, which is 0 when there
     * is none, and its mapped copy goes into sharedMessage below.
     */
    override fun mapTo(entity: MessageEntity): RoomMessageEntity = RoomMessageEntity(
        id = entity.id,
        created = Date(entity.created),
        updated = Date(entity.updated),
        fileId = entity.fileId,
        fileName = entity.fileName ?: "",
        type = entity.type ?: "",
        fileSize = entity.fileSize,
        hash = entity.hash ?: "",
        message = entity.message ?: "",
        rating = entity.rating.toLong(),
        version = entity.version.toLong(),
        sender = entity.sender,
        updatedBy = entity.updatedBy,
        roomId = entity.roomId,
        channelType = ChannelType.getChannel(entity.channelType).ordinal.toLong(),
        isStarred = entity.isStarred,
        isSystem = entity.isSystem,
        isPinned = entity.isPinned,
        pinnedBy = entity.pinnedBy,
        pinnedDate = Date(entity.pinnedDate),
        directRoomOpponent = entity.directOpponent,
        messageType = entity.messageType ?: "",
        stickerId = entity.stickerId,
        sharedMessageId = entity.sharedMessage?.id ?: 0,
        userMentioned = entity.isUserMentioned,
        containsShared = entity.containsShared(),
        audioDuration = entity.audioDuration.toLong(),
        deliveryStatus = entity.deliveryStatus ?: "",
        isPending = entity.isPending
    ).apply {
        // Links and reactions are not constructor arguments, so they are assigned after the entity
        // is built.
        messageLinks = entity.messageLinks.map { messageLinkMapper.mapTo(it) }
        reactions = entity.reactions.map { reactionsMapper.mapTo(it) }
        sharedMessage = entity.sharedMessage?.let { mapTo(it) }
    }
}
