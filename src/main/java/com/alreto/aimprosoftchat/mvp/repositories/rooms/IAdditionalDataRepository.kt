/*
 * Declares the contract for a store of AdditionalDataCount records: a Flowable stream, a loaded
 * list, add and remove, and per-room lookups that return an owner id, a nullable entry or a
 * Single.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.room.helpers.AdditionalDataCountHelper
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount

import io.reactivex.Flowable
import io.reactivex.Single

interface IAdditionalDataRepository {

    val flowable: Flowable<AdditionalDataCount>

    val loadedData: List<AdditionalDataCount>

    fun init()

    fun addItem(item: AdditionalDataCount)

    fun removeItem(item: AdditionalDataCount)

    fun getRoomOwner(roomId: Long): Long

    fun getLoadedData(roomId: Long): AdditionalDataCount?

    fun getAdditionalDataCount(roomId: Long): Single<AdditionalDataCount>

    fun getHelper(): AdditionalDataCountHelper?

}
