/*
 * Stores a named preference as a String value with the shared id.
 */
package com.alreto.aimprosoftchat.database.models

interface IPreferenceEntity : BaseEntity {
    val preferenceName : String
    val value : String
}
