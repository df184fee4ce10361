/*
 * Reads and writes chat property records through a Room DAO as RxJava streams, implementing
 * IChatPropertyHelper. Reads pass each row through map. Both insert paths funnel into one DAO call
 * that needs concrete ChatPropertyEntity objects. Unlike the other helpers, its DAO is held in a
 * mutable field that setDao can replace after construction.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper
import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity
import com.alreto.aimprosoftchat.database.room.dao.ChatPropertyDao
import com.alreto.aimprosoftchat.database.room.models.entities.ChatPropertyEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ChatPropertyHelper @Inject constructor(dao: ChatPropertyDao) :
    BaseRoomEntityHelper<IChatPropertyEntity, ChatPropertyDao>(), IChatPropertyHelper {

    /**
     * Mutable so that setDao can swap it. getDao reads this field on every call, so the swap
     * affects all later reads and writes, including the inherited ones.
     */
    private var dao: ChatPropertyDao = dao

    override fun getDao(): ChatPropertyDao {
        return dao
    }

    fun setDao(dao: ChatPropertyDao) {
        this.dao = dao
    }

    override fun getItemsAsynchronous(): Flowable<List<IChatPropertyEntity>> {
        return getDao()
            .subscribe()
            .map { it.map(::map) }
    }

    override fun getItemsSynchronous(): Single<List<IChatPropertyEntity>> {
        return getDao()
            .all()
            .map { it.map(::map) }
    }

    /**
     * The id goes to the DAO's first query, which here takes an item id.
     */
    override fun getItemById(itemId: Long): Single<IChatPropertyEntity> {
        return getDao()
            .first(itemId)
            .map(this::map)
    }

    override fun getItemByIds(itemIds: List<Long>): Single<List<IChatPropertyEntity>> {
        return getDao().all(itemIds)
            .map { list -> list.map { map(it) } }
    }

    override fun clearAll(): Completable {
        return getDao().delete()
    }

    /**
     * Takes the concrete Room entity and returns it unchanged, typed as the interface.
     */
    fun map(chatPropertyEntity: ChatPropertyEntity): IChatPropertyEntity {
        return chatPropertyEntity
    }

    /**
     * A single item is wrapped in a one-element list so that it takes the same DAO path as a
     * batch.
     */
    override fun insertOrUpdate(item: IChatPropertyEntity): Completable {
        return insertOrUpdate(listOf(item))
    }

    /**
     * The cast runs eagerly while the list is built, so any item that is not a ChatPropertyEntity
     * throws ClassCastException before a Completable is returned. This override also replaces the
     * base insertOrUpdateAsync with the DAO's property-specific insert.
     */
    override fun insertOrUpdate(items: List<IChatPropertyEntity>): Completable {
        return getDao().insertNewPropertiesWithTypeAsync(
            items.map { it as ChatPropertyEntity }
        )
    }
}
