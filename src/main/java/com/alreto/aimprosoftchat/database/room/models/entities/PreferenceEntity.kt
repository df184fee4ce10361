package com.alreto.aimprosoftchat.database.room.models.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.alreto.aimprosoftchat.database.models.IPreferenceEntity
import com.alreto.aimprosoftchat.database.room.schema.Database

/**
 * id defaults to 0, so an entry can be built from name and value alone.
 */
@Entity(
    tableName = Database.PreferencesTable.NAME,
    indices = [Index(value = [Database.PreferencesTable.PREFERENCE_NAME], unique = true)]
)
data class PreferenceEntity(

    @PrimaryKey(autoGenerate = true)
    override val id: Long = 0,

    override val preferenceName: String,

    override val value: String

) : IPreferenceEntity
