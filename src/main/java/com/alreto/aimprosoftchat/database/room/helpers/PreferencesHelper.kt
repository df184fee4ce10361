/*
 * Adapts a PreferencesDao to the IPreferencesHelper interface, returning stored preferences as
 * RxJava streams of IPreferenceEntity. Every query reads the DAO through getDao() and converts its
 * result with the inherited map overloads.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IPreferencesHelper
import com.alreto.aimprosoftchat.database.models.IPreferenceEntity
import com.alreto.aimprosoftchat.database.room.dao.PreferencesDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class PreferencesHelper @Inject constructor(private var dao: PreferencesDao) : BaseRoomEntityHelper<IPreferenceEntity, PreferencesDao>(),
    IPreferencesHelper {

    override fun getDao() = dao

    /**
     * Swaps the DAO for later calls only; streams already returned by the query methods keep the
     * DAO they were built from.
     */
    fun setDao(dao: PreferencesDao) {
        this.dao = dao
    }

    override fun getItemsAsynchronous(): Flowable<List<IPreferenceEntity>> = getDao().subscribe().map(::map)

    override fun getItemsSynchronous(): Single<List<IPreferenceEntity>> = getDao().all().map(::map)

    override fun getItemByIds(itemIds: List<Long>): Single<List<IPreferenceEntity>> = getDao().all(itemIds).map(::map)

    override fun getItemById(itemId: Long): Single<IPreferenceEntity> = getDao().first(itemId).map(::map)

    override fun clearAll(): Completable = getDao().delete()

}
