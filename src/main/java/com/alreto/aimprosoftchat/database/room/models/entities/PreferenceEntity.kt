/*
 * Pairs a preference name with a string value; id defaults to 0 when omitted.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IPreferenceEntity

data class PreferenceEntity(

    override val id: Long = 0,

    override val preferenceName: String,

    override val value: String

) : IPreferenceEntity
