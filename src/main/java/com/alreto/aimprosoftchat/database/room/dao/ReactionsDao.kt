/*
 * Reads reactions together with their related users and clears the reactions table, on top of the
 * single-row writes inherited from BaseEntityDao.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.relations.ReactionUsersRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ReactionsDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<ReactionEntity>(applicationDatabase) {

    @Transaction
    @Query("SELECT * FROM reactions WHERE id = :id")
    abstract fun first(id: Long): Single<ReactionUsersRelation>

    @Transaction
    @Query("SELECT * FROM reactions")
    abstract fun all(): Single<List<ReactionUsersRelation>>

    /**
     * An empty ids list matches no row and yields an empty list.
     */
    @Transaction
    @Query("SELECT * FROM reactions WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<ReactionUsersRelation>>

    /**
     * Re-emits the full list each time the tables behind the relation change, for as long as the
     * Flowable is subscribed.
     */
    @Transaction
    @Query("SELECT * FROM reactions")
    abstract fun subscribe(): Flowable<List<ReactionUsersRelation>>

    /**
     * The stored reaction with this unicode, or null.
     */
    @Transaction
    @Query("SELECT * FROM reactions WHERE reactionUnicode = :unicode")
    abstract fun firstBlocking(unicode: String): ReactionUsersRelation?

    @Query("DELETE FROM reactions")
    abstract fun delete(): Completable
}
