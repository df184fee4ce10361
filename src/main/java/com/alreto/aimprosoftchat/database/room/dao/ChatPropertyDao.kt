/*
 * Adds table-level reads and a bulk delete for chat_properties to the shared per-entity writes of
 * BaseEntityDao. Reads come back as a Flowable that stays live or as one-shot Singles. The extra
 * write path reuses the base upsert on the base class's transactionScheduler.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ChatPropertyDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<ChatPropertyEntity>(applicationDatabase) {

    @Query("SELECT * FROM chat_properties")
    abstract fun subscribe(): Flowable<List<ChatPropertyEntity>>

    @Query("SELECT * FROM chat_properties")
    abstract fun all(): Single<List<ChatPropertyEntity>>

    @Query("SELECT * FROM chat_properties WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<ChatPropertyEntity>>

    @Query("SELECT * FROM chat_properties WHERE id = :id")
    abstract fun first(id: Long): Single<ChatPropertyEntity>

    @Query("DELETE FROM chat_properties")
    abstract fun delete(): Completable

    /**
     * Upserts the properties in one transaction on transactionScheduler.
     */
    fun insertNewPropertiesWithTypeAsync(properties: List<ChatPropertyEntity>): Completable {
        // fromAction defers the work until subscription, and a failure on any row reaches the
        // subscriber as onError.
        return Completable.fromAction {
            insertOrUpdateBlocking(properties)

        }.subscribeOn(transactionScheduler)
    }
}
