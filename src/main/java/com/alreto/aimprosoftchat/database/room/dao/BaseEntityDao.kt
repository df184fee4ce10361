package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.ApplicationDatabase

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Writes shared by every DAO. The blocking variants run on the calling thread; the Rx ones run
 * where they are subscribed, except the *Async ones, which run on transactionScheduler.
 * T is out, so a helper typed to the entity's interface takes the DAO; what it writes must still
 * be of the DAO's entity class.
 */
abstract class BaseEntityDao<out T : BaseEntity>(applicationDatabase: ApplicationDatabase) {

    /**
     * Room's transaction executor, which runs one task at a time.
     */
    protected val transactionScheduler: Scheduler = Schedulers.from(applicationDatabase.transactionExecutor)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceBlocking(entity: @UnsafeVariance T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceBlocking(entities: List<@UnsafeVariance T>): List<Long>

    /**
     * Returns -1 where a row with the same key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnoringBlocking(entity: @UnsafeVariance T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnoringBlocking(entities: List<@UnsafeVariance T>): List<Long>

    @Insert
    abstract fun insert(entity: @UnsafeVariance T): Completable

    @Insert
    abstract fun insert(entities: List<@UnsafeVariance T>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replace(entity: @UnsafeVariance T): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replace(entities: List<@UnsafeVariance T>): Completable

    @Delete
    abstract fun deleteBlocking(entity: @UnsafeVariance T)

    @Delete
    abstract fun deleteBlocking(entities: List<@UnsafeVariance T>)

    @Delete
    abstract fun delete(entity: @UnsafeVariance T): Completable

    @Delete
    abstract fun delete(entities: List<@UnsafeVariance T>): Completable

    @Update
    abstract fun updateBlocking(entity: @UnsafeVariance T): Int

    @Update
    abstract fun update(entity: @UnsafeVariance T): Completable

    @Update
    abstract fun update(entities: List<@UnsafeVariance T>): Completable

    /**
     * Inserts the row, or updates the stored one with the same key. Returns the row id: the new one
     * for an insert (an id of 0 on an auto-generated key gets the next free id), the entity's id for
     * an update.
     */
    @Transaction
    open fun insertOrUpdateBlocking(entity: @UnsafeVariance T): Long {
        val id: Long = insertIgnoringBlocking(entity)
        if (id != -1L) return id

        updateBlocking(entity)
        return entity.id
    }

    @Transaction
    open fun insertOrUpdateBlocking(entities: List<@UnsafeVariance T>): List<Long> {
        return entities.map { entity -> insertOrUpdateBlocking(entity) }
    }

    fun insertOrUpdateAsync(entity: @UnsafeVariance T): Completable {
        return Completable.fromAction {
            insertOrUpdateBlocking(entity)

        }.subscribeOn(transactionScheduler)
    }

    fun insertOrUpdateAsync(entities: List<@UnsafeVariance T>): Completable {
        return Completable.fromAction {
            insertOrUpdateBlocking(entities)

        }.subscribeOn(transactionScheduler)
    }
}
