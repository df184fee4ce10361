/*
 * Adapts a ReactionsDao to IReactionsHelper, exposing reactions as RxJava streams of
 * IReactionEntity. The DAO yields ReactionUsersRelation rows, and every query converts them with
 * the local map, element by element for the list queries.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IReactionsHelper
import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.database.room.dao.ReactionsDao
import com.alreto.aimprosoftchat.database.room.models.relations.ReactionUsersRelation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ReactionsHelper @Inject constructor(private var dao: ReactionsDao) : BaseRoomEntityHelper<IReactionEntity, ReactionsDao>(),
    IReactionsHelper {

    override fun getDao() = dao

    fun setDao(dao: ReactionsDao) {
        this.dao = dao
    }

    override fun getItemsAsynchronous(): Flowable<List<IReactionEntity>> = getDao().subscribe().map { it.map(::map) }

    override fun getItemsSynchronous(): Single<List<IReactionEntity>> = getDao().all().map { it.map(::map) }

    override fun getItemByIds(itemIds: List<Long>): Single<List<IReactionEntity>> = getDao().all(itemIds).map { it.map(::map) }

    /**
     * Sets the relation's users on its reactionEntity in place and returns that same object, so
     * the entity now carries its users.
     */
    fun map(reaction: ReactionUsersRelation): IReactionEntity =
        reaction.reactionEntity.apply {
            users = reaction.users
        }

    /**
     * first(itemId) gives a single relation, so map is applied directly without a pass over a
     * list.
     */
    override fun getItemById(itemId: Long): Single<IReactionEntity> = getDao().first(itemId).map(::map)

    override fun clearAll(): Completable = getDao().delete()

}
