/*
 * Converts one preference between its stored entity and PreferenceView. mapFrom passes name and
 * value to the view constructor and then sets id. mapTo builds a Room PreferenceEntity, replacing
 * a null name or value with an empty string.
 */
package com.alreto.aimprosoftchat.mvp.repositories.preferences

import com.alreto.aimprosoftchat.database.models.IPreferenceEntity
import com.alreto.aimprosoftchat.database.room.models.entities.PreferenceEntity
import com.alreto.aimprosoftchat.mvp.models.PreferenceView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class PreferencesMapper @Inject constructor() : EntityMapper<PreferenceView, IPreferenceEntity> {

    override fun mapFrom(model: IPreferenceEntity) = PreferenceView(model.preferenceName, model.value).apply { id = model.id }

    override fun mapTo(entity: PreferenceView) = PreferenceEntity(entity.id, entity.name ?: "", entity.value ?: "")
}
