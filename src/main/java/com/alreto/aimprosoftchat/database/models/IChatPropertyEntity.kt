/*
 * Stores a chat property's value as a String with the shared id.
 */
package com.alreto.aimprosoftchat.database.models

interface IChatPropertyEntity : BaseEntity {
    val propertyValue: String
}
