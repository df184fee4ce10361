/*
 * Converts a room's stored counts of pinned, starred and uploaded items into the app model and
 * back. The Long counts of the entity are narrowed to Int on the way in and widened on the way
 * out. The creation time is held as epoch milliseconds in the model and as a java.util.Date in the
 * entity.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IAdditionalDataEntity
import com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import java.util.Date

import javax.inject.Inject

/**
 * Stored counts of a room <-> [AdditionalDataCount]. The starred ids, admins and acls of the view
 * are not stored, so they come back null.
 */
class AdditionalDataCountMapper @Inject constructor() : EntityMapper<AdditionalDataCount, IAdditionalDataEntity> {

    override fun mapFrom(model: IAdditionalDataEntity) = AdditionalDataCount().apply {
        id = model.id
        roomId = model.roomId
        // toInt keeps only the low 32 bits, so a stored count of 2147483648 comes back as
        // -2147483648.
        pinnedMessages = model.pinnedMessages.toInt()
        starredMessages = model.starredMessages.toInt()
        uploadedFiles = model.uploadedFiles.toInt()
        owner = model.owner
        author = model.author
        // Date.time gives milliseconds since the epoch, the same unit Date(entity.created) reads
        // back in mapTo.
        created = model.created.time
    }

    override fun mapTo(entity: AdditionalDataCount): IAdditionalDataEntity = AdditionalDataCountEntity(
        id = entity.id,
        roomId = entity.roomId,
        pinnedMessages = entity.pinnedMessages.toLong(),
        uploadedFiles = entity.uploadedFiles.toLong(),
        starredMessages = entity.starredMessages.toLong(),
        author = entity.author,
        owner = entity.owner,
        created = Date(entity.created)
    )
}
