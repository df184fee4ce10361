/*
 * Reads room settings rows once or as a stream and writes them in bulk.
 * insertOrUpdateRoomsSettings defers insertRoomsSettings until subscription and runs it on
 * transactionScheduler.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class RoomSettingsDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<RoomSettingsEntity>(applicationDatabase) {

    @Query("SELECT * FROM rooms_settings")
    abstract fun all(): Single<List<RoomSettingsEntity>>

    @Query("DELETE FROM rooms_settings")
    abstract fun delete(): Completable

    @Query("SELECT * FROM rooms_settings WHERE id = :id LIMIT 1")
    abstract fun first(id: Long): Single<RoomSettingsEntity>

    @Query("SELECT * FROM rooms_settings WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<RoomSettingsEntity>>

    /**
     * Emits the full table again whenever Room sees the rooms_settings table change.
     */
    @Query("SELECT * FROM rooms_settings")
    abstract fun subscribe(): Flowable<List<RoomSettingsEntity>>

    open fun insertRoomsSettings(rooms: List<RoomSettingsEntity>) {
        replaceBlocking(rooms)
    }

    fun insertOrUpdateRoomsSettings(items: List<RoomSettingsEntity>): Completable {
        return Completable.fromAction {
            insertRoomsSettings(items)

        }.subscribeOn(transactionScheduler)
    }
}
