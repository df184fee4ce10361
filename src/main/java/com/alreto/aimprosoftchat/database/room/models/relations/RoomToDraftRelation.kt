package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Room
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity

/**
 * Holds a room together with its draft as one value; both fields are var, so either side can be
 * replaced after construction.
 */
data class RoomToDraftRelation(
    var room: Room,
    var draftEntity: DraftEntity
)
