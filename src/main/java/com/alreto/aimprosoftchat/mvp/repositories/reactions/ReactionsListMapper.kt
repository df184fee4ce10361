/*
 * Converts whole lists of stored reactions to and from lists of ReactionView by handing both
 * directions to an EntityListMapper built over the injected ReactionsMapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.reactions

import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.aimprosoftchat.mvp.models.ReactionView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper
import javax.inject.Inject

class ReactionsListMapper @Inject constructor(
    private val reactionsMapper: ReactionsMapper
) : EntityMapper<List<ReactionView>, List<IReactionEntity?>> {

    /**
     * Built once per instance from the injected per-item mapper, so both list calls reuse the same
     * ReactionsMapper.
     */
    private val mListMapper: EntityListMapper<ReactionView, IReactionEntity> = EntityListMapper(
        reactionsMapper
    )

    override fun mapFrom(model: List<IReactionEntity?>): List<ReactionView> {
        return mListMapper.mapFrom(model)
    }

    override fun mapTo(entity: List<ReactionView>): List<IReactionEntity?> {
        return mListMapper.mapTo(entity)
    }
}
