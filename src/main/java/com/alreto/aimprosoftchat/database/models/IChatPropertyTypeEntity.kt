/*
 * Stores a chat property type as a String with the shared id.
 */
package com.alreto.aimprosoftchat.database.models

interface IChatPropertyTypeEntity : BaseEntity {
    val type: String
}
