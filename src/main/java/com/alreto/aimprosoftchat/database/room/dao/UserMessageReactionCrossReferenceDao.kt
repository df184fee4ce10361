package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

@Dao
abstract class UserMessageReactionCrossReferenceDao(applicationDatabase: ApplicationDatabase) :
    BaseEntityDao<UserMessageReactionCrossReference>(applicationDatabase) {

    /**
     * Deletes every reaction link of the message with this id, whatever its user or reaction. It
     * returns nothing, so the caller cannot tell whether a row matched.
     */
    @Query("DELETE FROM user_messages_reactions WHERE messageId = :messageId")
    abstract fun delete(messageId: Long)
}
