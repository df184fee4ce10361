/*
 * Generic reactive store contract for any entity with a Long id. Reads come back as RxJava
 * Flowable or Single, and every write or removal as a Completable, so work is deferred until
 * subscription. Each mutating call has a single-item and a list form.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.BaseEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IDbModelHelper<T : BaseEntity> {
    /**
     * A Flowable may emit many lists over time, unlike the one-shot Single below.
     */
    fun getItemsAsynchronous(): Flowable<List<T>>

    /**
     * The result is still a deferred Single, despite the method name.
     */
    fun getItemsSynchronous(): Single<List<T>>

    fun getItemById(itemId: Long): Single<T>

    fun getItemByIds(itemIds: List<Long>): Single<List<T>>

    fun insertOrUpdate(item: T): Completable

    fun insertOrUpdate(items: List<T>): Completable

    fun updateItem(item: T): Completable

    fun updateItems(items: List<T>): Completable

    fun removeItem(item: T): Completable

    fun removeItems(items: List<T>): Completable

    fun clearAll(): Completable
}
