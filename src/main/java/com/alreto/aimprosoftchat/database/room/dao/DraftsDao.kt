/*
 * Declares the read queries and the whole-table delete for drafts on top of
 * BaseEntityDao<DraftEntity>; DraftsDao_Impl carries them out together with the inherited
 * single-row writes.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.DraftEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class DraftsDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<DraftEntity>(applicationDatabase) {

    /**
     * Unlike all(), this stream emits again after every write that invalidates the drafts table.
     */
    @Query("SELECT * FROM drafts")
    abstract fun subscribe(): Flowable<List<DraftEntity>>

    @Query("SELECT * FROM drafts")
    abstract fun all(): Single<List<DraftEntity>>

    @Query("SELECT * FROM drafts WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<DraftEntity>>

    /**
     * The Single fails with EmptyResultSetException when no draft has that id.
     */
    @Query("SELECT * FROM drafts WHERE id = :id")
    abstract fun first(id: Long): Single<DraftEntity>

    @Query("DELETE FROM drafts")
    abstract fun delete(): Completable
}
