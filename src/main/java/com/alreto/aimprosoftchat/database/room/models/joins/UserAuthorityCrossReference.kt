package com.alreto.aimprosoftchat.database.room.models.joins

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.BaseEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * Links one user to one authority; every id defaults to 0.
 */
@Entity(
    tableName = Database.UserAuthorityCrossReferenceTable.NAME,
    indices = [Index(value = [Database.UserAuthorityCrossReferenceTable.USER_ID, Database.UserAuthorityCrossReferenceTable.AUTHORITY_ID], unique = true)]
)
data class UserAuthorityCrossReference @JvmOverloads constructor(

    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0,

    var authorityId: Long = 0,

    var userId: Long = 0
) : BaseEntity
