/*
 * Maps whole lists of preferences in both directions. It wraps the per-item PreferencesMapper in
 * one EntityListMapper and forwards both calls to it.
 */
package com.alreto.aimprosoftchat.mvp.repositories.preferences

import com.alreto.aimprosoftchat.database.models.IPreferenceEntity
import com.alreto.aimprosoftchat.mvp.models.PreferenceView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class PreferenceListMapper @Inject constructor(private val mapper: PreferencesMapper) :
    EntityMapper<List<PreferenceView>, List<IPreferenceEntity>> {

    /**
     * Built once from the injected mapper during construction and reused by every call.
     */
    private val listMapper = EntityListMapper(mapper)

    override fun mapFrom(model: List<IPreferenceEntity>): List<PreferenceView> = listMapper.mapFrom(model)

    override fun mapTo(entity: List<PreferenceView>): List<IPreferenceEntity> = listMapper.mapTo(entity)
}
