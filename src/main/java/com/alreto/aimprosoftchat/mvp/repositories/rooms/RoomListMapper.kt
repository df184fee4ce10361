/*
 * Maps whole lists between IRoomEntity and RoomView by handing both directions to an
 * EntityListMapper wrapped around the injected RoomsMapper, so the per-room rules, including
 * empty-string defaults, live in RoomsMapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IRoomEntity
import com.alreto.aimprosoftchat.mvp.models.RoomView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class RoomListMapper @Inject constructor(mapper: RoomsMapper)
    : EntityMapper<List<RoomView>, List<IRoomEntity>> {

    /**
     * Built once per instance and shared by both directions.
     */
    private val listMapper: EntityListMapper<RoomView, IRoomEntity> = EntityListMapper(mapper)

    override fun mapFrom(model: List<IRoomEntity>): List<RoomView> {
        return listMapper.mapFrom(model)
    }

    override fun mapTo(entity: List<RoomView>): List<IRoomEntity> {
        return listMapper.mapTo(entity)
    }

}
