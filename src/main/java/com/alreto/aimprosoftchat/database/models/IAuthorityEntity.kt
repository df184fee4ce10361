/*
 * Names an authority held by a user, alongside the shared Long id.
 */
package com.alreto.aimprosoftchat.database.models

interface IAuthorityEntity : BaseEntity {
    val name: String
}
