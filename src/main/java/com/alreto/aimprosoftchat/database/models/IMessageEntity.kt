/*
 * Message record tied to a room by roomId, with fields for sender, file, sticker, pin, star,
 * delivery and version. Only sharedMessage, reactions and messageLinks are vars, so these related
 * entities can be attached to an existing instance.
 */
package com.alreto.aimprosoftchat.database.models

import java.util.Date

interface IMessageEntity : BaseEntity {
    val roomId: Long
    val type: String
    val message: String
    val messageType: String
    val containsShared: Boolean
    val channelType: Long
    val fileId: Long
    val directRoomOpponent: Long
    val fileName: String
    val fileSize: Long
    val stickerId: Long
    val sharedMessageId: Long
    val userMentioned: Boolean
    val deliveryStatus: String
    val rating: Long
    val audioDuration: Long
    val hash: String
    val updatedBy: Long
    val isSystem: Boolean
    val isPending: Boolean
    val sender: Long
    val version: Long
    val created: Date
    val isPinned: Boolean
    val pinnedBy: Long
    val isStarred: Boolean
    val pinnedDate: Date
    val updated: Date
    /**
     * This is the only nullable field, so a message with no shared message carries null here while
     * sharedMessageId stays a non-null Long.
     */
    var sharedMessage: IMessageEntity?
    var reactions: List<IReactionEntity>
    var messageLinks: List<IMessageLinkEntity>
}
