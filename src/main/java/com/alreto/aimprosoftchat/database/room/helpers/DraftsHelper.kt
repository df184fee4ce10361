/*
 * Adapts the injected DraftsDao to IDraftsHelper. Every read method forwards to one dao query and
 * passes its Single or Flowable result through map, so callers receive IDraftEntity values.
 * clearAll hands back the dao's delete Completable unchanged.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IDraftsHelper
import com.alreto.aimprosoftchat.database.models.IDraftEntity
import com.alreto.aimprosoftchat.database.room.dao.DraftsDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class DraftsHelper @Inject constructor(private var dao: DraftsDao) : BaseRoomEntityHelper<IDraftEntity, DraftsDao>(), IDraftsHelper {

    override fun getDao() = dao

    /**
     * Every call asks the dao for a new Flowable. Keep one reference if
     * several subscribers should share it.
     */
    override fun getItemsAsynchronous(): Flowable<List<IDraftEntity>> = dao.subscribe().map(::map)

    override fun getItemsSynchronous(): Single<List<IDraftEntity>> = dao.all().map(::map)

    override fun getItemById(itemId: Long): Single<IDraftEntity> = dao.first(itemId).map(::map)

    /**
     * Passes the whole id list to one dao query instead of looking up each id separately.
     */
    override fun getItemByIds(itemIds: List<Long>): Single<List<IDraftEntity>> = dao.all(itemIds).map(::map)

    override fun clearAll(): Completable = dao.delete()

}
