/*
 * Adapts a Room message DAO to the IMessagesHelper contract, turning each DAO relation row into an
 * IMessageEntity through map. Reads go through the DAO's Single or Flowable queries and are mapped
 * item by item, while writes and deletes return the DAO's Completable unchanged. Some queries
 * swallow errors and emit an empty list, whereas getItemsSynchronous, getItemById, getItemByIds
 * and observeMessages pass errors on to the subscriber.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper
import com.alreto.aimprosoftchat.database.models.IMessageEntity
import com.alreto.aimprosoftchat.database.room.dao.MessageDao
import com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity
import com.alreto.aimprosoftchat.database.room.models.relations.MessageUsersReactionsRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class MessagesHelper @Inject constructor(private var dao: MessageDao) : BaseRoomEntityHelper<IMessageEntity, MessageDao>(),
    IMessagesHelper {

    override fun getDao() = dao

    override fun getItemsAsynchronous(): Flowable<List<IMessageEntity>> {
        return dao.subscribe()
            .map {
                // Each emission of the DAO subscription is remapped in full, so subscribers get a
                // fresh list of mapped entities on every database change.
                it.map { item -> map(item) }
            }
    }

    override fun getItemsSynchronous(): Single<List<IMessageEntity>> {
        return dao.all()
            .map {
                it.map { item -> map(item) }
            }
    }

    override fun delete(ids: List<Long>): Completable {
        return dao.deleteByIds(ids)
    }

    override fun getItemById(itemId: Long): Single<IMessageEntity> {
        return dao.first(itemId).map { map(it) }
    }

    override fun clearAll(): Completable {
        return dao.delete()
    }

    override fun pinnedMessages(roomId: Long): Single<List<IMessageEntity>> {
        // A failing query yields an empty list, so callers cannot tell an error from a room with
        // no pinned messages; starred and uploaded-file queries behave the same way.
        return dao.pinned(roomId)
            .map { it.map { item -> map(item) } }
            .onErrorReturnItem(listOf())
    }

    override fun starredMessages(roomId: Long): Single<List<IMessageEntity>> {
        return dao.starred(roomId).map { it.map { entity -> map(entity) } }
            .onErrorReturnItem(listOf())
    }

    override fun uploadedFiles(roomId: Long): Single<List<IMessageEntity>> {
        return dao.uploadedFile(roomId).map { it.map { entity -> map(entity) } }
            .onErrorReturnItem(listOf())
    }

    override fun observeMessages(roomId: Long): Flowable<List<IMessageEntity>> {
        return dao.subscribe(roomId)
            .map {
                it.map { item -> map(item) }
            }
    }

    override fun clearOldMessages(roomId: Long, residualCount: Long): Completable {
        return dao.delete(roomId, residualCount)
    }

    /**
     * Same DAO query as getItemsSynchronous, but here an error becomes an empty list instead of
     * reaching the subscriber.
     */
    override fun all(): Single<List<IMessageEntity>> {
        return dao.all()
            .map { it.map { entity -> map(entity) } }
            .onErrorReturnItem(listOf())
    }

    override fun getNewFirstUnreadMessage(
        roomId: Long,
        oldUnreadId: Long,
        currentUserId: Long
    ): Single<IMessageEntity> {
        return dao.getNewFirstUnreadMessage(roomId, oldUnreadId, currentUserId)
            .map { map(it) }
    }

    override fun byRoom(roomId: Long, limit: Long): Single<List<IMessageEntity>> {
        return dao.all(roomId, limit)
            .map { it.map { need -> map(need) } }
            .onErrorReturnItem(listOf())
    }

    override fun newerMessages(
        roomId: Long,
        messageId: Long,
        messagesCount: Long
    ): Single<List<IMessageEntity>> {
        return dao.newer(roomId, messageId, messagesCount)
            .map { it.map { message -> map(message) } }
            .onErrorReturnItem(listOf())
    }

    override fun getItemByIds(itemIds: List<Long>): Single<List<IMessageEntity>> {
        return dao.all(itemIds).map { it.map { item -> map(item) } }
    }

    override fun insertOrUpdate(item: IMessageEntity): Completable {
        // Wrapping the single item in a one-element list lets both overloads share one DAO write
        // path.
        return insertOrUpdate(listOf(item))
    }

    override fun insertOrUpdate(items: List<IMessageEntity>): Completable {
        // Only MessageEntity instances are accepted; any other IMessageEntity fails the cast while
        // the list is being built, before the DAO is called.
        return dao.insertNewMessageWithReactionsAndLinksAsync(items.map { it as MessageEntity })
    }

    // Builds the message entity with its links, the distinct reactions (each with the users who left it) and the shared message
    fun map(relation: MessageUsersReactionsRelation): IMessageEntity {
        // apply mutates and returns the relation's own messageEntity, so the result is that same
        // instance, not a copy.
        return relation.messageEntity.apply {
            messageLinks = relation.links
            // relation.reactions holds one row per reaction-user pair; rows (r1,u1), (r1,u2),
            // (r2,u1) become r1 with users [u1,u2] and r2 with users [u1].
            reactions = relation.reactions
                .map { it.reaction }
                .distinctBy { reaction -> reaction.id }
                .map { reaction -> reaction.apply {
                    // The kept reaction object, taken from the first row with its id, is itself
                    // mutated to carry the user list.
                    users = relation.reactions.filter { it.reaction.id == reaction.id }
                        .map { it.user }
                    } }
            sharedMessage = relation.sharedMessage
        }
    }
}
