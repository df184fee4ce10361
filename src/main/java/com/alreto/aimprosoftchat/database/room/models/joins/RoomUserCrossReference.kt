/*
 * Pairs one room id with one user id, in a record that has its own id.
 */
package com.alreto.aimprosoftchat.database.room.models.joins

import com.alreto.aimprosoftchat.database.models.BaseEntity

data class RoomUserCrossReference @JvmOverloads constructor(
    override var id: Long = 0,
    var roomId: Long = 0,
    var userId: Long = 0
) : BaseEntity
