/*
 * Adapts UserDao to IUsersHelper: each query yields user-with-authorities relations, which map
 * folds into the user entity and mapRelations applies across a list. Writes cast entities to
 * UserEntity and hand them to the DAO insert, and the single-item overload delegates to the list
 * version.
 */
package com.alreto.aimprosoftchat.database.room.helpers

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper
import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.database.room.dao.UserDao
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.relations.UserWithAuthoritiesRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class UsersHelper @Inject constructor(
    private var dao: UserDao
) : BaseRoomEntityHelper<IUserEntity, UserDao>(), IUsersHelper {

    override fun getDao() = dao

    override fun getItemsAsynchronous(): Flowable<List<IUserEntity>> = dao.subscribe().map(::mapRelations)

    override fun getItemsSynchronous(): Single<List<IUserEntity>> = dao.all().map(::mapRelations)

    /**
     * Every item must be a UserEntity; any other IUserEntity throws ClassCastException during the
     * cast, before the DAO is called.
     */
    override fun insertOrUpdate(items: List<IUserEntity>): Completable =
        dao.insertNewUsersWithAuthorityAsync(items.map { it as UserEntity })

    override fun allActive(): Single<List<IUserEntity>> = dao.all(false).map(::mapRelations)

    override fun byName(names: List<String>): Single<List<IUserEntity>> = dao.all(names).map(::mapRelations)

    override fun byName(name: String): Single<IUserEntity> = dao.first(name).map(::map)

    /**
     * Emits the mapped user again on each DAO emission for that id.
     */
    override fun subscribe(id: Long): Flowable<IUserEntity> = dao.subscribe(id).map(::map)

    override fun getItemById(itemId: Long): Single<IUserEntity> = dao.first(itemId).map(::map)

    override fun getItemByIds(itemIds: List<Long>): Single<List<IUserEntity>> = dao.allByIdsAsync(itemIds).map(::mapRelations)

    override fun all(): Single<List<IUserEntity>> = dao.all().map(::mapRelations)

    override fun insertOrUpdate(item: IUserEntity): Completable = insertOrUpdate(listOf(item))

    override fun clearAll(): Completable = dao.delete()

    /** Attaches the related authorities to the user entity. */
    fun map(userToAuthority: UserWithAuthoritiesRelation): IUserEntity = userToAuthority.userEntity.apply {
        // Changes and returns the relation's own entity instance, so mapping the same relation
        // again overwrites its authorities.
        this.authorities = userToAuthority.authorities
    }

    /**
     * Keeps the DAO's order; an empty relation list yields an empty list.
     */
    fun mapRelations(relations: List<UserWithAuthoritiesRelation>): List<IUserEntity> = relations.map(::map)
}
