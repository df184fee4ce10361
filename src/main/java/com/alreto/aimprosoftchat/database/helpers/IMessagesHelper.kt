/*
 * Extends the generic store with room-scoped message queries. These include paging from a given
 * message id with a count, a Flowable for one room's messages, and starred, pinned and
 * uploaded-file lists. It also offers bulk deletion by id list and a per-room clearing call that
 * takes a residual count. All results are deferred RxJava types.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IMessageEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IMessagesHelper : IDbModelHelper<IMessageEntity> {

    /**
     * Returns single entity
     */
    fun getNewFirstUnreadMessage(roomId: Long, oldUnreadId: Long, currentUserId: Long): Single<IMessageEntity>

    fun newerMessages(roomId: Long, messageId: Long, messagesCount: Long): Single<List<IMessageEntity>>

    fun observeMessages(roomId: Long): Flowable<List<IMessageEntity>>

    fun delete(ids: List<Long>): Completable

    fun clearOldMessages(roomId: Long, residualCount: Long): Completable

    fun all(): Single<List<IMessageEntity>>

    /**
     * Omitting limit passes Long.MAX_VALUE, so callers get no practical cap unless they set one.
     */
    fun byRoom(roomId: Long, limit: Long = Long.MAX_VALUE): Single<List<IMessageEntity>>

    fun starredMessages(roomId: Long): Single<List<IMessageEntity>>

    fun pinnedMessages(roomId: Long): Single<List<IMessageEntity>>

    fun uploadedFiles(roomId: Long): Single<List<IMessageEntity>>
}
