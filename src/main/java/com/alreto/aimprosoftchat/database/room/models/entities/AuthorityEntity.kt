/*
 * Room row for the authorities table, pairing a numeric id key with a name.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IAuthorityEntity

@Entity(
    tableName = "authorities",
)
/**
 * Both fields have defaults, so the entity can be built without arguments.
 */
data class AuthorityEntity constructor(
    @PrimaryKey()
    override val id: Long = 0L,

    override val name: String = ""
) : IAuthorityEntity
