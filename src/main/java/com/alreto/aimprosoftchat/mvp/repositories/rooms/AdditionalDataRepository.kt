package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.room.helpers.AdditionalDataCountHelper
import com.alreto.aimprosoftchat.loger.ErrorReportingTool
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

/**
 * The counts of each room (pinned, starred, files), its owner and creation time, held in memory by
 * room id and stored in the database. Each added item is published to [flowable].
 */
class AdditionalDataRepository @Inject constructor(
    private val db: AdditionalDataCountHelper,
    prefs: SharedPreferencesProvider,
    networkProvider: NetworkProvider,
    private val listMapper: AdditionalDataListMapper,
    private val mapper: AdditionalDataCountMapper
) : IAdditionalDataRepository {

    private val data = ConcurrentHashMap<Long, AdditionalDataCount>()

    private val publisher = PublishProcessor.create<AdditionalDataCount>()

    private val requestExecutor = RequestExecutor()

    override val flowable: Flowable<AdditionalDataCount>
        get() = publisher

    override val loadedData: List<AdditionalDataCount>
        get() = ArrayList(data.values)

    /**
     * Loads the stored counts; items added meanwhile are newer and are kept.
     */
    override fun init() {
        requestExecutor.execute(db.getItemsSynchronous().subscribeOn(Schedulers.io()).map(listMapper::mapFrom), { list ->
            list.forEach { data.putIfAbsent(it.roomId, it) }
        }, ErrorReportingTool::report)
    }

    override fun addItem(item: AdditionalDataCount) {
        data[item.roomId] = item
        publisher.onNext(item)
        requestExecutor.execute(db.insertOrUpdate(mapper.mapTo(item)).subscribeOn(Schedulers.io()), {}, ErrorReportingTool::report)
    }

    override fun removeItem(item: AdditionalDataCount) {
        data.remove(item.roomId)
        requestExecutor.execute(db.removeByRoomId(item.roomId).subscribeOn(Schedulers.io()), {}, ErrorReportingTool::report)
    }

    /**
     * -1 when the room's counts are not loaded.
     */
    override fun getRoomOwner(roomId: Long): Long = data[roomId]?.owner ?: -1L

    override fun getLoadedData(roomId: Long): AdditionalDataCount? = data[roomId]

    /**
     * The loaded counts when there are any, else the stored ones; fails when neither exists.
     */
    override fun getAdditionalDataCount(roomId: Long): Single<AdditionalDataCount> {
        val loaded = data[roomId]
        return if (loaded != null) Single.just(loaded) else db.getItemByRoomId(roomId).map(mapper::mapFrom)
    }

    override fun getHelper(): AdditionalDataCountHelper? = db
}
