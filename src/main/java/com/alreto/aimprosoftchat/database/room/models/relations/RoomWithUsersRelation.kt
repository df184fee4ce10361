/*
 * Bundles a room entity with a mutable list of user entities in one holder.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity

data class RoomWithUsersRelation(
    var roomEntity: RoomEntity,
    var list: MutableList<UserEntity>
)
