package com.alreto.aimprosoftchat.mvp.repositories.reactions

import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.mvp.models.ReactionView
import com.alreto.aimprosoftchat.database.room.models.entities.ReactionEntity
import com.alreto.aimprosoftchat.database.room.models.entities.UserEntity
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

/**
 * A stored reaction and the users who left it <-> [ReactionView] with their ids. The message and
 * room ids of the view are set by [com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper].
 */
class ReactionsMapper @Inject constructor() : EntityMapper<ReactionView, IReactionEntity> {

    override fun mapFrom(model: IReactionEntity) = ReactionView().apply {
        id = model.id
        reactionUnicode = model.reactionUnicode
        usersId = model.users.map { it.id }
    }

    /**
     * The users are written as entities holding only their ids, which is what the reaction's
     * cross references keep.
     */
    override fun mapTo(entity: ReactionView): IReactionEntity = ReactionEntity(entity.id, entity.reactionUnicode ?: "").apply {
        users = (entity.usersId ?: emptyList<Long>()).map { UserEntity(id = it) }
    }
}
