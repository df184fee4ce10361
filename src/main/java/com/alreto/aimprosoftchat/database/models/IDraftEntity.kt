/*
 * Holds one room's draft text, linked to its room through roomId.
 */
package com.alreto.aimprosoftchat.database.models

interface IDraftEntity : BaseEntity {
    val roomId: Long
    val draft: String
}
