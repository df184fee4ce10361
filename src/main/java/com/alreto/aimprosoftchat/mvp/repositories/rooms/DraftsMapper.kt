/*
 * Converts a single draft between its stored form and the DraftView model, keyed by room id.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IDraftEntity
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity
import com.alreto.aimprosoftchat.mvp.models.DraftView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

/**
 * A stored draft <-> [DraftView]. New rows get their id from the database.
 */
class DraftsMapper @Inject constructor() : EntityMapper<DraftView, IDraftEntity> {

    /**
     * Reads only the room id and the text; the row's own id is not carried over.
     */
    override fun mapFrom(model: IDraftEntity) = DraftView(model.roomId, model.draft)

    /**
     * A null draft text is saved as an empty string.
     */
    override fun mapTo(entity: DraftView): IDraftEntity = DraftEntity(0, entity.roomId, entity.draft ?: "")
}
