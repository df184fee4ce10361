package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IMessageLinksHelper
import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity
import com.alreto.aimprosoftchat.database.room.dao.MessageLinksDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class MessageLinksHelper @Inject constructor(override var dao: MessageLinksDao) : BaseRoomEntityHelper<IMessageLinkEntity, MessageLinksDao>(), IMessageLinksHelper {

    /**
     * Every read of this getter builds a new dao stream, so store it once if subscribers should
     * share it.
     */
    override val itemsAsynchronous: Flowable<List<IMessageLinkEntity>>
        get() = dao.subscribe().map(::map)

    override val itemsSynchronous: Single<List<IMessageLinkEntity>>
        get() = dao.all().map(::map)

    override fun getItemById(itemId: Long): Single<IMessageLinkEntity> = dao.first(itemId).map(::map)

    /**
     * The id list goes to the dao unchanged, and the result list is mapped as a whole.
     */
    override fun getItemByIds(itemIds: List<Long>): Single<List<IMessageLinkEntity>> = dao.all(itemIds).map(::map)

    override fun clearAll(): Completable = dao.delete()
}
