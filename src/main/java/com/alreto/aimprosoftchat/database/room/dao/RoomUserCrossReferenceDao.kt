/*
 * Holds room membership rows. deleteAllForRoom runs synchronously and removes every user link of
 * one room, and RoomDao calls it before inserting that room's current members.
 */
package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.joins.RoomUserCrossReference

@Dao
abstract class RoomUserCrossReferenceDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<RoomUserCrossReference>(applicationDatabase) {

    @Query("DELETE FROM rooms_members WHERE roomId = :id")
    abstract fun deleteAllForRoom(id: Long)
}
