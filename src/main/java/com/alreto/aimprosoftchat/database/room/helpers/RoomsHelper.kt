/*
 * Adapts RoomDao to IRoomsHelper: queries return room-with-users relations that map turns into
 * room entities, and writes pass entities straight to the DAO. The single-item insert wraps its
 * item in a one-element list so every write takes the list path.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper
import com.alreto.aimprosoftchat.database.models.IRoomEntity
import com.alreto.aimprosoftchat.database.room.dao.RoomDao
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.relations.RoomWithUsersRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class RoomsHelper @Inject constructor(
    private var dao: RoomDao
) : BaseRoomEntityHelper<IRoomEntity, RoomDao>(), IRoomsHelper {

    override fun getDao() = dao

    /**
     * Emits a freshly mapped list on each DAO emission, converting every relation through map.
     */
    override fun getItemsAsynchronous(): Flowable<List<IRoomEntity>> = dao.subscribe().map { it.map(::map) }

    override fun getItemsSynchronous(): Single<List<IRoomEntity>> = dao.all().map { it.map(::map) }

    override fun insertOrUpdate(item: IRoomEntity): Completable = insertOrUpdate(listOf(item))

    /**
     * Every item must be a RoomEntity instance; any other IRoomEntity throws ClassCastException
     * during the cast, before the DAO is called.
     */
    override fun insertOrUpdate(items: List<IRoomEntity>): Completable =
        dao.insertRoomsWithUsersAsync(items.map {
            it as RoomEntity
        })

    override fun getItemByIds(itemIds: List<Long>): Single<List<IRoomEntity>> = dao.all(itemIds).map { it.map(::map) }

    override fun getItemById(itemId: Long): Single<IRoomEntity> = dao.first(itemId).map(::map)

    override fun clearAll(): Completable = dao.delete()

    /** Attaches the related users to the room entity. */
    fun map(relation: RoomWithUsersRelation): IRoomEntity = relation.roomEntity.apply {
        // Sets users on the relation's own entity instance and returns that same instance.
        this.users = relation.list
    }
}
