/*
 * Room record with a name, a channel type, unread counters and visibility flags. The users list is
 * its only var, letting the member list be set on an existing instance.
 */
package com.alreto.aimprosoftchat.database.models

interface IRoomEntity : BaseEntity {
    val name: String
    val channelType: String
    val unreadMessages: Long
    val oldestUnreadMessages: Long
    val unreadMessagesWithMentions: Long
    val description: String
    val isPreferred: Boolean
    val isFavourite: Boolean
    val isHidden: Boolean
    val isTemporary: Boolean
    var users: List<IUserEntity>
}
