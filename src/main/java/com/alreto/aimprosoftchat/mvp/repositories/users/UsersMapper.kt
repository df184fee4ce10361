/*
 * Converts users between IUserEntity and two UserEntity types. mapFrom builds the unqualified
 * UserEntity through its property setters. mapTo builds the database entities UserEntity with one
 * positional constructor call, and that type is written fully qualified to keep the two names
 * apart. Authorities travel as plain name strings on the unqualified side and as AuthorityEntity
 * objects on the database side.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users

import com.alreto.aimprosoftchat.database.models.IUserEntity
import com.alreto.aimprosoftchat.database.room.models.entities.AuthorityEntity
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class UsersMapper @Inject constructor() : EntityMapper<UserEntity, IUserEntity> {

    override fun mapFrom(model: IUserEntity): UserEntity {
        return UserEntity().apply {
            id = model.id
            username = model.userName
            oldUserName = model.oldUserName
            rating = model.rating
            isOnline = model.isOnline
            avatarId = model.avatarId
            setHasAvatar(model.hasAvatar)
            setIsLdapUser(model.isLdapUser)
            version = model.version
            firstName = model.firstName
            lastName = model.lastName
            aboutMe = model.aboutMe
            email = model.email
            skype = model.skype
            phone = model.phone
            whatIDo = model.whatIDo
            ownRoomId = model.ownRoomId
            timezone = model.timeZone
            whereIAm = model.whereIAm
            department = model.department
            supervisor = model.supervisor
            gravatarUrl = model.gravatarUrl
            isMuted = model.isMuted
            isNotDisturb = model.notDisturb
            isLocked = model.isLocked
            // Only each authority's name is kept.
            authorities = model.authorities.map { authoritiesEntity ->  authoritiesEntity.name}
        }
    }

    /**
     * The arguments are positional, so their order must match the database constructor. Many
     * neighbouring arguments share a type, such as the adjacent isNotDisturb and isMuted, so
     * swapping them would still compile. Null strings become empty strings.
     */
    override fun mapTo(entity: UserEntity): com.alreto.aimprosoftchat.database.room.models.entities.UserEntity {
        return com.alreto.aimprosoftchat.database.room.models.entities.UserEntity(
                entity.id,
                entity.username?: "",
                entity.oldUserName ?: "",
                entity.rating,
                entity.isOnline,
                entity.avatarId?: "",
                entity.hasAvatar(),
                entity.isLdapUser,
                entity.version,
                entity.firstName?: "",
                entity.lastName?: "",
                entity.aboutMe?: "",
                entity.email ?: "",
                entity.skype ?: "",
                entity.phone?: "",
                entity.whatIDo?: "",
                entity.timezone?: "",
                entity.whereIAm?: "",
                entity.department?: "",
                entity.supervisor?: "",
                entity.ownRoomId,
                entity.gravatarUrl ?: "",
                entity.isNotDisturb,
                entity.isMuted,
                entity.isLocked).apply {
           // A null authorities list becomes an empty list, and each name is wrapped in a new
           // AuthorityEntity.
           authorities = entity.authorities?.map {
                AuthorityEntity(name = it)
            } ?: emptyList()
        }
    }

}
