/*
 * Reads rooms together with their users as RoomWithUsersRelation, either once through Single or as
 * a live Flowable. Rooms are written with their membership rows through insertRoomsWithUsers,
 * which runs in one transaction, and insertRoomsWithUsersAsync runs that same method on
 * transactionScheduler.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.RoomEntity
import com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference
import com.alreto.aimprosoftchat.database.room.models.relations.RoomWithUsersRelation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class RoomDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<RoomEntity>(applicationDatabase) {

    /**
     * Taken from the same database at construction, so the membership writes fall inside the
     * transaction that insertRoomsWithUsers opens.
     */
    private val roomUserCrossReferenceDao: RoomUserCrossReferenceDao = applicationDatabase.roomUserCrossReferenceDao()

    @Query("SELECT * FROM rooms")
    abstract fun all(): Single<List<RoomWithUsersRelation>>

    @Query("SELECT * FROM rooms WHERE id IN (:ids)")
    abstract fun all(ids: List<Long>): Single<List<RoomWithUsersRelation>>

    @Query("DELETE FROM rooms")
    abstract fun delete(): Completable

    @Query("SELECT * FROM rooms")
    abstract fun subscribe(): Flowable<List<RoomWithUsersRelation>>

    /**
     * Room's Single fails with EmptyResultSetException when no room has this id.
     */
    @Query("SELECT * FROM rooms WHERE id = :id")
    abstract fun first(id: Long): Single<RoomWithUsersRelation>

    @Query("SELECT * FROM rooms WHERE id = :id")
    abstract fun subscribe(id: Long): Flowable<RoomWithUsersRelation>

    @Query("SELECT * FROM rooms WHERE name = :name LIMIT 1")
    abstract fun first(name: String): Single<RoomWithUsersRelation>

    @Transaction
    open fun insertRoomsWithUsers(rooms: List<RoomEntity>) {
        rooms.flatMap { room ->
            val roomId: Long = insertOrUpdateBlocking(room)
            roomUserCrossReferenceDao.deleteAllForRoom(roomId)

            room.users.map { user -> RoomUserCrossReference(roomId = roomId, userId = user.id) }

        }.also { references ->
            roomUserCrossReferenceDao.insertIgnoringBlocking(references)
        }
    }

    fun insertRoomsWithUsersAsync(rooms: List<RoomEntity>): Completable {
        // Nothing runs until subscription.
        return Completable.fromAction {
            insertRoomsWithUsers(rooms)

        }.subscribeOn(transactionScheduler)
    }
}
