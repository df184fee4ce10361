package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IAuthorityEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

@Entity(
    tableName = "authorities",
    indices = [Index(value = [Database.AuthoritiesTable.AUTHORITY_NAME], unique = true)]
)
data class AuthorityEntity constructor(
    @PrimaryKey(autoGenerate = true)
    override val id: Long = 0L,

    override val name: String = ""
) : IAuthorityEntity
