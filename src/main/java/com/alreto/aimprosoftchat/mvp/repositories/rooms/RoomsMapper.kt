/*
 * Converts rooms between IRoomEntity and RoomView, copying flags, unread counters and the oldest
 * unread message id. Members are reduced to user ids on the way to the view and rebuilt as id-only
 * UserEntity objects on the way back. Any other user fields do not survive a round trip.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IRoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.mvp.models.RoomView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper

import javax.inject.Inject

class RoomsMapper @Inject constructor(private val usersMapper: UsersMapper) : EntityMapper<RoomView, IRoomEntity> {
    override fun mapFrom(model: IRoomEntity): RoomView {
        // Name, channel type and id go into the constructor; the apply block then sets name and
        // channel type again and fills in the remaining fields.
        return RoomView(model.name, model.channelType, model.id).apply {
            name = model.name
            description = model.description
            channelType = model.channelType
            // Narrowed to Int here and widened again with toLong in mapTo.
            setUnread(model.unreadMessages.toInt())
            oldestUnreadMessageId = model.oldestUnreadMessages
            isHidden = model.isHidden
            isPrefered = model.isPreferred
            isFavorite = model.isFavourite
            isTemp = model.isTemporary
            unreadMessagesWithMentions = model.unreadMessagesWithMentions
            members = model.users.map{ user -> user.id}
        }
    }

    /**
     * A null name, description or channel type is stored as an empty string.
     */
    override fun mapTo(entity: RoomView): RoomEntity {
        return RoomEntity(
                entity.id,
                entity.name ?: "",
                entity.description ?: "",
                entity.channelType ?: "",
                entity.unreadMessages.toLong(),
                entity.oldestUnreadMessageId,
                entity.isHidden,
                entity.isPrefered,
                entity.isFavorite,
                entity.isTemp,
                entity.unreadMessagesWithMentions).apply {
                     users = entity.members.map {
                              UserEntity(it)
                      }
            }
    }
}
