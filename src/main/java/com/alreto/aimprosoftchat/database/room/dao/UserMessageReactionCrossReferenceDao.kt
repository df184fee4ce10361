package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.joins.UserMessageReactionCrossReference

@Dao
abstract class UserMessageReactionCrossReferenceDao(applicationDatabase: ApplicationDatabase) :
    BaseEntityDao<UserMessageReactionCrossReference>(applicationDatabase) {

    /**
     * Deletes rows whose id equals the given value. It returns nothing, so the caller cannot tell
     * whether a row matched.
     */
    @Query("DELETE FROM users_messages_reactions WHERE id = :messageId")
    abstract fun delete(messageId: Long)
}
