/*
 * Maps lists between IRoomSettingsEntity and RoomSettingsView by passing each list to a single
 * EntityListMapper built around the injected RoomSettingsMapper. Element rules, such as storing
 * null notification settings as empty strings, therefore come from RoomSettingsMapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class RoomSettingsListMapper @Inject constructor(private val roomSettingsMapper: RoomSettingsMapper)
    : EntityMapper<List<RoomSettingsView>, List<IRoomSettingsEntity>>{

    private val listMapper: EntityListMapper<RoomSettingsView, IRoomSettingsEntity> = EntityListMapper(roomSettingsMapper)

    override fun mapFrom(model: List<IRoomSettingsEntity>): List<RoomSettingsView> {
        return listMapper.mapFrom(model)
    }

    override fun mapTo(entity: List<RoomSettingsView>): List<IRoomSettingsEntity> {
        return listMapper.mapTo(entity)
    }

}
