package com.alreto.aimprosoftchat.database.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alreto.aimprosoftchat.database.room.ApplicationDatabase
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity

/**
 * UserDao stores authorities through this: insertIgnoringBlocking, then byNameBlocking when the name
 * is already stored.
 */
@Dao
abstract class AuthorityDao(applicationDatabase: ApplicationDatabase) : BaseEntityDao<AuthorityEntity>(applicationDatabase) {

    @Query("SELECT * FROM authorities WHERE name = :name LIMIT 1")
    abstract fun byNameBlocking(name: String): AuthorityEntity
}
