package com.alreto.aimprosoftchat.database.room.models.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.database.room.models.joins.UserAuthorityCrossReference

/**
 * A user entity paired with its authorities; the list is mutable, so entries can be added in
 * place.
 */
data class UserWithAuthoritiesRelation (
    @Embedded
    var userEntity: UserEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(UserAuthorityCrossReference::class, parentColumn = "userId", entityColumn = "authorityId")
    )
    var authorities: MutableList<AuthorityEntity>
)
