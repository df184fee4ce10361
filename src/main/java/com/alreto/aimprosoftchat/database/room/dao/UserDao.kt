/*
 * Reads users with their authorities through Room queries, and writes users together with their
 * authority links. allByIdsBlocking looks users up one id at a time and fails on the first missing
 * id, and allByIdsAsync wraps it in a Single on transactionScheduler. insertNewUsersWithAuthority
 * saves each user, makes sure each authority row exists and links the two inside one transaction.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.EmptyResultSetException
import androidx.room.Query
import androidx.room.Transaction

import com.alreto.aimprosoftchat.database.models.IAuthorityEntity
import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference
import com.alreto.aimprosoftchat.database.room.models.relations.UserWithAuthoritiesRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class UserDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<UserEntity>(applicationDatabase) {

    /**
     * Both helper DAOs come from the same database, so their writes join the transaction opened by
     * insertNewUsersWithAuthority.
     */
    private val authorityDao: AuthorityDao = applicationDatabase.authorityDao()
    private val userAuthorityCrossReferenceDao: UserAuthorityCrossReferenceDao = applicationDatabase.userAuthorityCrossReferenceDao()

    @Query("SELECT * FROM users")
    abstract fun all(): Single<List<UserWithAuthoritiesRelation>>

    @Query("SELECT * FROM users WHERE name IN (:userNames)")
    abstract fun all(userNames: List<String>): Single<List<UserWithAuthoritiesRelation>>

    @Query("SELECT * FROM users WHERE is_locked = :isLocked")
    abstract fun all(isLocked: Boolean): Single<List<UserWithAuthoritiesRelation>>

    /**
     * Returns null instead of failing when no row matches, and allByIdsBlocking turns that into an
     * exception carrying the id.
     */
    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun firstBlocking(id: Long): UserWithAuthoritiesRelation?

    @Query("DELETE FROM users")
    abstract fun delete(): Completable

    @Query("SELECT * FROM users")
    abstract fun subscribe(): Flowable<List<UserWithAuthoritiesRelation>>

    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun subscribe(id: Long): Flowable<UserWithAuthoritiesRelation>

    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun first(id: Long): Single<UserWithAuthoritiesRelation>

    @Query("SELECT * FROM users WHERE name = :userName LIMIT 1")
    abstract fun first(userName: String): Single<UserWithAuthoritiesRelation>

    open fun allByIdsBlocking(ids: List<Long>): List<UserWithAuthoritiesRelation> {
        return mutableListOf<UserWithAuthoritiesRelation>().apply {
            // Result order and duplicates follow ids. For example, [7, 7] yields two entries for
            // user 7, and an empty list yields an empty result without any query.
            for (id in ids) {
                val user: UserWithAuthoritiesRelation = firstBlocking(id)
                    ?: throw EmptyResultSetException("No user with id $id")

                add(user)
            }
        }
    }

    fun allByIdsAsync(ids: List<Long>): Single<List<UserWithAuthoritiesRelation>> {
        // An EmptyResultSetException thrown inside create reaches subscribers as onError.
        return Single.create<List<UserWithAuthoritiesRelation>> { emitter ->
            emitter.onSuccess(allByIdsBlocking(ids))

        }.subscribeOn(transactionScheduler)
    }

    @Transaction
    open fun insertNewUsersWithAuthority(users: List<UserEntity>) {
        val newUsers: MutableList<UserEntity> = users.toMutableList()

        // Existing authority links of a user are not removed here, so a call only adds links.
        for (user: UserEntity in newUsers) {
            val userId: Long = insertOrUpdateBlocking(user)
            for (authority: IAuthorityEntity in user.authorities) {
                // The cast throws ClassCastException for any other IAuthorityEntity type. A result
                // of -1 is taken to mean no row was added, and the stored authority's id is then
                // read by name. For example, if ADMIN already has id 2, the link gets authorityId
                // 2.
                var authorityId: Long? = authorityDao.insertIgnoringBlocking(authority as AuthorityEntity)
                if (authorityId == -1L) authorityId = null

                if (authorityId == null) {
                    authorityId = authorityDao.byNameBlocking(authority.name).id
                }

                val crossReference = UserAuthorityCrossReference(
                    authorityId = authorityId,
                    userId = userId
                )

                userAuthorityCrossReferenceDao.insertIgnoringBlocking(crossReference)
            }
        }
    }

    fun insertNewUsersWithAuthorityAsync(users: List<UserEntity>): Completable {
        return Completable.fromAction {
            insertNewUsersWithAuthority(users)

        }.subscribeOn(transactionScheduler)
    }
}
