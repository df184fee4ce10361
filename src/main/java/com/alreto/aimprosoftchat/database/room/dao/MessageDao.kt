/*
 * Declares the reads and deletes for stored chat messages, plus one composite write that stores
 * incoming messages together with their parts. Each read returns MessageUsersReactionsRelation
 * rows, which bundle a message with its reactions, links and shared message. The @Transaction
 * marks make MessageDao_Impl run every relation read, and the composite write, inside one
 * transaction. The composite write relies on three other DAOs taken from the same database when
 * this DAO is built. Its async form hands the work to transactionScheduler.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.entities.MessageLinkEntity
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference
import com.alreto.aimprosoftchat.database.room.models.relations.MessageUsersReactionsRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class MessageDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<MessageEntity>(applicationDatabase) {

    /**
     * These come from the same database, so their blocking writes made on this thread during the
     * composite write join the transaction it holds.
     */
    private val messageLinksDao: MessageLinksDao = applicationDatabase.messageLinksDao()
    private val reactionsDao: ReactionsDao = applicationDatabase.reactionsDao()
    private val userMessageReactionCrossReferenceDao: UserMessageReactionCrossReferenceDao =
        applicationDatabase.userMessageReactionCrossReferenceDao()

    /**
     * MessageDao_Impl runs this query again after writes to messages and to every table the
     * relation reads: links, reactions, users and the reaction cross references.
     */
    @Transaction
    @Query("SELECT * FROM messages")
    abstract fun subscribe(): Flowable<List<MessageUsersReactionsRelation>>

    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId")
    abstract fun subscribe(roomId: Long): Flowable<List<MessageUsersReactionsRelation>>

    @Transaction
    @Query("SELECT * FROM messages")
    abstract fun all(): Single<List<MessageUsersReactionsRelation>>

    @Transaction
    @Query("SELECT * FROM messages WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<MessageUsersReactionsRelation>>

    /**
     * The newest messages of the room, newest first, at most limit of them.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId ORDER BY created DESC LIMIT :limit")
    abstract fun all(roomId: Long, limit: Long): Single<List<MessageUsersReactionsRelation>>

    @Transaction
    @Query("SELECT * FROM messages WHERE id = :id")
    abstract fun first(id: Long): Single<MessageUsersReactionsRelation>

    /**
     * Removes every message of every room in one statement.
     */
    @Query("DELETE FROM messages")
    abstract fun delete(): Completable

    /**
     * Keeps only the newest residualCount messages of the room.
     */
    @Query("DELETE FROM messages WHERE roomId = :roomId AND id NOT IN (SELECT id FROM messages WHERE roomId = :roomId ORDER BY created DESC LIMIT :residualCount)")
    abstract fun delete(roomId: Long, residualCount: Long): Completable

    @Query("DELETE FROM messages WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<Long>): Completable

    /**
     * isPinned is written as 1 or 0, so = 1 matches every pinned message of the room.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId AND isPinned = 1")
    abstract fun pinned(roomId: Long): Single<List<MessageUsersReactionsRelation>>

    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId AND isStarred = 1")
    abstract fun starred(roomId: Long): Single<List<MessageUsersReactionsRelation>>

    /**
     * Matches only rows whose fileId is positive; 0 and negative ids are left out.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId AND fileId > 0")
    abstract fun uploadedFile(roomId: Long): Single<List<MessageUsersReactionsRelation>>

    /**
     * The oldest message after oldUnreadId that another user sent; fails with
     * EmptyResultSetException when there is none.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId AND id > :oldUnreadId AND sender != :currentUserId ORDER BY id ASC LIMIT 1")
    abstract fun getNewFirstUnreadMessage(roomId: Long, oldUnreadId: Long, currentUserId: Long): Single<MessageUsersReactionsRelation>

    /**
     * Ordered by id, not by created: returns the count messages after messageId, lowest id first.
     * Example: ids 5 to 9 with messageId 6 and count 2 give 7 and 8.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE roomId = :roomId AND id > :messageId ORDER BY id ASC LIMIT :count")
    abstract fun newer(roomId: Long, messageId: Long, count: Long): Single<List<MessageUsersReactionsRelation>>

    /**
     * Upserts each message (and the message it shares), then replaces its stored links and
     * reactions with the ones it carries. A reaction is stored once per unicode and linked to the
     * message once per user who left it. All in one transaction.
     */
    @Transaction
    open fun insertNewMessageWithReactionsAndLinks(messages: List<MessageEntity>) {
        // Messages are stored one after another in list order. The whole call is one transaction,
        // so a failure on a later message also undoes the earlier ones.
        for (message: MessageEntity in messages) {
            (message.sharedMessage as? MessageEntity)?.let { sharedMessage -> insertOrUpdateBlocking(sharedMessage) }
            // The id returned by the upsert, not the one on the entity, keys the links and
            // reaction rows written next.
            val messageId: Long = insertOrUpdateBlocking(message)

            // Clearing before writing means a link dropped from the message disappears. Each link
            // must be a MessageLinkEntity, otherwise the cast throws and the transaction rolls
            // back. apply writes the stored message id into the caller's own link objects.
            messageLinksDao.deleteAllForMessage(messageId)
            messageLinksDao.replaceBlocking(message.messageLinks.map { link ->
                (link as MessageLinkEntity).apply { this.messageId = messageId }
            })

            // Every reaction row of the message is cleared first. Example: message 42 arrives with
            // one reaction left by users 5 and 6, and that reaction's unicode is stored as
            // reaction 3; the message ends with exactly the rows (3, 42, 5) and (3, 42, 6).
            userMessageReactionCrossReferenceDao.delete(messageId)
            for (reaction in message.reactions) {
                // The unicode is looked up first and inserted only when it is absent, so a unicode
                // already stored is reused rather than inserted again.
                val reactionId: Long = reactionsDao.firstBlocking(reaction.reactionUnicode)?.reactionEntity?.id
                    ?: reactionsDao.insertIgnoringBlocking(ReactionEntity(0, reaction.reactionUnicode))

                // One cross-reference row per user who left the reaction, each tying the reaction,
                // the message and the user together.
                userMessageReactionCrossReferenceDao.insertIgnoringBlocking(reaction.users.map { user ->
                    UserMessageReactionCrossReference(reactionId = reactionId, messageId = messageId, userId = user.id)
                })
            }
        }
    }

    /**
     * fromAction runs nothing until subscribed, and each subscription writes the messages again;
     * subscribeOn moves the blocking composite write onto transactionScheduler.
     */
    fun insertNewMessageWithReactionsAndLinksAsync(messages: List<MessageEntity>): Completable {
        return Completable.fromAction {
            insertNewMessageWithReactionsAndLinks(messages)

        }.subscribeOn(transactionScheduler)
    }
}
