/*
 * Declares the contract for the signed-in user: guest and id checks, one-shot, streaming and
 * locally cached reads of the UserEntity, a stream of logout events, logout tied to a device id,
 * and profile updates. The two init methods let callers seed the user stream by id and the local
 * copy by entity.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CurrentUserRepository {

    fun isGuest(): Boolean

    fun getCurrentUserId(): Long

    fun observeUserLogout(): Observable<UserEntity>

    fun getCurrentUser(): Single<UserEntity>

    fun getCurrentUserObservable(): Observable<UserEntity>

    fun logout(deviceId: String): Completable

    fun updateProfile(userEntity: UserEntity): Completable

    fun getLastUpdatedCurrentUser(): UserEntity?

    fun getLocalCurrentUser(): Single<UserEntity>

    fun initCurrentUserObservable(currentUserId: Long)

    fun initCurrentUserLocal(currentUser: UserEntity)
}
