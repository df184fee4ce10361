/*
 * Adds user lookups by one name or a list of names, full and active-only listings, and a Flowable
 * for one user id.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IUserEntity

import io.reactivex.Flowable
import io.reactivex.Single

interface IUsersHelper : IDbModelHelper<IUserEntity> {

    fun all(): Single<List<IUserEntity>>

    fun allActive(): Single<List<IUserEntity>>

    fun byName(name: String): Single<IUserEntity>

    /**
     * The overload for a list of names returns all matches in one Single list.
     */
    fun byName(names: List<String>): Single<List<IUserEntity>>

    fun subscribe(id: Long): Flowable<IUserEntity>

}
