/*
 * Declares the reads and deletes for the message_links table; Room's generated subclass runs each
 * query and also implements the inherited insert, replace, update and delete methods. subscribe
 * re-emits the whole table after each change, while the Single reads emit once.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class MessageLinksDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<MessageLinkEntity>(applicationDatabase) {

    @Query("SELECT * FROM message_links")
    abstract fun subscribe(): Flowable<List<MessageLinkEntity>>

    @Query("SELECT * FROM message_links")
    abstract fun all(): Single<List<MessageLinkEntity>>

    @Query("SELECT * FROM message_links WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<MessageLinkEntity>>

    /**
     * The Single fails with an error, rather than emitting, when no row has this id.
     */
    @Query("SELECT * FROM message_links WHERE id = :id")
    abstract fun first(id: Long): Single<MessageLinkEntity>

    @Query("DELETE FROM message_links")
    abstract fun delete(): Completable

    /**
     * MessageDao calls this before storing a message's links, so the saved links are replaced.
     */
    @Query("DELETE FROM message_links WHERE messageId = :messageId")
    abstract fun deleteAllForMessage(messageId: Long)
}
