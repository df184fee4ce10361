package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference

/**
 * A room entity with its member users; the mutable list lets callers add or drop users in place.
 */
data class RoomWithUsersRelation(
    @Embedded
    var roomEntity: RoomEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(RoomUserCrossReference::class, parentColumn = "roomId", entityColumn = "userId")
    )
    var list: MutableList<UserEntity>
)
