/*
 * Converts whole lists between stored additional-data entities and AdditionalDataCount models, so
 * a database query result can be mapped in one call. Both directions go through one
 * EntityListMapper built from the injected single-item mapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IAdditionalDataEntity
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class AdditionalDataListMapper @Inject constructor(mapper: AdditionalDataCountMapper)
    : EntityMapper<List<AdditionalDataCount>, List<IAdditionalDataEntity>> {

    /**
     * Built once per instance around the per-item mapper and reused by mapFrom and mapTo.
     */
    private val listMapper: EntityListMapper<AdditionalDataCount, IAdditionalDataEntity> = EntityListMapper(mapper)

    override fun mapFrom(model: List<IAdditionalDataEntity>): List<AdditionalDataCount> = listMapper.mapFrom(model)

    override fun mapTo(entity: List<AdditionalDataCount>): List<IAdditionalDataEntity> = listMapper.mapTo(entity)
}
