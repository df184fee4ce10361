/*
 * Pairs one room entity with one settings entity; neither field is nullable, so both must be
 * supplied.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity

data class RoomSettingsRelation(
    var roomEntity: RoomEntity,

    var roomSettingsEntity: RoomSettingsEntity
)
