/*
 * Pairs one room entity with one draft entity in a single mutable data holder.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity

data class RoomToDraftRelation(
    var room: RoomEntity,
    var draftEntity: DraftEntity
)
