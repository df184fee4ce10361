/*
 * Full user profile with names, contact and location text, time zone, avatar sources, version, and
 * lock, mute and online flags. The authorities list is its only mutable field.
 */
package com.alreto.aimprosoftchat.database.models

interface IUserEntity: BaseEntity {
    val ownRoomId: Long
    val firstName: String
    val lastName: String
    val userName: String
    val oldUserName: String
    val rating: Int
    val email: String
    val aboutMe: String
    val whatIDo: String
    val whereIAm: String
    val department: String
    val skype: String
    val phone: String
    val supervisor: String
    val timeZone: String
    val hasAvatar: Boolean
    val avatarId: String
    val version: Int
    val gravatarUrl: String
    val isLocked: Boolean
    val notDisturb: Boolean
    val isMuted: Boolean
    val isLdapUser: Boolean
    val isOnline: Boolean
    /**
     * This is a var, so authority entities can be attached to a user instance after it is built.
     */
    var authorities: List<IAuthorityEntity>
}
