package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IRoomEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

@Entity(tableName = Database.RoomsTable.NAME)
data class RoomEntity(

    @PrimaryKey
    override val id: Long,

    override val name: String,

    override val description: String,

    override val channelType: String,

    override val unreadMessages: Long,

    @ColumnInfo(name = Database.RoomsTable.OLDEST_UNREAD)
    override val oldestUnreadMessages: Long,

    override val isHidden: Boolean,

    override val isPreferred: Boolean,

    override val isFavourite: Boolean,

    @ColumnInfo(name = Database.RoomsTable.IS_TEMP)
    override val isTemporary: Boolean,

    override val unreadMessagesWithMentions: Long

) : IRoomEntity {
    /**
     * users sits outside the constructor, so equals, hashCode, toString and copy ignore it. Two
     * rooms differing only in users compare equal, and copy() returns an empty list.
     */
    @Ignore
    override var users: List<IUserEntity> = emptyList()
}
