/*
 * Holds one user's profile, presence and account flags as an IUserEntity, with defaults of 0,
 * empty string or false for every constructor value, so callers can name only the fields they
 * have. Authorities are assigned after construction through a mutable property.
 */
package com.alreto.aimprosoftchat.database.room.models.entities

import com.alreto.aimprosoftchat.database.models.IAuthorityEntity
import com.alreto.aimprosoftchat.database.models.IUserEntity

/**
 * Equality compares every constructor value, so two instances with the same id but a different
 * version or isOnline are unequal. copy() builds a new instance whose authorities start as an
 * empty list, so they must be set again afterwards.
 */
data class UserEntity (
        override val id: Long = 0L,

        override val userName: String = "",

        override val oldUserName: String = "",

        override val rating: Int = 0,

        override val isOnline: Boolean = false,

        override val avatarId: String = "",

        override val hasAvatar: Boolean = false,

        override val isLdapUser: Boolean = false,

        override val version: Int = 0,

        override val firstName: String = "",

        override val lastName: String = "",

        override val aboutMe: String = "",

        override val email: String = "",

        override val skype: String = "",

        override val phone: String = "",

        override val whatIDo: String = "",

        override val timeZone: String = "",

        override val whereIAm: String = "",

        override val department: String = "",

        override val supervisor: String = "",

        override val ownRoomId: Long = 0L,

        override val gravatarUrl: String = "",

        override val notDisturb: Boolean = false,

        override val isMuted: Boolean = false,

        override val isLocked: Boolean = false

): IUserEntity {

    // Kept outside the constructor, so it takes no part in equals, hashCode, toString and copy
    override var authorities: List<IAuthorityEntity> = emptyList()
}
