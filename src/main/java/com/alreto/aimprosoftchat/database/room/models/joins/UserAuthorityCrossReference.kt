/*
 * Links one authority id to one user id; every field defaults to 0, so @JvmOverloads also gives
 * Java callers a no-argument constructor.
 */
package com.alreto.aimprosoftchat.database.room.models.joins

import com.alreto.aimprosoftchat.database.models.BaseEntity

data class UserAuthorityCrossReference @JvmOverloads constructor(

    override var id: Long = 0,

    var authorityId: Long = 0,

    var userId: Long = 0
) : BaseEntity
