/*
 * Records which reaction a user gave to which message, as three ids plus the record's own id.
 */
package com.alreto.aimprosoftchat.database.room.models.joins

import com.alreto.aimprosoftchat.database.models.BaseEntity

data class UserMessageReactionCrossReference @JvmOverloads constructor(
    override var id: Long = 0,
    var reactionId: Long = 0,
    var messageId: Long = 0,
    var userId: Long = 0,
) : BaseEntity
