/*
 * Adapts a RoomSettingsDao to IRoomSettingsHelper, returning room settings as RxJava streams of
 * IRoomSettingsEntity and writing them back. Reads go through getDao() and the inherited map
 * overloads, while insertOrUpdate is overridden here to hand the DAO concrete entities.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IRoomSettingsHelper
import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity
import com.alreto.aimprosoftchat.database.room.dao.RoomSettingsDao
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class RoomSettingsHelper @Inject constructor(private var dao: RoomSettingsDao) : BaseRoomEntityHelper<IRoomSettingsEntity, RoomSettingsDao>(),
    IRoomSettingsHelper {

    override fun getDao() = dao

    fun setDao(dao: RoomSettingsDao) {
        this.dao = dao
    }

    override fun getItemsAsynchronous(): Flowable<List<IRoomSettingsEntity>> = getDao().subscribe().map(::map)

    override fun getItemsSynchronous(): Single<List<IRoomSettingsEntity>> = getDao().all().map(::map)

    override fun getItemById(itemId: Long): Single<IRoomSettingsEntity> = getDao().first(itemId).map(::map)

    override fun getItemByIds(itemIds: List<Long>): Single<List<IRoomSettingsEntity>> = getDao().all(itemIds).map(::map)

    override fun clearAll(): Completable = getDao().delete()

    /**
     * Each item must be a RoomSettingsEntity: the casts run eagerly when this method is called, so
     * any other IRoomSettingsEntity implementation throws ClassCastException before a Completable
     * is returned.
     */
    override fun insertOrUpdate(items: List<IRoomSettingsEntity>): Completable = getDao().insertOrUpdateRoomsSettings(items.map { it as RoomSettingsEntity })

}
