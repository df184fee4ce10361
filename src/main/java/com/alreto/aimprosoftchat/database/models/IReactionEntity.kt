/*
 * Reaction keyed by a unicode string; its users list is a var that can be replaced on an instance.
 */
package com.alreto.aimprosoftchat.database.models

interface IReactionEntity : BaseEntity {
    val reactionUnicode: String
    var users: List<IUserEntity>
}
