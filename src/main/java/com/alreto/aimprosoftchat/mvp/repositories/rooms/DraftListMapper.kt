/*
 * Converts lists of stored drafts to DraftView lists and back by handing each direction to an
 * EntityListMapper wrapped around DraftsMapper, which converts one draft at a time.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IDraftEntity
import com.alreto.aimprosoftchat.mvp.models.DraftView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class DraftListMapper @Inject constructor(mapper: DraftsMapper) : EntityMapper<List<DraftView>, List<IDraftEntity>> {

    /**
     * Shared by mapFrom and mapTo.
     */
    private val listMapper: EntityListMapper<DraftView, IDraftEntity> = EntityListMapper(mapper)

    override fun mapFrom(model: List<IDraftEntity>): List<DraftView> = listMapper.mapFrom(model)

    override fun mapTo(entity: List<DraftView>): List<IDraftEntity> = listMapper.mapTo(entity)
}
