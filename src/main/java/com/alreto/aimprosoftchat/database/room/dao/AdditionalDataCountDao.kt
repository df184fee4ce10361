/*
 * Declares the reads and deletes for additional_data_count, on top of the writes inherited from
 * BaseEntityDao. Reads come as a one-shot Single, or as a Flowable from subscribe that emits again
 * when the table changes. AdditionalDataCountDao_Impl supplies the bodies.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.AdditionalDataCountEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class AdditionalDataCountDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<AdditionalDataCountEntity>(applicationDatabase) {

    @Query("SELECT * FROM additional_data_count")
    abstract fun subscribe(): Flowable<List<AdditionalDataCountEntity>>

    @Query("SELECT * FROM additional_data_count")
    abstract fun all(): Single<List<AdditionalDataCountEntity>>

    /**
     * Returns only the rows whose id is in the list, so ids that are not stored make the result
     * shorter than the input.
     */
    @Query("SELECT * FROM additional_data_count WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<AdditionalDataCountEntity>>

    /**
     * Fails with EmptyResultSetException rather than emitting when no row has that id.
     */
    @Query("SELECT * FROM additional_data_count WHERE id = :id")
    abstract fun firstById(id: Long): Single<AdditionalDataCountEntity>

    /**
     * The entry of one room, looked up by roomId.
     */
    @Query("SELECT * FROM additional_data_count WHERE roomId = :roomId LIMIT 1")
    abstract fun first(roomId: Long): Single<AdditionalDataCountEntity>

    @Query("DELETE FROM additional_data_count")
    abstract fun delete(): Completable

    /**
     * Removes every row with this roomId, not only the single row that first(roomId) returns.
     */
    @Query("DELETE FROM additional_data_count WHERE roomId = :roomId")
    abstract fun delete(roomId: Long): Completable
}
