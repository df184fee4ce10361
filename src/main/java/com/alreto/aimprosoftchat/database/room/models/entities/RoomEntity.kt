/*
 * Data class holding a chat room's counters and flags under IRoomEntity, with member users
 * attached after construction.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IRoomEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity

data class RoomEntity(

    override val id: Long,

    override val name: String,

    override val description: String,

    override val channelType: String,

    override val unreadMessages: Long,

    override val oldestUnreadMessages: Long,

    override val isHidden: Boolean,

    override val isPreferred: Boolean,

    override val isFavourite: Boolean,

    override val isTemporary: Boolean,

    override val unreadMessagesWithMentions: Long

) : IRoomEntity {
    /**
     * Outside the constructor, so equals, hashCode, toString and copy skip it; a copy starts with
     * an empty list.
     */
    override var users: List<IUserEntity> = emptyList()
}
