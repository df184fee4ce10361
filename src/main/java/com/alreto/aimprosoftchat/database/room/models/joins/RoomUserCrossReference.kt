package com.alreto.aimprosoftchat.database.room.models.joins

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

@Entity(tableName = Database.RoomUserCrossReferenceTable.NAME)
data class RoomUserCrossReference @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0,
    var roomId: Long = 0,
    var userId: Long = 0
) : BaseEntity
