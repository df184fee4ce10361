/*
 * Adapts the injected MessageLinksDao to IMessageLinksHelper in the same way as the drafts helper.
 * Each read forwards to one dao query and maps the result into IMessageLinkEntity values, and
 * clearAll returns the dao's delete Completable.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IMessageLinksHelper
import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class MessageLinksHelper @Inject constructor(private var dao: MessageLinksDao) : BaseRoomEntityHelper<IMessageLinkEntity, MessageLinksDao>(), IMessageLinksHelper {

    override fun getDao() = dao

    /**
     * Every call builds a new dao stream, so store it once if subscribers should
     * share it.
     */
    override fun getItemsAsynchronous(): Flowable<List<IMessageLinkEntity>> = dao.subscribe().map(::map)

    override fun getItemsSynchronous(): Single<List<IMessageLinkEntity>> = dao.all().map(::map)

    /**
     * The id goes straight to the dao's first query, so what happens when no row matches is
     * decided there, not here.
     */
    override fun getItemById(itemId: Long): Single<IMessageLinkEntity> = dao.first(itemId).map(::map)

    override fun getItemByIds(itemIds: List<Long>): Single<List<IMessageLinkEntity>> = dao.all(itemIds).map(::map)

    override fun clearAll(): Completable = dao.delete()
}
