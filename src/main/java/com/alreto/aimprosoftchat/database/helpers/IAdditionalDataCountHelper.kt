/*
 * Extends the generic entity store with a lookup and a removal keyed by room id instead of entity
 * id, both deferred as RxJava Single and Completable.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IAdditionalDataEntity

import io.reactivex.Completable
import io.reactivex.Single

interface IAdditionalDataCountHelper : IDbModelHelper<IAdditionalDataEntity> {
    fun getItemByRoomId(roomId: Long): Single<IAdditionalDataEntity>

    fun removeByRoomId(roomId: Long): Completable
}
