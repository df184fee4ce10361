/*
 * Bundles one user entity with a mutable list of authority entities in one plain data holder.
 */
package com.alreto.aimprosoftchat.database.room.models.relations

import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity

data class UserWithAuthoritiesRelation (
    var userEntity: UserEntity,
    var authorities: MutableList<AuthorityEntity>
)
