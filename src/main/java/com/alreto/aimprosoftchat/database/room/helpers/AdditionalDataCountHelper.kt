/*
 * Exposes additional-data records stored through a Room DAO to the rest of the app as RxJava
 * streams, implementing IAdditionalDataCountHelper. Each read asks the injected
 * AdditionalDataCountDao for rows and passes them through the inherited map hooks from
 * BaseRoomEntityHelper. Deletes return the DAO's Completable unchanged, while the shared update
 * and insert operations come from the base class.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IAdditionalDataCountHelper
import com.alreto.aimprosoftchat.database.models.IAdditionalDataEntity
import com.alreto.aimprosoftchat.database.room.dao.AdditionalDataCountDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AdditionalDataCountHelper @Inject constructor(
    private val dao: AdditionalDataCountDao
) : BaseRoomEntityHelper<IAdditionalDataEntity, AdditionalDataCountDao>(),
    IAdditionalDataCountHelper {

    override fun getDao(): AdditionalDataCountDao {
        return dao
    }

    /**
     * Unlike getItemsSynchronous, this maps each emitted list as a whole with the list overload of
     * map, so the stream keeps emitting for as long as the DAO's subscribe source does.
     */
    override fun getItemsAsynchronous(): Flowable<List<IAdditionalDataEntity>> {
        return getDao()
            .subscribe()
            .map(::map)
    }

    override fun getItemsSynchronous(): Single<List<IAdditionalDataEntity>> {
        return getDao()
            .all()
            .map { it.map(::map) }
    }

    /**
     * Ids with no matching row are simply absent from the result, so the list can be shorter than
     * itemIds.
     */
    override fun getItemByIds(itemIds: List<Long>): Single<List<IAdditionalDataEntity>> {
        return getDao()
            .all(itemIds)
            .map(::map)
    }

    /**
     * Looks up by room id through first, while getItemById uses the separate firstById query with
     * an item id, so the two ids must not be swapped.
     */
    override fun getItemByRoomId(roomId: Long): Single<IAdditionalDataEntity> {
        return getDao()
            .first(roomId)
            .map(::map)
    }

    override fun removeByRoomId(roomId: Long): Completable {
        return getDao().delete(roomId)
    }

    override fun getItemById(itemId: Long): Single<IAdditionalDataEntity> {
        return getDao()
            .firstById(itemId)
            .map(::map)
    }

    override fun clearAll(): Completable {
        return getDao().delete()
    }
}
